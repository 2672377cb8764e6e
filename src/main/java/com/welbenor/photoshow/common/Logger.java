package com.welbenor.photoshow.common;

import android.util.Log;

/**
 * Debug logging under the app's tag.
 */
public class Logger {
    private static final String TAG = "PhotoShow";

    /**
     * Every app debug message goes under the one tag, so a single filter shows them all.
     */
    public static void debug(String message) {
        Log.d(TAG, message);
    }
}
