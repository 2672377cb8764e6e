package com.welbenor.photoshow.views;

import com.welbenor.photoshow.helper.FacebookHelper;
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import java.util.ArrayList;

/**
 * View driven by AlbumPresenter; it is also the callback FacebookHelper.login reports a successful
 * login to.
 */
public interface AlbumView extends FacebookHelper.LoginCallback {
    /**
     * Each show method gets a whole list. The login result comes through the inherited
     * LoginCallback.
     */
    void showAlbums(ArrayList<LabeledItem> albums);

    void showPhotos(ArrayList<TextHolder> photos);

    void showVideos(ArrayList<VideoItem> videoItems);
}
