/*
 * Builds a MoPub banner at runtime, adds it to the activity's ad container and registers this
 * object as its listener before loading it; both callbacks are empty.
 */
package com.brirario.bubblebreaker.internet;

import android.app.Activity;
import android.view.ViewGroup;

import com.brirario.bubblebreaker.R;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * Puts one MoPub banner into the layout's ad container and listens to it.
 */
public class MainAdListener implements MoPubView.BannerAdListener {

    public void SetUpAdvertisements(Activity activity) {
        MoPubView banner = new MoPubView(activity);
        banner.setAdUnitId("YOUR_MOPUB_AD_UNIT_ID");
        ((ViewGroup) activity.findViewById(R.id.AdBannerContainer_ref)).addView(banner);
        // The activity's layout must already be set, since the container is found by id; the
        // listener is set before loadAd so this load's result reaches it.
        banner.setBannerAdListener(this);
        banner.loadAd();
    }

    public void onBannerLoaded(MoPubView banner) {
    }

    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
    }
}
