package unnamed;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the ads SDK's interstitial ad (not rebuilt here). A request loads at once when a
 * unit id is set; showing a loaded ad closes it straight away and tells the listener through c().
 * Both are logged under the tag "Ads".
 */
public class nk {
    private String unitId;
    private ne listener;
    private boolean loaded;

    public nk(Context context) {
    }

    /** Sets the ad unit id. */
    public void a(String unitId) {
        this.unitId = unitId;
    }

    /** Sets the listener. */
    public void a(ne listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(ng request) {
        loaded = unitId != null;
        Log.i("Ads", loaded ? "interstitial loaded" : "interstitial not loaded: no ad unit id");
    }

    /** Whether an ad is loaded and can be shown. */
    public boolean a() {
        return loaded;
    }

    /** Shows the loaded ad, which the stand-in closes at once. */
    public void b() {
        if (!loaded) {
            return;
        }
        loaded = false;
        Log.i("Ads", "interstitial shown and closed");
        if (listener != null) {
            listener.c();
        }
    }
}
