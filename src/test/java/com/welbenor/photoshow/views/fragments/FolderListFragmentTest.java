/*
 * Checks the save-folder picker as opened from the settings screen, using real folders under the
 * parent of the default pictures folder. Clicking the save-path preference starts the picker,
 * which lists the subfolders of the saved folder's parent and marks the saved one. Tests then open
 * folders, go back, restore the default, pick a folder and close the picker. Finally they send the
 * picker's result code back to settings, which then shows the new path as the preference's
 * summary. `row` finds a folder row by name after idling the looper, and `click` idles after each
 * click.
 */
package com.welbenor.photoshow.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.common.Constants;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.helper.ResourceHelper;
import com.welbenor.photoshow.views.activities.FolderListActivity;
import com.welbenor.photoshow.views.activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FolderListFragmentTest {
    private final String key = ResourceHelper.getString(R.string.setting_pref_save_path);

    @Test
    public void picksFolderAndSettingsShowsIt() {
        // The default save folder's parent plays the device's storage: it holds a, b and b/c.
        File root = new File(Constants.PICTURES_DIR).getParentFile();
        new File(root, "a").mkdirs();
        new File(root, "b/c").mkdirs();
        // Saving `root/a` makes the picker open in `root` with `a` checked.
        PreferenceHelper.putString(key, root + "/a");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView prefs = (ListView) settings.findViewById(android.R.id.list);
        // The save-path preference is the third item in the list, the same position whose summary
        // is checked at the end.
        prefs.performItemClick(null, 2, 2);
        Intent intent = shadowOf(settings).getNextStartedActivity();
        FolderListActivity picker = Robolectric.buildActivity(FolderListActivity.class, intent).setup().get();
        TextView path = (TextView) picker.findViewById(R.id.txt_save_path);
        // The path label shows the folder being browsed, which is the parent of the saved folder.
        assertEquals(root.getPath(), path.getText().toString());
        assertTrue(((RadioButton) row(picker, "a").findViewById(R.id.folder_checked)).isChecked());

        row(picker, "b").performClick();
        assertEquals(root + "/b", path.getText().toString());
        // Passes only if `c` is listed, which shows that clicking `b` opened `b` as well as
        // updating the label.
        row(picker, "c");
        click(picker.findViewById(R.id.btn_folder_back));
        assertEquals(root.getPath(), path.getText().toString());
        // Restoring the default saves the default pictures folder and browses its parent, which
        // here is `root` again.
        click(picker.findViewById(R.id.btn_restore_default));
        assertEquals(Constants.PICTURES_DIR, PreferenceHelper.getString(key, null));
        assertEquals(root.getPath(), path.getText().toString());

        // Ticking the radio button saves that row's folder; clicking the row itself, as above,
        // only opens the folder.
        row(picker, "b").findViewById(R.id.folder_checked).performClick();
        assertEquals(root + "/b", PreferenceHelper.getString(key, null));
        Toolbar toolbar = (Toolbar) picker.findViewById(R.id.toolbar);
        // The only `ImageButton` in the toolbar is the up button, which finishes the picker.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) click(toolbar.getChildAt(i));
        }
        assertTrue(picker.isFinishing());
        // Feeding the picker's result code back to settings makes it refresh the summary from the
        // saved preference.
        shadowOf(settings).receiveResult(intent, shadowOf(picker).getResultCode(), null);
        assertEquals(root + "/b", ((Preference) prefs.getItemAtPosition(2)).getSummary());
    }

    @Test
    public void backAtRootShowsToastAndStays() {
        // A folder just under the file-system root makes the picker open at `/`, where there is no
        // parent to go back to.
        PreferenceHelper.putString(key, "/x");
        FolderListActivity picker = Robolectric.buildActivity(FolderListActivity.class).setup().get();
        click(picker.findViewById(R.id.btn_folder_back));
        assertEquals(picker.getString(R.string.setting_label_error), ShadowToast.getTextOfLatestToast());
        assertEquals("/", ((TextView) picker.findViewById(R.id.txt_save_path)).getText().toString());
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(FolderListActivity picker, String name) {
        // Idles first so the list has laid out its rows; only rows on screen are searched, and a
        // missing name fails the test.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) picker.findViewById(R.id.recyclerview_listdirectory);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.equals(((TextView) row.findViewById(R.id.folder_name)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }
}
