/*
 * Splits results into four displays: video and photo albums both arrive as LabeledItem lists,
 * while single media come as TextHolder photos or VideoItem videos.
 */
package com.welbenor.photoshow.views;

import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import java.util.ArrayList;

/**
 * What PhotoListPresenter shows its results on.
 */
public interface PhotoListView {
    void displayVideoAlbums(ArrayList<LabeledItem> items);

    void displayPhotoAlbums(ArrayList<LabeledItem> items);

    void displayPhotos(ArrayList<TextHolder> photos);

    void displayVideos(ArrayList<VideoItem> videoItems);
}
