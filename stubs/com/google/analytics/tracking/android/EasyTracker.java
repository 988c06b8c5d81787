/*
 * Stand-in for Google Analytics' EasyTracker: the tracking service is not reached; each call
 * reports the activity that started or stopped to the log, and nothing more.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.util.Log;

public class EasyTracker {

    private static final EasyTracker INSTANCE = new EasyTracker();

    public static EasyTracker getInstance() {
        return INSTANCE;
    }

    public void activityStart(Activity activity) {
        Log.i("EasyTracker", "activityStart " + activity.getClass().getName());
    }

    public void activityStop(Activity activity) {
        Log.i("EasyTracker", "activityStop " + activity.getClass().getName());
    }
}
