/*
 * Registers an in-memory SQLite provider under the media authority, fills its images table,
 * launches MediaListActivity and polls the gallery fragment's list until it shows the expected
 * adapter. The tests follow albums to photos to the editor intent, the empty state and the camera
 * flow. In each editor case, the output the editor returns must open ShareActivity with the
 * expected export type.
 */
package com.welbenor.photoshow.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.facebook.AccessToken;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.views.adapters.AlbumAdapter;
import com.welbenor.photoshow.views.adapters.PhotoAdapter;
import com.welbenor.photoshow.views.fragments.GalleryFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaListActivityTest {
    /**
     * The device's media store: external images in SQLite; like the platform provider it wraps the
     * selection in parentheses, and its other volumes and tables are empty.
     */
    public static class DeviceMediaStore extends ContentProvider {
        /**
         * Package-private so the tests can insert rows straight into the table.
         */
        SQLiteDatabase db;

        @Override public boolean onCreate() {
            // A null path gives an in-memory database that lives only as long as this provider
            // instance.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, bucket_id, bucket_display_name, _data, datetaken)");
            return true;
        }

        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Any other URI, including other volumes, gets an empty cursor with no columns.
            return uri.getPath().startsWith("/external/images")
                    ? db.query("images", projection, "(" + selection + ")", args, null, null, order)
                    : new MatrixCursor(new String[0]);
        }

        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public String getType(Uri uri) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Uri output = Uri.parse("file:///sdcard/edited.jpg");
    private DeviceMediaStore store;
    private MediaListActivity activity;
    private View gallery;

    @Before
    public void setUp() {
        // setupContentProvider creates the provider and registers it under the media authority, so
        // the app's MediaStore queries reach it.
        store = Robolectric.setupContentProvider(DeviceMediaStore.class, "media");
    }

    @After
    public void tearDown() {
        AccessToken.setCurrentAccessToken(null);
    }

    private void photo(String album, String path, long taken) {
        ContentValues values = new ContentValues();
        // Albums are keyed by the hash of their name, so rows with the same album name share a
        // bucket.
        values.put("bucket_id", album.hashCode());
        values.put("bucket_display_name", album);
        values.put("_data", path);
        values.put("datetaken", taken);
        store.db.insert("images", null, values);
    }

    private void launch() {
        activity = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof GalleryFragment) gallery = fragment.getView();
        }
    }

    /** Waits for the gallery list to show this kind of adapter and returns the list. */
    private RecyclerView await(Class<?> adapter) throws Exception {
        RecyclerView list = gallery.findViewById(R.id.recycler_media);
        // Up to 100 rounds of a 20 ms sleep followed by a looper idle, about two seconds, give the
        // loading work time to post its results.
        for (int i = 0; i < 100 && !adapter.isInstance(list.getAdapter()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle lets the newly set adapter lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(adapter.isInstance(list.getAdapter()));
        return list;
    }

    private View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The editor returns its image: ShareActivity must open on it, with the given export type. */
    private void assertEditorResultShared(Intent editor, int exportType) {
        shadowOf(activity).receiveResult(editor, Activity.RESULT_OK, new Intent().putExtra("extra-output-uri", output));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(output, share.getParcelableExtra("extra-output-uri"));
        assertEquals(exportType, share.getIntExtra("EXPORT_TYPE_KEY", 0));
    }

    @Test
    public void galleryListsAlbumsThenPhotosAndEditsPickedPhoto() throws Exception {
        photo("Screens", "/sdcard/Screens/s.png", 1000);
        photo("Camera", "/sdcard/DCIM/a.jpg", 2000);
        photo("Camera", "/sdcard/DCIM/b.jpg", 3000);
        launch();

        RecyclerView albums = await(AlbumAdapter.class);
        assertEquals(2, albums.getAdapter().getItemCount());
        assertEquals("Camera", ((TextView) row(albums, 0).findViewById(R.id.view_album_name)).getText().toString());
        assertEquals("2 photos", ((TextView) row(albums, 0).findViewById(R.id.view_album_length)).getText().toString());
        row(albums, 0).performClick();
        RecyclerView photos = await(PhotoAdapter.class);
        assertEquals(2, photos.getAdapter().getItemCount());
        // Row 0 is expected to be b.jpg, whose datetaken of 3000 is later than a.jpg's 2000; its
        // path reaches the editor as a file URI.
        row(photos, 0).performClick();

        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdobeImageIntent.EDITOR_ACTIVITY, editor.getComponent().getClassName());
        assertEquals(Uri.parse("file:///sdcard/DCIM/b.jpg"), editor.getData());
        // A gallery pick expects export type 100, and the camera flow below expects 0.
        assertEditorResultShared(editor, 100);
        // The photo list's back button must return the gallery to the album adapter.
        gallery.findViewById(R.id.fabBack).performClick();
        await(AlbumAdapter.class);
    }

    @Test
    public void emptyStoreShowsEmptyView() throws Exception {
        launch();
        View empty = gallery.findViewById(R.id.view_empty_media);
        // With no rows, the same polling waits for the empty view, and the loading view must be
        // gone by then.
        for (int i = 0; i < 100 && empty.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, gallery.findViewById(R.id.view_loading).getVisibility());
    }

    @Test
    public void cameraShotGoesToEditorThenShare() {
        launch();
        activity.findViewById(R.id.fab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent camera = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri shot = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", shot.getScheme());

        // The camera writes its photo to the given output and returns no intent.
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        Intent editor = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdobeImageIntent.EDITOR_ACTIVITY, editor.getComponent().getClassName());
        assertEquals(shot, editor.getData());
        assertEditorResultShared(editor, 0);
    }
}
