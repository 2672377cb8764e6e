/*
 * Saves bitmaps as JPEG files under a directory and file-name pattern read from preferences, finds
 * the newest aviary-image file in a directory, and checks network reachability. saveBitmap asks
 * getOutputPath for a fresh path, which creates the save directory when needed, then compresses
 * the bitmap into that file.
 */
package com.welbenor.photoshow.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.Constants;
import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.common.MainApplication;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FileUtils {
    public static boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager = (ConnectivityManager) MainApplication.getInstance().getSystemService(
                Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null info, which counts as unavailable; a network still
        // connecting already counts as available.
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }

    /**
     * Returns null when the file cannot be created or written, so a non-null result is a complete
     * image.
     */
    public static String saveBitmap(Bitmap bm) {
        String outputPath = null;

        File file = createOutputFile();
        if (file == null) {
            Logger.debug("Error creating media file, check storage permissions: ");
        } else {
            try {
                FileOutputStream fos = new FileOutputStream(file);
                // JPEG at quality 90, as the .jpg name built below says.
                bm.compress(Bitmap.CompressFormat.JPEG, 90, fos);
                fos.close();
                // The path is set only after close succeeds, so a failure at any earlier step
                // leaves outputPath null.
                outputPath = file.getAbsolutePath();
            } catch (FileNotFoundException e) {
                Logger.debug("File not found: " + e.getMessage());
            } catch (IOException e) {
                Logger.debug("Error accessing file: " + e.getMessage());
            }
        }

        return outputPath;
    }

    private static File createOutputFile() {
        String path = getOutputPath();
        // A null path means the save directory was neither found nor created.
        return path == null ? null : new File(path);
    }

    public static boolean renameFile(String from, String to) {
        File file = new File(from);
        // Returns File.renameTo's result, so false covers a missing source as well as any refused
        // rename.
        return file.renameTo(new File(to));
    }

    public static String getOutputPath() {
        String filename = null;
        String savePath = PreferenceHelper.getString(ResourceHelper.getString(R.string.setting_pref_save_path), Constants.PICTURES_DIR);
        File saveDir = new File(savePath);

        // mkdirs runs only when the directory is absent, and it creates missing parent directories
        // too.
        if (!saveDir.exists() && !saveDir.mkdirs()) {
            filename = null;
        } else {
            // The default pattern yields two-digit year, month, day, an underscore, then hour,
            // minute and second, so two calls within the same second return the same path.
            String dateformat = PreferenceHelper.getString(ResourceHelper.getString(R.string.setting_pref_format_filename), "yyMMdd_HHmmss");

            SimpleDateFormat format = new SimpleDateFormat(dateformat);
            String imageDate = format.format(new Date());
            String imageName = "Fotome-" + imageDate + ".jpg";

            // Concatenating the File uses its path string, giving the save directory, a separator,
            // then the Fotome- name.
            filename = saveDir + File.separator + imageName;
        }

        return filename;
    }

    public static File getLatestFile(String directory) {
        File lastModifiedFile = null;
        File[] files = new File(directory).listFiles(AviaryImageFilter.getInstance());
        // listFiles returns null for a missing or unreadable directory; that and an empty match
        // both return null.
        if (files == null || files.length == 0)
            return null;

        lastModifiedFile = files[0];
        for (int i = 1; i < files.length; i++) {
           // The strict comparison keeps the earlier array entry when two files share a
           // modification time.
           if (lastModifiedFile.lastModified() < files[i].lastModified()) {
               lastModifiedFile = files[i];
           }
        }

        return lastModifiedFile;
    }

    static boolean isAviaryImage(File dir, String name) {
        // The directory is ignored and the match is case-sensitive, so names ending in .JPEG or
        // .jpg are rejected.
        return name.startsWith("aviary-image") && name.endsWith(".jpeg");
    }
}
