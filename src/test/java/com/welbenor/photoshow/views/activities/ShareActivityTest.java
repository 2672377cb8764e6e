/*
 * Checks the screen that shares or exports a photo, driving it through Robolectric with real JPEG
 * files written under the external pictures folder. Each test starts the activity through `start`,
 * which runs its lifecycle and drains the main looper. It then clicks a share target by adapter
 * position through `click`, and reads back the intent that the click started. Chooser intents are
 * unwrapped by `chosen` before their extras are checked. `tearDown` clears the access token and
 * the two path preferences, so no login or save setting carries over to the next test.
 */
package com.welbenor.photoshow.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageButton;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.facebook.FacebookSdk;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * Tests use this one application both for string resources and for Robolectric's shadow of the
     * package manager and permissions.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final File pictures = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);

    @After
    public void tearDown() {
        // Clears the token set by the Facebook test, so the next test starts logged out.
        AccessToken.setCurrentAccessToken(null);
        // PreferenceHelper keeps its preferences across tests.
        PreferenceHelper.putString(app.getString(R.string.setting_pref_save_path), null);
        PreferenceHelper.putString(app.getString(R.string.setting_pref_format_filename), null);
    }

    /**
     * Writes an 8x8 JPEG with the given modified time, so the preview can decode it and tests can
     * set which file counts as newest.
     */
    private File photo(String name, long modified) throws Exception {
        File file = new File(pictures, name);
        // Creates the pictures folder on first use, because the output stream cannot open a file
        // in a folder that does not exist.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // Set after closing, because writing the bytes would otherwise leave the modified time at
        // the moment of the write.
        file.setLastModified(modified);
        return file;
    }

    private ShareActivity start(Intent intent) {
        // Points the caller's intent at the activity, so tests only have to add extras.
        intent.setClass(app, ShareActivity.class);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
        // Runs the tasks the activity posted during setup, so its views and list are filled before
        // the test reads them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private ShareActivity startWithPhoto() throws Exception {
        // The photo goes in under `extra-output-uri`, the extra the share targets read in the
        // tests below.
        return start(new Intent().putExtra("extra-output-uri", Uri.fromFile(photo("given.jpg", 1000))));
    }

    /** Clicks the share target at this position and returns the intent it started. */
    private Intent click(ShareActivity activity, int position) {
        activity.mRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Returns null when the click started nothing, which the no-mail-client test relies on.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static Intent chosen(Intent chooser) {
        // Fails at once if the target did not wrap its intent in a chooser, instead of failing
        // later on a missing extra.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void exportMovesNewestEditorImageAndPreviewsIt() throws Exception {
        // Both editor images are older than `other.jpg`, yet the newer editor image is the one
        // moved, so the choice is limited to files named like the editor's.
        File older = photo("aviary-image-1.jpeg", 1000000);
        File newest = photo("aviary-image-2.jpeg", 2000000);
        long size = newest.length();
        photo("other.jpg", 3000000);
        File saveDir = new File(pictures, "Saved");
        PreferenceHelper.putString(app.getString(R.string.setting_pref_save_path), saveDir.getPath());
        // The `yyMMdd` pattern yields six digits, which the file-name check below expects after
        // the fixed prefix.
        PreferenceHelper.putString(app.getString(R.string.setting_pref_format_filename), "yyMMdd");

        ShareActivity activity = start(new Intent().putExtra("EXPORT_TYPE_KEY", 100));
        // Export finishes outside the first idle, so this polls up to 100 times at 20 ms, about
        // two seconds, idling the looper each time until the preview has a drawable.
        for (int i = 0; i < 100 && activity.mImageOutput.getDrawable() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(activity.mImageOutput.getDrawable());
        // Position 3 is the "more" target; its stream URI gives the path the exported file was
        // moved to.
        File moved = new File(((Uri) chosen(click(activity, 3)).getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(saveDir.getPath(), moved.getParent());
        assertTrue(moved.getName().matches("Fotome-\\d{6}\\.jpg"));
        // The same length, together with the source file being gone and the older one left in
        // place, shows the file was moved rather than re-encoded.
        assertEquals(size, moved.length());
        assertFalse(newest.exists());
        assertTrue(older.exists());

        // A save folder that cannot be made leaves the editor's image where it is.
        PreferenceHelper.putString(app.getString(R.string.setting_pref_save_path), moved.getPath() + "/sub");
        start(new Intent().putExtra("EXPORT_TYPE_KEY", 100));
        assertTrue(older.exists());
    }

    @Test
    public void facebookOpensShareDialogWithPhoto() throws Exception {
        // Granted before the share so the SDK's permission check passes.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET);
        // With a current token the share opens the SDK's dialog activity directly; without one the
        // first click would start a login flow instead.
        AccessToken.setCurrentAccessToken(new AccessToken("token", FacebookSdk.getApplicationId(), "1", null, null, null, null, null));

        ShareActivity activity = startWithPhoto();
        Intent intent = click(activity, 0);

        assertEquals(FacebookActivity.class.getName(), intent.getComponent().getClassName());
        Bundle args = intent.getBundleExtra("com.facebook.platform.protocol.METHOD_ARGS");
        assertEquals("share", args.getString("action"));
        // The dialog's first media entry must be the exact URI string the activity was started
        // with.
        assertEquals(activity.getIntent().getParcelableExtra("extra-output-uri").toString(),
                args.getBundle("params").getStringArray("media")[0]);
    }

    @Test
    public void instagramSharesPhotoWhenInstalledElseOpensStore() throws Exception {
        ShareActivity activity = startWithPhoto();
        // Without Instagram on the device, the click opens its store page instead.
        Intent store = click(activity, 1);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.instagram.android"), store.getData());

        // A launcher entry for the package makes the package manager report Instagram as
        // installed, so the same target now sends the photo.
        ComponentName instagram = new ComponentName("com.instagram.android", "Main");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(instagram);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(instagram, launcher);
        Intent share = click(activity, 1);

        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.instagram.android", share.getPackage());
        // The stream must be the given photo's URI, unchanged.
        assertEquals(activity.getIntent().getParcelableExtra("extra-output-uri"), share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void emailAndMoreOpenChooserWithPhotoAndBackCloses() throws Exception {
        ShareActivity activity = startWithPhoto();
        Uri uri = activity.getIntent().getParcelableExtra("extra-output-uri");

        // Position 2 is email, sent as `message/rfc822` with the app name as the subject.
        Intent mail = chosen(click(activity, 2));
        assertEquals("message/rfc822", mail.getType());
        assertEquals(activity.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(uri, mail.getParcelableExtra(Intent.EXTRA_STREAM));
        Intent more = chosen(click(activity, 3));
        assertEquals("image/jpeg", more.getType());
        assertEquals(uri, more.getParcelableExtra(Intent.EXTRA_STREAM));

        // The only `ImageButton` in the toolbar is the up button, and pressing it finishes the
        // activity.
        for (int i = 0; i < activity.mToolbar.getChildCount(); i++) {
            if (activity.mToolbar.getChildAt(i) instanceof ImageButton) activity.mToolbar.getChildAt(i).performClick();
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emailWithoutMailClientShowsToast() throws Exception {
        ShareActivity activity = startWithPhoto();
        // Once activity checking is on, a start with nothing to resolve it throws, which the
        // activity answers with a toast instead of starting anything.
        shadowOf(app).checkActivities(true);

        assertNull(click(activity, 2));
        assertEquals(activity.getString(R.string.share_no_email_client), ShadowToast.getTextOfLatestToast());
    }
}
