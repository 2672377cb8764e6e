package com.welbenor.photoshow.common;

import android.os.Environment;

import java.io.File;

/**
 * App-wide constants.
 */
public class Constants {
    // The default save folder, under the public Pictures directory.
    public static final String PICTURES_DIR = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES).getAbsolutePath() + File.separator + "PhotoShow";

    // A test version loads no banners.
    public static final boolean isTestVersion = false;
}
