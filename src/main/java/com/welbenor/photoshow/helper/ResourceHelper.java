/*
 * Static lookups of strings, colours, plurals, int arrays and asset listings through the
 * application's Resources and AssetManager, so callers need no Context.
 */
package com.welbenor.photoshow.helper;

import com.welbenor.photoshow.common.MainApplication;

import java.io.IOException;

public class ResourceHelper {
    public static String getString(int resId) {
        return MainApplication.getInstance().getResources().getString(resId);
    }

    public static int getColor(int resId) {
        return MainApplication.getInstance().getResources().getColor(resId);
    }

    /**
     * quantity picks the plural form and formatArg fills its placeholder; quantity 3 with
     * formatArg 3 selects the English other form and formats 3 into it.
     */
    public static String getQuantityString(int resId, int quantity, int formatArg) {
        return MainApplication.getInstance().getResources().getQuantityString(resId, quantity, formatArg);
    }

    public static int[] getIntArray(int resId) {
        return MainApplication.getInstance().getResources().getIntArray(resId);
    }

    public static String[] listAssets(String path) {
        String[] assets = null;
        try {
            assets = MainApplication.getInstance().getAssets().list(path);
            // An empty directory and a failed listing both come back as null, so callers test for
            // null rather than for length zero.
            if (assets.length == 0) {
                assets = null;
            }
        } catch (IOException e ) {
            assets = null;
        }
        return assets;
    }
}
