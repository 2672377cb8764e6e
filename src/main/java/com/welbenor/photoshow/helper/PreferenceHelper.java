/*
 * Static access to the app's default SharedPreferences for string and boolean values; each put
 * writes one key and commits it before returning.
 */
package com.welbenor.photoshow.helper;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.welbenor.photoshow.common.MainApplication;

public class PreferenceHelper {
    /**
     * Set when the class is first used, so MainApplication.getInstance() must already return the
     * application by then.
     */
    private static SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(MainApplication.getInstance());

    public static void putString(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously on the calling thread, and its success flag is not passed
        // back to callers.
        editor.commit();
    }

    public static String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }
}
