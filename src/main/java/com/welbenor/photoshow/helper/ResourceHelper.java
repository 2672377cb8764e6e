package com.welbenor.photoshow.helper;

import com.welbenor.photoshow.common.MainApplication;

import java.io.IOException;

public class ResourceHelper {
    /**
     * These wrappers read through the application instance, so they work without an Activity
     * context.
     */
    public static String getString2(int resId) {
        return MainApplication.getInstance().getResources().getString(resId);
    }

    public static int getColor2(int resId) {
        // Resources.getColor(int) without a theme is deprecated on newer APIs.
        return MainApplication.getInstance().getResources().getColor(resId);
    }

    public static String getQuantityString2(int resId, int n1, int n2) {
        return MainApplication.getInstance().getResources().getQuantityString(resId, n1, n2);
    }

    public static int[] getIntArray2(int resId) {
        return MainApplication.getInstance().getResources().getIntArray(resId);
    }

    /**
     * Returns null both for an I/O error and for an empty or missing folder, never an empty array.
     */
    public static String[] listAssets(String path) {
        String[] assets = null;
        try {
            assets = MainApplication.getInstance().getAssets().list(path);
            if (assets.length == 0) {
                assets = null;
            }
        } catch (IOException e ) {
            assets = null;
        }
        return assets;
    }
}
