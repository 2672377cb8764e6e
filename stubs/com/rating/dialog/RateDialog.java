/*
 * Stand-in for the rating-dialog library com.rating.dialog (no registry serves it): a plain
 * AlertDialog with rate, never and cancel buttons that call the Callback.
 * Its rule: init counts app launches in its own preferences; the dialog shows at most once per
 * launch (shouldShow is false once show has run in the current launch).
 */
package com.rating.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;

public class RateDialog {
    private static final String PREFS = "com.rating.dialog";
    private static SharedPreferences prefs;
    private static Callback callback;

    public interface Callback {
        void onRateClicked();

        void onNeverClicked();

        void onCancelClicked();
    }

    public static void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putInt("launches", prefs.getInt("launches", 0) + 1).apply();
    }

    public static void setCallback(Callback cb) {
        callback = cb;
    }

    public static boolean shouldShow() {
        return prefs.getInt("shown_on_launch", 0) != prefs.getInt("launches", 0);
    }

    public static void show(Context context) {
        prefs.edit().putInt("shown_on_launch", prefs.getInt("launches", 0)).apply();
        new AlertDialog.Builder(context)
                .setTitle("Rate this app")
                .setMessage("If you enjoy this app, please take a moment to rate it.")
                .setPositiveButton("Rate", (d, w) -> callback.onRateClicked())
                .setNegativeButton("Never", (d, w) -> callback.onNeverClicked())
                .setNeutralButton("Cancel", (d, w) -> callback.onCancelClicked())
                .show();
    }
}
