/*
 * Sets asset typefaces on text views. Typefaces are cached in a static map keyed by asset path, so
 * each font file is read once. The context used to read assets is set by init, or taken from the
 * first view passed in if init was never called.
 */
package com.welbenor.photoshow.helper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welbenor.photoshow.R;

import java.util.HashMap;

/**
 * Applies the app's asset fonts; typefaces are loaded once and kept.
 */
public class FontUtil {
    private static final HashMap<String, Typeface> cache = new HashMap<>();
    private static Context context;

    public static void init(Context ctx) {
        // Stores the application context, so this static field does not keep an activity alive.
        context = ctx.getApplicationContext();
    }

    public static void applyFont(TextView view, String fontPath) {
        // Lazy init makes calling init beforehand optional.
        if (context == null) {
            init(view.getContext());
        }
        Typeface typeface = cache.get(fontPath);
        if (typeface == null) {
            // If createFromAsset throws for a missing asset, nothing is cached and the next call
            // tries again.
            typeface = Typeface.createFromAsset(context.getAssets(), fontPath);
            cache.put(fontPath, typeface);
        }
        view.setTypeface(typeface);
    }

    /**
     * Sets the app font on the title of the activity's toolbar.
     */
    public static void applyFont(Activity activity) {
        // Nothing happens when there is no toolbar or it is not a ViewGroup; only its direct
        // TextView children, such as the title, get the font.
        View toolbar = activity.findViewById(R.id.toolbar);
        if (toolbar instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) toolbar;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof TextView) {
                    applyFont((TextView) group.getChildAt(i), "fonts/Libel-Suit.ttf");
                }
            }
        }
    }
}
