/*
 * Runs CollageEditorActivity on template 0 with two photos and drives its tool panel. A tool is
 * opened from the tool list, an item or the seek bar is changed, then done keeps the change or
 * cancel reverts it. The helpers scroll a list to a position, click its row and let the main
 * looper run for half a second, so each step sees the views the previous step produced. The tests
 * check the canvas colour, the border padding, the region count and the views over the canvas, and
 * also saving the collage and opening ShareActivity.
 */
package com.welbenor.photoshow.views.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.Image;
import com.welbenor.photoshow.external.collage.azoft_collage.Post;
import com.welbenor.photoshow.external.collage.azoft_collage.template.CollageTemplateSource;
import com.welbenor.photoshow.external.collage.azoft_collage.view.CollageViewGroup;
import com.welbenor.photoshow.helper.PreferenceHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The editor opened as CollageActivity opens it: a two-region template with two photos. */
@RunWith(RobolectricTestRunner.class)
public class CollageEditorActivityTest {
    /**
     * Positions in the tool list; position 2 has no constant and no test opens it.
     */
    private static final int LAYOUT = 0, BACKGROUND = 1, PADDING = 3, STICKER = 4, TEXT = 5;
    private ActivityController<CollageEditorActivity> controller;
    private CollageEditorActivity activity;
    private CollageViewGroup collage;
    /**
     * The collage_background array. The background and text colour lists are expected to offer its
     * colours in this order, so a row position indexes straight into it.
     */
    private int[] colors;

    @Before
    public void setUp() {
        // The extras match what CollageActivity sends: the template under COLLAGE_TEMPLATE_KEY and
        // a list of posts, one for each of template 0's two regions.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CollageEditorActivity.class)
                .putExtra("COLLAGE_TEMPLATE_KEY", new CollageTemplateSource().getTemplate(0))
                .putParcelableArrayListExtra("PHOTO_SELECTED_LIST_POST_KEY", new ArrayList<>(Arrays.asList(
                        new Post("a", new Image("/photos/a.jpg")), new Post("b", new Image("/photos/b.jpg")))));
        controller = Robolectric.buildActivity(CollageEditorActivity.class, intent).setup();
        activity = controller.get();
        collage = (CollageViewGroup) activity.findViewById(R.id.collage_editor_view);
        colors = activity.getResources().getIntArray(R.array.collage_background);
        idle();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
        AccessToken.setCurrentAccessToken(null);
        // Resets the save folder preference, which the first test points at a path that cannot be
        // made, so the setting does not carry into later tests.
        PreferenceHelper.putString(activity.getString(R.string.setting_pref_save_path), null);
    }

    private void idle() {
        // idleFor advances the main looper's clock by half a second and runs whatever falls due,
        // so delayed posts run too and not only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void click(int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        // Scrolling first lays out the row at that position; findViewHolderForAdapterPosition
        // returns null for a row that is not laid out.
        list.scrollToPosition(position);
        idle();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private void tool(int position) {
        click(R.id.view_collage_tool_recyclerview, position);
    }

    private void button(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private int canvasColor() {
        return ((ColorDrawable) activity.findViewById(R.id.collage_editor_canvas).getBackground()).getColor();
    }

    private int overCanvas() {
        // One child of the canvas is not an overlay, so the count less one is the number of text
        // and sticker views placed over the collage.
        return ((android.view.ViewGroup) activity.findViewById(R.id.collage_editor_canvas)).getChildCount() - 1;
    }

    @Test
    public void regionPhotoBackgroundAndPaddingThenDoneSavesTheCollageAndOpensShare() {
        // Clicking a region cell starts the picker with action 102, and the test then hands back a
        // single post under PHOTO_SELECTED_POST_KEY as the picker's result.
        collage.getChildAt(1).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), pick.getComponent().getClassName());
        assertEquals(102, pick.getIntExtra("ACTION_TYPE", 0));
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent()
                .putExtra("PHOTO_SELECTED_POST_KEY", new Post("c", new Image("/photos/c.jpg"))));

        tool(BACKGROUND);
        click(R.id.view_collage_background_recyclerview, 2);
        // Done is pressed after each tool so its value is kept; a third press further down saves
        // the collage and starts ShareActivity.
        button(R.id.collage_tool_done);
        tool(PADDING);
        ((SeekBar) activity.findViewById(R.id.view_collage_border_padding_seekbar)).setProgress(30);
        button(R.id.collage_tool_done);
        assertEquals(colors[2], canvasColor());
        assertEquals(30, collage.getBorderPadding());

        button(R.id.collage_tool_done);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        Uri uri = share.getParcelableExtra("extra-output-uri");
        assertTrue(new File(uri.getPath()).length() > 0);
        // Only the saved image's bounds are decoded, and the collage's frame must lie inside them.
        BitmapFactory.Options saved = new BitmapFactory.Options();
        saved.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(uri.getPath(), saved);
        assertTrue(collage.getWidth() > 0 && collage.getHeight() > 0);
        assertTrue(collage.getLeft() >= 0 && collage.getRight() <= saved.outWidth);
        assertTrue(collage.getTop() >= 0 && collage.getBottom() <= saved.outHeight);

        // A save folder that cannot be made: the editor stays and says why.
        PreferenceHelper.putString(activity.getString(R.string.setting_pref_save_path), uri.getPath() + "/sub");
        // The new folder path lies under the saved image, which is a regular file, so no folder
        // can be made there.
        button(R.id.collage_tool_done);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(activity.getString(R.string.permission_explain_write_external)));
    }

    @Test
    public void aToolPanelMadeAgainListsEachItemOnce() {
        // Calling onCreateView again on the live tool fragment rebuilds the panel. Each adapter
        // must then hold its items once: six tools, one row per background colour, two rows on the
        // font tab and one per colour on the second tab.
        Fragment tools = activity.getSupportFragmentManager().findFragmentById(R.id.collage_tool_fragment);
        View view = tools.onCreateView(activity.getLayoutInflater(), null, null);
        assertEquals(6, ((RecyclerView) view.findViewById(R.id.view_collage_tool_recyclerview)).getAdapter().getItemCount());
        assertEquals(colors.length, ((RecyclerView) view.findViewById(R.id.view_collage_background_recyclerview)).getAdapter().getItemCount());
        TabLayout tabs = (TabLayout) view.findViewById(R.id.text_tabs);
        assertEquals(2, ((RecyclerView) view.findViewById(R.id.view_collage_text_recyclerview)).getAdapter().getItemCount());
        tabs.getTabAt(1).select();
        assertEquals(colors.length, ((RecyclerView) view.findViewById(R.id.view_collage_text_recyclerview)).getAdapter().getItemCount());
    }

    @Test
    public void cancelGoesBackToTheLastSavedValue() {
        // Cancel restores the value kept by the last done, not just the value from before this
        // opening: background 2 was kept, while 3 was only previewed.
        tool(BACKGROUND);
        click(R.id.view_collage_background_recyclerview, 2);
        button(R.id.collage_tool_done);
        tool(BACKGROUND);
        click(R.id.view_collage_background_recyclerview, 3);
        assertEquals(colors[3], canvasColor());
        button(R.id.collage_tool_cancel);
        assertEquals(colors[2], canvasColor());

        SeekBar padding = (SeekBar) activity.findViewById(R.id.view_collage_border_padding_seekbar);
        tool(PADDING);
        // Moving the seek bar applies the padding at once, as the 60 read before cancel shows;
        // cancel must reset both the collage and the seek bar to 30.
        padding.setProgress(30);
        button(R.id.collage_tool_done);
        tool(PADDING);
        padding.setProgress(60);
        assertEquals(60, collage.getBorderPadding());
        button(R.id.collage_tool_cancel);
        assertEquals(30, collage.getBorderPadding());
        assertEquals(30, padding.getProgress());

        tool(LAYOUT);
        // Picking a layout rebuilds the region cells at once; cancel brings back template 0's two
        // cells.
        click(R.id.view_collage_layout_recyclerview, 5); // four regions
        assertEquals(4, collage.getChildCount());
        button(R.id.collage_tool_cancel);
        assertEquals(2, collage.getChildCount());
    }

    @Test
    public void textTakesThePickedFontAndColour() {
        tool(TEXT);
        assertEquals(1, overCanvas());
        RecyclerView fonts = (RecyclerView) activity.findViewById(R.id.view_collage_text_recyclerview);
        idle();
        TextView label = (TextView) fonts.findViewHolderForAdapterPosition(0).itemView;
        // Font row 0 shows the font's name, and the typeface it sets is loaded from the fonts
        // asset folder under that name.
        assertEquals("Libel-Suit", label.getText().toString());
        click(R.id.view_collage_text_recyclerview, 0);
        EditText text = (EditText) ((android.view.ViewGroup) activity.findViewById(R.id.collage_editor_canvas)).getChildAt(1);
        assertEquals("fonts/Libel-Suit.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.text_tabs);
        tabs.getTabAt(1).select();
        click(R.id.view_collage_text_recyclerview, 2);
        assertEquals(colors[2], text.getCurrentTextColor());
        button(R.id.collage_tool_done);
        assertEquals(1, overCanvas());
        // After done, the text stays over the canvas but can no longer take focus. Opening the
        // tool again adds a new view, and cancel removes only that new view.
        assertFalse(text.isFocusable());

        tool(TEXT);
        assertEquals(2, overCanvas());
        button(R.id.collage_tool_cancel);
        assertEquals(1, overCanvas());
    }

    @Test
    public void stickerIsKeptOnDoneAndRemovedOnCancel() {
        tool(STICKER);
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.sticker_tabs);
        // There are two sticker tabs with two stickers on the first; each click on a sticker row
        // adds one view over the canvas.
        assertEquals(2, tabs.getTabCount());
        assertEquals("basic", tabs.getTabAt(0).getText().toString());
        assertEquals("fun", tabs.getTabAt(1).getText().toString());
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.view_collage_sticker_recyclerview);
        assertEquals(2, grid.getAdapter().getItemCount());
        click(R.id.view_collage_sticker_recyclerview, 0);
        assertEquals(1, overCanvas());
        button(R.id.collage_tool_done);
        tool(STICKER);
        tabs.getTabAt(1).select();
        idle();
        click(R.id.view_collage_sticker_recyclerview, 1);
        click(R.id.view_collage_sticker_recyclerview, 0);
        // Two stickers come from this opening and one was kept earlier; cancel removes only the
        // two from this opening.
        assertEquals(3, overCanvas());
        button(R.id.collage_tool_cancel);
        assertEquals(1, overCanvas());
    }
}
