/*
 * Checks the rating prompt on back press from the main screen. The first back opens a dialog
 * instead of finishing. Its negative button stores NEVER_RATE_KEY as true and finishes the
 * activity. A new main activity then finishes on back without showing a new dialog. The flag is
 * reset afterwards because preferences outlive the activity.
 */
package com.welbenor.photoshow.views.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.welbenor.photoshow.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void tearDown() {
        PreferenceHelper.putBoolean("NEVER_RATE_KEY", false);
    }

    @Test
    public void neverOnTheRatingDialogClosesAndStopsItForGood() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(activity.isFinishing());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceHelper.getBoolean("NEVER_RATE_KEY", false));
        assertTrue(activity.isFinishing());

        MainActivity next = Robolectric.buildActivity(MainActivity.class).setup().get();
        next.onBackPressed();
        // The latest dialog is still the old one, so no new dialog was shown.
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(next.isFinishing());
    }
}
