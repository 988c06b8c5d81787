/*
 * Stand-in for the MoPub ad SDK's full-screen interstitial: there is no ad network here, so an ad
 * counts as loaded as soon as load() is called, and show() has no ad screen that a player closes.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.util.Log;

public class MoPubInterstitial {

    public interface InterstitialAdListener {
        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialShown(MoPubInterstitial interstitial);
    }

    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        ready = true;
        // Unlike the real SDK, the loaded callback runs inside load(), before it returns.
        if (listener != null)
            listener.onInterstitialLoaded(this);
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        if (!ready)
            return;
        ready = false;
        Log.i("MoPubInterstitial", "showing " + adUnitId + " on " + activity);
        if (listener != null) {
            listener.onInterstitialShown(this);
            listener.onInterstitialDismissed(this);
        }
    }
}
