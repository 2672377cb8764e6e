package com.welbenor.photoshow.views.customize;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;

/**
 * The plain preference used for the link and save-path entries.
 */
public class APreferences extends Preference {
    /**
     * Only passes the xml attributes on.
     */
    public APreferences(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
