package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's ad listener (not rebuilt here). onAdClosed() is called when the ad
 * closes.
 */
public class AdListener {
    /**
     * This is the only callback in this stub, while the SDK listener also has load, failure and
     * open callbacks.
     */
    public void onAdClosed() {
    }
}
