package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's interstitial ad (not rebuilt here). A request loads at once when a
 * unit id is set; showing a loaded ad closes it straight away and tells the listener through
 * onAdClosed(). Both are logged under the tag "Ads".
 */
public class InterstitialAd {
    private String unitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    /** Sets the ad unit id. */
    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /** Sets the listener. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void loadAd(AdRequest request) {
        // Without a unit id this only logs and leaves the ad unloaded, while the SDK throws
        // IllegalStateException here.
        loaded = unitId != null;
        Log.i("Ads", loaded ? "interstitial loaded" : "interstitial not loaded: no ad unit id");
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean isLoaded() {
        return loaded;
    }

    /** Shows the loaded ad, which the stand-in closes at once. */
    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown and closed");
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
