/*
 * Stores a padding value and applies it to all four sides of the category view each time it is
 * bound.
 */
package com.welbenor.photoshow.views.customize;

import android.content.Context;
import android.preference.PreferenceCategory;
import android.util.AttributeSet;
import android.view.View;

/**
 * A preference category whose view gets the padding given by setPadding.
 */
public class APreferenceCategory extends PreferenceCategory {
    /**
     * Zero until setPadding runs; since it is applied only in onBindView, a change shows on the
     * next bind.
     */
    private int padding;

    public APreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        // Runs after super, so this padding replaces any the layout set.
        view.setPadding(padding, padding, padding, padding);
    }
}
