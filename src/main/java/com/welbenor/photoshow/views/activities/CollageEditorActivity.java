/*
 * Keeps a working value and a saved value for the layout, background, padding and corner. Each
 * change method alters the canvas, save copies the current value, and restore applies the saved
 * one again. Stickers and texts are children of mCanvas added after mEditStart: keeping them only
 * drops their touch listeners, and canceling removes that range. Tapping a region opens
 * MediaListActivity, and the returned Post goes to the presenter's applyPost. The final image is
 * the canvas drawn into a bitmap, saved to a file and handed to ShareActivity as a file uri.
 */
package com.welbenor.photoshow.views.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.external.collage.azoft_collage.CollageFillData;
import com.welbenor.photoshow.external.collage.azoft_collage.CollageRegionData;
import com.welbenor.photoshow.external.collage.azoft_collage.Post;
import com.welbenor.photoshow.external.collage.azoft_collage.view.CollageViewGroup;
import com.welbenor.photoshow.helper.FileUtils;
import com.welbenor.photoshow.helper.FontUtil;
import com.welbenor.photoshow.model.IntValue;
import com.welbenor.photoshow.model.StringPair;
import com.welbenor.photoshow.model.TextBox;
import com.welbenor.photoshow.presenter.CollageEditorPresenter;
import com.welbenor.photoshow.views.CollageEditorView;

import java.io.File;
import java.util.ArrayList;

/**
 * The collage editor: the canvas (the template filled with the picked photos, with stickers and
 * texts over it) above CollageToolFragment, whose events reach this view through the presenter.
 * Each setting changes the canvas at once; its save keeps the value and its restore goes back to
 * the last saved one.
 */
public class CollageEditorActivity extends BaseActivity implements CollageEditorView {

    /**
     * Created with the activity; it gets this view in onCreate and follows onStart and onStop
     * here.
     */
    private CollageEditorPresenter presenter = new CollageEditorPresenter();
    private FrameLayout mCanvas;
    private CollageViewGroup mCollageView;
    /** The photo of each region, in region order; null for an empty one. */
    private ArrayList<Post> mPosts;
    /**
     * The layout now shown; mSavedLayout is the one restoreLayout goes back to, and it starts as
     * the template from the intent.
     */
    private Collage mLayout;
    private Collage mSavedLayout;
    /**
     * Both colours start white, so a restore before any save gives white.
     */
    private int mBackground = Color.WHITE;
    private int mSavedBackground = Color.WHITE;
    /**
     * Padding and corner are saved from the collage view's own getters rather than from a working
     * field here; both start at 0.
     */
    private int mSavedPadding = 0;
    private int mSavedCorner = 0;
    /** Index in the canvas of the first sticker or text added since the panel opened. */
    private int mEditStart;
    private EditText mText;
    /**
     * Region of the last tap; applyPost writes the returned photo into this slot.
     */
    private int mRegion;
    /**
     * Touch position inside the item at ACTION_DOWN; each move shifts the item by the distance
     * from this point.
     */
    private float mTouchX;
    private float mTouchY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collage_editor);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_keyboard_backspace_white_24dp);
        toolbar.setNavigationOnClickListener(CollageEditorClickListener.create(this));
        FontUtil.applyFont(this);
        setTitle(R.string.collage_label_editor);

        mCanvas = (FrameLayout) findViewById(R.id.collage_editor_canvas);
        mCollageView = (CollageViewGroup) findViewById(R.id.collage_editor_view);
        // The photo list from CollageActivity; from here on it is indexed by region, and
        // changeLayout reads it.
        mPosts = getIntent().getParcelableArrayListExtra("PHOTO_SELECTED_LIST_POST_KEY");
        mSavedLayout = (Collage) getIntent().getSerializableExtra("COLLAGE_TEMPLATE_KEY");
        // The template starts as both the saved and the current layout; mPosts has to be set first
        // because changeLayout reads it.
        changeLayout(mSavedLayout);
        mCanvas.setBackgroundColor(mBackground);
        presenter.attachView(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    protected void onStop() {
        // The presenter stops before the activity does, the reverse of the order in onStart.
        presenter.onStop();
        super.onStop();
    }

    void onNavigationClick(View view) {
        finish();
    }

    /**
     * A tapped region gets a photo picked in MediaListActivity.
     */
    private void pickPhoto(int region) {
        // Kept here because the result intent carries only the Post, not the region it was picked
        // for.
        mRegion = region;
        Intent intent = new Intent(this, MediaListActivity.class);
        intent.putExtra("MEDIA_KEY", 100);
        // ACTION_TYPE 102 rather than CollageActivity's 101; the result is read as one Post under
        // PHOTO_SELECTED_POST_KEY.
        intent.putExtra("ACTION_TYPE", 102);
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == RESULT_OK) {
            // Any other request, or a canceled pick, is ignored and the region stays as it was.
            presenter.applyPost((Post) data.getParcelableExtra("PHOTO_SELECTED_POST_KEY"));
        }
    }

    @Override
    public void applyPost(Post post) {
        // Pads with nulls so that a region past the end of the list can be set: with 2 photos and
        // a tap on region 3, two nulls make the size 4, and index 3 takes the post.
        while (mPosts.size() <= mRegion) {
            mPosts.add(null);
        }
        mPosts.set(mRegion, post);
        // Rebuilds the whole collage with the current layout, not the saved one, so the new photo
        // shows.
        changeLayout(mLayout);
    }

    /**
     * Shows the photos in the regions of collage, in order; photos beyond its regions wait for a
     * layout with more.
     */
    @Override
    public void changeLayout(Collage collage) {
        mLayout = collage;
        CollageFillData filled = new CollageFillData(collage);
        // Stops at the shorter of the region count and the photo list: a 2-region layout with 3
        // photos fills regions 0 and 1 only.
        for (int i = 0; i < collage.getRegionCount() && i < mPosts.size(); i++) {
            // A null slot is skipped, so its region stays empty.
            if (mPosts.get(i) != null) {
                filled.putRegionData(collage.getCollageRegions().get(i),
                        new CollageRegionData(mPosts.get(i).getImage()));
            }
        }
        mCollageView.setCollage(filled);
        // Each child gets a click listener that picks a photo for the region with the same index.
        for (int i = 0; i < mCollageView.getChildCount(); i++) {
            // Copied into a final local because the lambda cannot capture the changing loop
            // variable.
            final int region = i;
            mCollageView.getChildAt(i).setOnClickListener(view -> pickPhoto(region));
        }
    }

    @Override
    public void saveLayout() {
        // Stores only the layout reference; restoreLayout later shows it with whatever photos
        // mPosts holds at that time.
        mSavedLayout = mLayout;
    }

    @Override
    public void restoreLayout() {
        changeLayout(mSavedLayout);
    }

    @Override
    public void changeBackground(IntValue background) {
        // Only the colour int is kept; restoreBackground wraps the saved int in a new IntValue.
        mBackground = background.getValue();
        mCanvas.setBackgroundColor(mBackground);
    }

    @Override
    public void saveBackground() {
        mSavedBackground = mBackground;
    }

    @Override
    public void restoreBackground() {
        changeBackground(new IntValue(mSavedBackground));
    }

    @Override
    public void changeBorderPadding(int padding) {
        mCollageView.setBorderPadding(padding);
    }

    @Override
    public void saveCollagePadding() {
        // Read back from the view, so the saved value is the one changeBorderPadding set last.
        mSavedPadding = mCollageView.getBorderPadding();
    }

    @Override
    public void restorePadding() {
        mCollageView.setBorderPadding(mSavedPadding);
    }

    @Override
    public void changeRoundCorner(int corner) {
        mCollageView.setRoundCorner(corner);
    }

    @Override
    public void saveCorner() {
        // Read back from the view, so the saved value is the one changeRoundCorner set last.
        mSavedCorner = mCollageView.getRoundCorner();
    }

    @Override
    public void restoreCorner() {
        mCollageView.setRoundCorner(mSavedCorner);
    }

    /**
     * Opens a sticker session: stickers added from now on move by touch until kept or removed.
     */
    @Override
    public void editSticker() {
        // Records the child count so that keepAdded and removeAdded act only on views added after
        // this point; earlier stickers and texts are left alone.
        mEditStart = mCanvas.getChildCount();
    }

    @Override
    public void addSticker(Object sticker) {
        ImageView image = new ImageView(this);
        // A 96 dp square: on a screen with density 2 that is 96 × 2 = 192 px.
        int size = Math.round(96 * getResources().getDisplayMetrics().density);
        // moveItem returns false on ACTION_DOWN, so a view that is not clickable would turn down
        // the gesture and no ACTION_MOVE would follow.
        image.setClickable(true);
        addOverCanvas(image, size);
        // The sticker is a TextBox whose text is an asset path, the same form StickerAdapter loads
        // its thumbnails from.
        Glide.with(this).load(Uri.parse("file:///android_asset/" + ((TextBox) sticker).getText()))
                .into(image);
    }

    @Override
    public void saveSticker() {
        keepAdded();
    }

    @Override
    public void cancelSticker() {
        removeAdded();
    }

    /**
     * Adds an editable text in the middle of the canvas; it takes the picked font and colour.
     */
    @Override
    public void addText() {
        // Each text starts its own edit range, so cancelText removes this text and anything added
        // after it.
        mEditStart = mCanvas.getChildCount();
        mText = new EditText(this);
        mText.setText(R.string.collage_text_default);
        // With the background removed, the text sits on the collage without the EditText's default
        // underline.
        mText.setBackground(null);
        // The size is used for both width and height, so WRAP_CONTENT sizes the text to its
        // content, where a sticker gets a fixed square.
        addOverCanvas(mText, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void changeFont(Object font) {
        // Acts on the text added last; addText has to have run first, since mText starts null. The
        // pair's second value is used as the font path, as in other FontUtil calls.
        FontUtil.applyFont(mText, ((StringPair) font).getSecond());
    }

    @Override
    public void changeFontColor(Object color) {
        mText.setTextColor(((IntValue) color).getValue());
    }

    @Override
    public void saveText() {
        // Once saved, the text can no longer take focus, so tapping it does not open the keyboard.
        mText.setFocusable(false);
        keepAdded();
    }

    @Override
    public void cancelText() {
        removeAdded();
    }

    private void addOverCanvas(View item, int size) {
        // The item is dragged through moveItem until keepAdded clears this listener.
        item.setOnTouchListener(this::moveItem);
        mCanvas.addView(item, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
    }

    /**
     * Drags an item being edited; a touch that does not move goes on to the item (a text then
     * takes the keyboard).
     */
    private boolean moveItem(View item, MotionEvent event) {
        // mTouchX stays fixed: each move shifts the item under the finger, so the finger's
        // position inside the item returns to the down point. A 10 px drift right gives getX =
        // mTouchX + 10, and setX adds 10.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mTouchX = event.getX();
            mTouchY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            item.setX(item.getX() + event.getX() - mTouchX);
            item.setY(item.getY() + event.getY() - mTouchY);
            return true;
        }
        return false;
    }

    private void keepAdded() {
        // Clearing the touch listener of each view from mEditStart on fixes it in place; the views
        // stay on the canvas.
        for (int i = mEditStart; i < mCanvas.getChildCount(); i++) {
            mCanvas.getChildAt(i).setOnTouchListener(null);
        }
    }

    private void removeAdded() {
        // Removes the views added since mEditStart: with 5 children and mEditStart 3, views 3 and
        // 4 are removed.
        mCanvas.removeViews(mEditStart, mCanvas.getChildCount() - mEditStart);
    }

    /**
     * Renders the canvas with its stickers and texts, saves it and opens the share screen with it.
     */
    @Override
    public void saveCollagePhoto() {
        // The bitmap is the canvas's full size at 4 bytes per pixel, so a 1080 × 1080 canvas needs
        // about 4.7 MB.
        Bitmap bitmap = Bitmap.createBitmap(mCanvas.getWidth(), mCanvas.getHeight(),
                Bitmap.Config.ARGB_8888);
        // Drawing the FrameLayout draws its background colour and every child, so the stickers and
        // texts are part of the image.
        mCanvas.draw(new Canvas(bitmap));
        String path = FileUtils.saveBitmap(bitmap);
        // When saveBitmap returns null, a toast shows the app name followed by the
        // write-permission explanation, and nothing is shared.
        if (path == null) {
            Toast.makeText(this, getString(R.string.app_name) + getString(R.string.permission_explain_write_external),
                    Toast.LENGTH_LONG).show();
            return;
        }
        Intent intent = new Intent(this, ShareActivity.class);
        // The saved file goes to ShareActivity as a file uri under extra-output-uri.
        intent.putExtra("extra-output-uri", Uri.fromFile(new File(path)));
        startActivity(intent);
    }
}
