/*
 * Opens the settings screen under Robolectric with two preferences written beforehand and checks
 * the list and its summaries. It then picks a new filename format through the list preference's
 * dialog and checks that both the stored value and the shown summary follow the choice.
 */
package com.welbenor.photoshow.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.preference.Preference;
import android.widget.ListView;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.helper.ResourceHelper;
import com.welbenor.photoshow.views.activities.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    @Test
    public void listsEntriesWithSummariesAndStoresChosenFormat() {
        String formatKey = ResourceHelper.getString(R.string.setting_pref_format_filename);
        // Both values are written before the activity is built, so the summaries can show them
        // when the list first appears.
        PreferenceHelper.putString(ResourceHelper.getString(R.string.setting_pref_save_path), "/tmp/saved");
        PreferenceHelper.putString(formatKey, "yyMMdd_HHmmss");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(android.R.id.list);

        assertEquals(8, list.getCount());
        // Position 1 holds the filename-format preference and position 2 the save path, as the two
        // summary checks confirm.
        Preference format = (Preference) list.getItemAtPosition(1);
        assertEquals("yyMMdd_HHmmss", format.getSummary());
        assertEquals("/tmp/saved", ((Preference) list.getItemAtPosition(2)).getSummary());

        list.performItemClick(null, 1, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Entry 2 of the dialog is the choice whose stored value is yyyy-MM-dd_HH-mm-ss.
        dialog.getListView().performItemClick(null, 2, 2);
        dialog.dismiss(); // the dismiss that the list preference posts to the dialog's window
        // Idling runs any work still queued on the main looper before the stored value and the
        // summary are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yyyy-MM-dd_HH-mm-ss", PreferenceHelper.getString(formatKey, null));
        assertEquals("yyyy-MM-dd_HH-mm-ss", format.getSummary());
    }
}
