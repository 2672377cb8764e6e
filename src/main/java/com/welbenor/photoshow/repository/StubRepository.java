package com.welbenor.photoshow.repository;

import com.welbenor.photoshow.data.instagram.InstagramRepository;
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import java.util.ArrayList;

import rx.Observable;

/**
 * Starts the Instagram loads as soon as a use case asks; the results come as PhotoListEvent and
 * VideoListEvent on EventBus, so the returned observables carry nothing.
 */
public class StubRepository implements Repository {

    @Override
    public Observable<ArrayList<LabeledItem>> getAlbums() {
        // Completes at once without emitting anything.
        return Observable.empty();
    }

    @Override
    public Observable<ArrayList<LabeledItem>> getFeatured() {
        return Observable.empty();
    }

    @Override
    public Observable<ArrayList<VideoItem>> getVideos(String folder) {
        // Only starts the load; folder is not used. The videos arrive later as VideoListEvent, and
        // the observable completes without emitting.
        InstagramRepository.getInstance().loadVideos();
        return Observable.empty();
    }

    @Override
    public Observable<ArrayList<TextHolder>> getPhotos(String folder) {
        InstagramRepository.getInstance().loadPhotos();
        return Observable.empty();
    }
}
