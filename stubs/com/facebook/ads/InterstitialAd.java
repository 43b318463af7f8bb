/*
 * Stand-in for Facebook Audience Network's interstitial (ad services are not rebuilt here). A
 * load reports back on the main thread: loaded, or an error for an empty placement id. A show
 * prints one line naming the placement and tells the listener that the ad is displayed.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || adListener == null) {
                    return;
                }
                if (placementId == null || placementId.isEmpty()) {
                    adListener.onError(InterstitialAd.this, new AdError("empty placement id"));
                } else {
                    loaded = true;
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * This stub never reports a click or a dismissal, unlike the real interstitial, which tells
     * its listener of both.
     */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        System.out.println("Facebook interstitial shown: " + placementId);
        adListener.onInterstitialDisplayed(this);
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
