// Stand-in for Google Mobile Ads, which no registry here serves: an interstitial with nothing to
// display, so it closes as soon as it is shown.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest request) {
        // Loaded at once, without an onAdLoaded callback, unlike the SDK.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Closes at once: the listener set by the time the main thread runs again hears onAdClosed. */
    public void show() {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
