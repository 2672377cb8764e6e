/*
 * Stores a padding value and applies it to all four sides of the view each time the preference
 * binds it.
 */
package com.welbenor.photoshow.views.customize;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;
import android.view.View;

/**
 * A list preference whose view gets the padding given by setPadding.
 */
public class AListPreferences extends ListPreference {
    /**
     * Zero until setPadding runs; since it is applied only in onBindView, a change shows on the
     * next bind.
     */
    private int padding;

    public AListPreferences(Context context, AttributeSet attrs) {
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
