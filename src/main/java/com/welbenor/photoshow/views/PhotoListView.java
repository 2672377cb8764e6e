package com.welbenor.photoshow.views;

import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import java.util.ArrayList;

/**
 * What PhotoListPresenter shows its results on.
 */
public interface PhotoListView {
    void displayAlbums(ArrayList<LabeledItem> items);

    void displaySelectedAlbums(ArrayList<LabeledItem> items);

    void displayPhotos(ArrayList<TextHolder> textHolders);

    void displayFolders(ArrayList<VideoItem> videoItems);
}
