package com.welbenor.photoshow.repository;

import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import java.util.ArrayList;

import rx.Observable;

/**
 * A source of media that the use cases read: albums, featured albums, the videos and the photos of
 * a folder.
 */
public interface Repository {
    /**
     * Both implementations read nothing until the Observable is subscribed, and they read again on
     * each subscription.
     */
    Observable<ArrayList<LabeledItem>> getAlbums();

    Observable<ArrayList<LabeledItem>> getFeatured();

    Observable<ArrayList<VideoItem>> getVideos(String folder);

    Observable<ArrayList<TextHolder>> getPhotos(String folder);
}
