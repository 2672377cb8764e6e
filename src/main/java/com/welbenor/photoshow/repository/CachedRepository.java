package com.welbenor.photoshow.repository;

import com.welbenor.photoshow.helper.FacebookHelper;
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import java.util.ArrayList;

import rx.Observable;

/**
 * Reads the user's Facebook media through FacebookHelper. The Graph requests block, so each one
 * runs when the Observable is subscribed, on the subscriber's scheduler.
 */
public class CachedRepository implements Repository {
    @Override
    public Observable<ArrayList<LabeledItem>> getAlbums() {
        // fromCallable repeats the Graph request on every subscription and passes any thrown
        // exception to onError.
        return Observable.fromCallable(() -> FacebookHelper.getInstance().getAlbums());
    }

    /**
     * Facebook has no featured albums apart from the photo albums.
     */
    @Override
    public Observable<ArrayList<LabeledItem>> getFeatured() {
        return getAlbums();
    }

    /**
     * The videos of the account; the folder is not used.
     */
    @Override
    public Observable<ArrayList<VideoItem>> getVideos(String folder) {
        // folder is ignored, so every folder gives the same list of account videos.
        return Observable.fromCallable(() -> FacebookHelper.getInstance().getVideos());
    }

    /**
     * The photos of the album named folder.
     */
    @Override
    public Observable<ArrayList<TextHolder>> getPhotos(String folder) {
        return Observable.fromCallable(() -> FacebookHelper.getInstance().getPhotos(folder));
    }
}
