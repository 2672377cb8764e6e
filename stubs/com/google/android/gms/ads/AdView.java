/*
 * Stand-in for Google Mobile Ads' banner view (no registry serves the ads SDK): usable in layouts,
 * it loads nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Loads nothing here; the Google Mobile Ads AdView requests an ad.
     */
    public void loadAd(AdRequest request) {
    }
}
