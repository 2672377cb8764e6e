package com.welbenor.photoshow;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The device's asset listing: a folder lists its files and sub-folders by name, as a device's
 * AssetManager does, where Robolectric lists every file under it by its nested path.
 */
@Implements(AssetManager.class)
public class DeviceAssetManager extends ShadowArscAssetManager14 {
    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // A null listing passes straight through.
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        if (names == null) {
            return null;
        }
        // LinkedHashSet keeps the first-seen order and drops repeats.
        Set<String> entries = new LinkedHashSet<>();
        for (String name : names) {
            // This keeps the first path segment, so "fonts/a.ttf" and "fonts/b.ttf" under a folder
            // both become "fonts", while a name without a slash stays whole.
            entries.add(name.split("/", 2)[0]);
        }
        return entries.toArray(new String[0]);
    }
}
