/*
 * Turns MediaStoreHelper queries into Observables that run only when subscribed, on the
 * subscriber's scheduler. Each album method joins the results of two queries into one list. The
 * folder methods pass the folder through as a bucket to the helper.
 */
package com.welbenor.photoshow.repository;

import android.content.Context;

import com.welbenor.photoshow.common.MainApplication;
import com.welbenor.photoshow.helper.MediaStoreHelper;
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import java.util.ArrayList;

import rx.Observable;

/**
 * The device's media store: photo albums, video albums (featured), and the videos and the photos
 * of one bucket. Albums list the external volume first, then the internal one.
 */
public class LocalRepository implements Repository {
    /**
     * Captured when the repository is created, so it must be built after MainApplication.onCreate
     * has set the instance; otherwise it holds null.
     */
    private final Context context = MainApplication.getInstance();

    @Override
    public Observable<ArrayList<LabeledItem>> getAlbums() {
        // fromCallable delays the query until subscription and passes any exception on as onError.
        return Observable.fromCallable(() -> {
            ArrayList<LabeledItem> albums = MediaStoreHelper.getImageAlbums(context,
                    MediaStoreHelper.externalImageUri, MediaStoreHelper.externalImageProjection);
            // Appends to the list returned by the first query, so that list has to be mutable.
            albums.addAll(MediaStoreHelper.getImageAlbums(context,
                    MediaStoreHelper.internalImageUri, MediaStoreHelper.internalImageProjection));
            return albums;
        });
    }

    @Override
    public Observable<ArrayList<LabeledItem>> getFeatured() {
        return Observable.fromCallable(() -> {
            // Featured albums here are the video albums, queried the same way as the photo albums.
            ArrayList<LabeledItem> albums = MediaStoreHelper.getVideoAlbums(context,
                    MediaStoreHelper.externalVideoUri, MediaStoreHelper.externalVideoProjection);
            albums.addAll(MediaStoreHelper.getVideoAlbums(context,
                    MediaStoreHelper.internalVideoUri, MediaStoreHelper.internalVideoProjection));
            return albums;
        });
    }

    @Override
    public Observable<ArrayList<VideoItem>> getVideos(String folder) {
        // The folder is passed on as the bucket to filter by.
        return Observable.fromCallable(() -> MediaStoreHelper.getVideosInBucket(context, folder));
    }

    @Override
    public Observable<ArrayList<TextHolder>> getPhotos(String folder) {
        return Observable.fromCallable(() -> MediaStoreHelper.getImagesInBucket(context, folder));
    }
}
