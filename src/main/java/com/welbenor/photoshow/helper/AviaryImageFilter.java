/*
 * A shared, stateless filename filter that keeps only the names FileUtils.isAviaryImage accepts;
 * getLatestFile lists its candidates with it.
 */
package com.welbenor.photoshow.helper;

import java.io.File;
import java.io.FilenameFilter;

final class AviaryImageFilter implements FilenameFilter {
    private static final AviaryImageFilter instance = new AviaryImageFilter();

    private AviaryImageFilter() {}

    public static FilenameFilter getInstance() {
        return instance;
    }

    @Override
    public boolean accept(File dir, String name) {
        return FileUtils.isAviaryImage(dir, name);
    }
}
