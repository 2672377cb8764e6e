/*
 * Drives a photo-selection fragment inside its real host activity under Robolectric. Picks are fed
 * in through the default EventBus, and results are read from both the fragment's selected-photo
 * list and the views it inflates. Each test gets a fresh activity from setUp and tears it down in
 * tearDown. Every step that posts work is followed by idling the main looper, so queued UI updates
 * land before the asserts. The tests cover slot layout and wrap-around filling, emptying a slot
 * with its close button, and keeping slots across a detach and reattach.
 */
package com.welbenor.photoshow.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.template.CollageTemplateSource;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.eventbus.TextChangeEvent;
import com.welbenor.photoshow.views.activities.MediaListActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Slots of a two-region template, hosted as the app hosts them: MediaListActivity in mode 101. */
@RunWith(RobolectricTestRunner.class)
public class PhotoSelectionFragmentTest {
    /**
     * Kept so tearDown can drive the same activity through pause, stop and destroy.
     */
    private ActivityController<MediaListActivity> controller;
    private PhotoSelectionFragment fragment;
    private RecyclerView strip;
    private TextView count;

    @Before
    public void setUp() {
        // The extras select mode 101 and template 0, the two-region template whose two slots every
        // test below expects.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MediaListActivity.class)
                .putExtra("ACTION_TYPE", 101)
                .putExtra("COLLAGE_TEMPLATE_KEY", new CollageTemplateSource().getTemplate(0));
        controller = Robolectric.buildActivity(MediaListActivity.class, intent).setup();
        fragment = (PhotoSelectionFragment) controller.get().getSupportFragmentManager()
                .findFragmentById(R.id.image_selection_container);
        strip = (RecyclerView) fragment.getView().findViewById(R.id.recycler_image_selected);
        count = (TextView) fragment.getView().findViewById(R.id.textview_count_image_selected);
        // Idling here lets work the activity and fragment posted during creation run before a test
        // counts the strip's children.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        // Resets the process-wide current Facebook access token so no token set during a test
        // remains for the next one.
        AccessToken.setCurrentAccessToken(null);
    }

    private void pick(String path) {
        // A pick reaches the fragment as a TextChangeEvent on the default bus; idling afterwards
        // lets main-thread delivery and view updates finish before the caller asserts.
        EventBus.getDefault().post(new TextChangeEvent(new TextHolder(path)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertCount(int filled) {
        String text = count.getText().toString();
        // The label must begin with the plural string for the filled count and end with " 2)", the
        // slot total; one filled slot, for example, gives the quantity-one form and still ends in
        // " 2)".
        assertTrue(text, text.startsWith(RuntimeEnvironment.getApplication().getResources()
                .getQuantityString(R.plurals.photo_quantity, filled, filled)) && text.endsWith(" 2)"));
    }

    @Test
    public void onePlaceholderPerRegionAndPicksWrapAround() {
        assertEquals(2, strip.getChildCount());
        // Child 1 is the still-empty second slot; its collage-group placeholder is visible and
        // holds two child views.
        View placeholder = strip.getChildAt(1).findViewById(R.id.img_collage_group);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        assertEquals(2, ((ViewGroup) placeholder).getChildCount());
        assertCount(0);

        pick("/a.jpg");
        pick("/b.jpg");
        // With both slots full the third pick wraps to slot 0: a goes to 0, b to 1, then c
        // replaces a while b stays in slot 1.
        pick("/c.jpg");
        assertEquals("/c.jpg", fragment.getSelectedPhotos().get(0).getText());
        assertEquals("/b.jpg", fragment.getSelectedPhotos().get(1).getText());
        assertCount(2);
    }

    @Test
    public void closeEmptiesTheSlotAndTheNextPickRefillsIt() {
        pick("/a.jpg");
        pick("/b.jpg");
        // Closing slot 0 sets that entry to null rather than removing it, so slot 1 keeps its
        // index and its photo.
        strip.getChildAt(0).findViewById(R.id.img_close).performClick();
        assertNull(fragment.getSelectedPhotos().get(0));
        assertEquals("/b.jpg", fragment.getSelectedPhotos().get(1).getText());
        assertCount(1);

        // The next pick fills the emptied slot 0 instead of wrapping past slot 1.
        pick("/c.jpg");
        assertEquals("/c.jpg", fragment.getSelectedPhotos().get(0).getText());
        assertCount(2);
    }

    @Test
    public void aViewMadeAgainKeepsTheSlotsAndTheirPhotos() {
        pick("/a.jpg");
        // Detaching and reattaching destroys and recreates the fragment's view while the fragment
        // instance and its selection list stay.
        controller.get().getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        controller.get().getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fragment.getSelectedPhotos().size());
        assertEquals("/a.jpg", fragment.getSelectedPhotos().get(0).getText());
        // The strip is looked up again because the strip field still points at the view from
        // before the detach.
        assertEquals(2, ((RecyclerView) fragment.getView().findViewById(R.id.recycler_image_selected)).getAdapter().getItemCount());
    }
}
