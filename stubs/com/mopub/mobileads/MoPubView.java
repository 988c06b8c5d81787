/*
 * Stand-in for the MoPub ad SDK's banner view: no ad network is reached; the banner is a plain
 * placeholder, a solid colour with the word "Ad", 50 dp high, that counts as loaded at once.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class MoPubView extends TextView {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);
    }

    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(255, 200, 0));
        setTextColor(Color.BLACK);
        setMinHeight(Math.round(50 * context.getResources().getDisplayMetrics().density));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Unlike the real SDK, no listener means nothing is loaded at all.
        if (listener == null)
            return;
        if (adUnitId == null)
            listener.onBannerFailed(this, MoPubErrorCode.MISSING_AD_UNIT_ID);
        else
            listener.onBannerLoaded(this);
    }
}
