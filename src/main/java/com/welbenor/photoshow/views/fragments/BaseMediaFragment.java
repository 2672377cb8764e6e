/*
 * Base for the media-browsing fragments. It holds the photo and video adapters, the album adapters
 * and their backing lists, which subclasses fill and bind to a RecyclerView. It also tracks the
 * current view type and position. Two helpers are shared: one opens a photo in the image editor,
 * and one fades the next layout change of a RecyclerView.
 */
package com.welbenor.photoshow.views.fragments;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.adobe.creativesdk.aviary.AdobeImageIntent;
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;
import com.welbenor.photoshow.views.adapters.ClickableAdapter;
import android.support.transition.Fade;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;

import java.io.File;
import java.util.ArrayList;

public class BaseMediaFragment extends Fragment {

    protected ClickableAdapter mPhotoAlbumAdapter;

    protected ClickableAdapter mVideoAlbumAdapter;

    protected ClickableAdapter mVideoAdapter;

    protected ClickableAdapter mPhotoAdapter;

    protected int mPosition;

    /**
     * The default of 3 matches the photo-grid case of InstagramFragment.showViewType.
     */
    protected int mViewType = 3;

    protected ArrayList<LabeledItem> mVideoAlbums = new ArrayList<>();

    protected ArrayList<LabeledItem> mPhotoAlbums = new ArrayList<>();

    protected ArrayList<VideoItem> mVideos = new ArrayList<>();

    protected ArrayList<TextHolder> mPhotos = new ArrayList<>();

    protected void openInImageEditor(TextHolder item) {
        String path = item.getText();
        Uri uri;
        // Web URLs are passed on as they are; any other text is treated as a local path, so
        // "/sdcard/a.jpg" becomes a file URI.
        if (path.startsWith("http:") || path.startsWith("https:")) {
            uri = Uri.parse(item.getText());
        } else {
            uri = Uri.fromFile(new File(item.getText()));
        }
        Intent imageEditorIntent = new AdobeImageIntent.Builder(getActivity())
                .setData(uri)
                .build();
        // Request code 1 marks results coming back from the image editor
        startActivityForResult(imageEditorIntent, 1);
    }

    protected void applyFadeAnimation(RecyclerView views) {
        final Transition fadeEffector = new Fade();
        fadeEffector.setDuration(300L);
        // The transition records the current state and fades whatever changes before the next
        // frame, so it has to run before the visibility and adapter changes it should animate.
        TransitionManager.beginDelayedTransition(views, fadeEffector);
    }

}
