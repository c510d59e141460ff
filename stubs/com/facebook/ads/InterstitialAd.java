/*
 * Plain stand-in for the Audience Network interstitial, not the real SDK: it fetches and shows
 * nothing. A load reports loaded on the main thread, and a show of a loaded ad reports it displayed;
 * both are logged under the tag "FacebookAds". A destroyed ad is no longer loaded.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean destroyed;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed) {
                    loaded = true;
                    Log.i("FacebookAds", "loaded " + placementId);
                    listener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("FacebookAds", "shown " + placementId);
            listener.onInterstitialDisplayed(this);
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
    }
}
