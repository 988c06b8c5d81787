/*
 * Shows a full-screen interstitial ad through MoPub. Constructing the class makes it the shared
 * instance and starts loading an ad. showAdvertisement shows it on every second call, counted
 * across runs in shared preferences, and only when an ad is ready. The listener reloads after each
 * show and dismissal, and keeps the shown flag that Events checks.
 */
package com.brirario.bubblebreaker;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.RelativeLayout;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class BigAdvertisement implements MoPubInterstitial.InterstitialAdListener {

    private static BigAdvertisement INSTANCE;
    private static Activity myMain;
    public MoPubInterstitial fullScreenMopub;
    public boolean loaded = false;
    public boolean shown = false;
    public RelativeLayout container;

    /**
     * Each construction replaces the shared instance, so the object Main builds in init is the one
     * getInstance returns from then on.
     */
    public BigAdvertisement() {
        myMain = Main.myActivity;
        INSTANCE = this;
        setAdvertisement();
    }

    public static BigAdvertisement getInstance()
    {
        if (INSTANCE == null)
            new BigAdvertisement();
        return INSTANCE;
    }

    public void setAdvertisement() {
        fullScreenMopub = new MoPubInterstitial(myMain, "YOUR_MOPUB_AD_UNIT_ID");
        fullScreenMopub.setInterstitialAdListener(this);
        fullScreenMopub.load();
    }

    public void showAdvertisement() {
        final SharedPreferences myPrefs = PreferenceManager.getDefaultSharedPreferences(Main.myActivity.getBaseContext());
        int count = myPrefs.getInt("FullScreenAd", 0);
        myPrefs.edit().putInt("FullScreenAd", count + 1).commit();
        int maxcount = 2;
        // The stored count is read before it is incremented, so counts 0, 2, 4 show the ad and 1,
        // 3, 5 skip it; the very first call shows it.
        if (count % maxcount == 0) {
            if (fullScreenMopub.isReady())
                fullScreenMopub.show();
        }
    }

    public void onInterstitialClicked(MoPubInterstitial interstitial) {
    }

    /**
     * Clearing shown lets the back button work again, and loading here prepares the next ad.
     */
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        shown = false;
        interstitial.load();
    }

    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
    }

    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        loaded = true;
    }

    public void onInterstitialShown(MoPubInterstitial interstitial) {
        shown = true;
        interstitial.load();
    }
}
