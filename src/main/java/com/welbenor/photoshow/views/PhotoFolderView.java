package com.welbenor.photoshow.views;

import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import java.util.ArrayList;

/**
 * A view that shows the photos or the videos a PhotoPickerPresenter loaded.
 */
public interface PhotoFolderView {
    /**
     * Called with the full list once the photos are loaded.
     */
    void onPhotosLoaded(ArrayList<TextHolder> photos);

    void onVideosLoaded(ArrayList<VideoItem> videos);
}
