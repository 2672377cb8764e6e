/*
 * Drives the collage flow across two activities. Picking a template in CollageActivity starts
 * MediaListActivity, and two photo choices reach it as EventBus events. Its done button returns a
 * list of posts, and that result, handed back with receiveResult, must start the editor with the
 * chosen template and the same posts.
 */
package com.welbenor.photoshow.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.facebook.AccessToken;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.external.collage.azoft_collage.Post;
import com.welbenor.photoshow.external.collage.azoft_collage.template.CollageTemplateSource;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.eventbus.TextChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CollageActivityTest {

    @After
    public void tearDown() {
        // Clears the current access token so that none set during a test carries into the next
        // one.
        AccessToken.setCurrentAccessToken(null);
    }

    @Test
    public void templateThenTwoPhotosThenDoneOpensEditorWithPhotosInRegionOrder() {
        CollageActivity collage = Robolectric.setupActivity(CollageActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = (RecyclerView) collage.findViewById(R.id.recycler_collage_template);
        // Every template of the source must be attached as a row, so all of them fit on screen at
        // once.
        assertEquals(new CollageTemplateSource().getTemplateCount(), grid.getChildCount());

        grid.getChildAt(2).performClick(); // a template of three regions
        // getNextStartedActivity pops the intent the click started; the same intent later builds
        // the picker and is passed back with its result.
        Intent pick = shadowOf(collage).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(100, pick.getIntExtra("MEDIA_KEY", 0));
        assertEquals(101, pick.getIntExtra("ACTION_TYPE", 0));

        ActivityController<MediaListActivity> controller = Robolectric.buildActivity(MediaListActivity.class, pick).setup();
        MediaListActivity media = controller.get();
        // The picker gets two selections through the default EventBus, one local path and one URL,
        // and both must come back unchanged.
        EventBus.getDefault().post(new TextChangeEvent(new TextHolder("/photos/a.jpg")));
        EventBus.getDefault().post(new TextChangeEvent(new TextHolder("http://host/b.jpg")));
        media.findViewById(R.id.fab).performClick();
        ShadowActivity result = shadowOf(media);
        assertEquals(Activity.RESULT_OK, result.getResultCode());
        ArrayList<Post> posts = result.getResultIntent().getParcelableArrayListExtra("PHOTO_SELECTED_LIST_POST_KEY");
        // The list holds one entry per region of the three-region template, and the slot with no
        // photo is null rather than missing.
        assertEquals(3, posts.size());
        assertEquals("/photos/a.jpg", posts.get(0).getImage().getUrl());
        assertEquals("http://host/b.jpg", posts.get(1).getImage().getUrl());
        assertNull(posts.get(2));
        controller.pause().stop().destroy();

        shadowOf(collage).receiveResult(pick, Activity.RESULT_OK, result.getResultIntent());
        Intent editor = shadowOf(collage).getNextStartedActivity();
        assertEquals(CollageEditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(3, ((Collage) editor.getSerializableExtra("COLLAGE_TEMPLATE_KEY")).getRegionCount());
        // The posts read back from the editor intent must equal the picker's result list.
        assertEquals(posts, editor.getParcelableArrayListExtra("PHOTO_SELECTED_LIST_POST_KEY"));
    }
}
