/*
 * Stores a save folder and the date pattern yyyy-MM-dd in preferences, then expects
 * FileUtils.getOutputPath to join the folder, the fixed prefix Fotome-, today's date in that
 * pattern and the .jpg extension.
 */
package com.welbenor.photoshow.helper;

import static org.junit.Assert.assertEquals;

import com.welbenor.photoshow.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class FileNameFormatTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void outputPathIsNamedWithChosenPattern() {
        // The folder is only named under the temporary root and is not created here; the assertion
        // compares the path string alone.
        File dir = new File(tmp.getRoot(), "out");
        PreferenceHelper.putString(ResourceHelper.getString(R.string.setting_pref_save_path), dir.getPath());
        PreferenceHelper.putString(ResourceHelper.getString(R.string.setting_pref_format_filename), "yyyy-MM-dd");
        String date = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(dir + File.separator + "Fotome-" + date + ".jpg", FileUtils.getOutputPath());
    }
}
