package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the ads SDK's banner view (not rebuilt here). Loading a request shows a plain grey
 * placeholder banner with the content description "Ad".
 */
public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request. */
    public void loadAd(AdRequest request) {
        // Ignores the request and fetches nothing, unlike the SDK's network load.
        setBackgroundColor(Color.LTGRAY);
        setContentDescription("Ad");
    }
}
