/*
 * Connects a PhotoFolderView to EventBus results. loadPhotos and loadVideos only call the use
 * cases, and the view is updated when a PhotoListEvent or VideoListEvent arrives on the main
 * thread. attachView and onStart both register with an isRegistered guard, so either order
 * registers once. After onStop, no list events reach the view until onStart or attachView runs
 * again. hasAccessToken asks InstagramRepository's shared instance.
 */
package com.welbenor.photoshow.presenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.data.instagram.InstagramRepository;
import com.welbenor.photoshow.data.instagram.PhotoListEvent;
import com.welbenor.photoshow.data.instagram.VideoListEvent;
import com.welbenor.photoshow.usecase.GetFoldersUseCase;
import com.welbenor.photoshow.usecase.GetPhotosUseCase;
import com.welbenor.photoshow.views.PhotoFolderView;

public class PhotoPickerPresenter {
    private EventBus eventBus = EventBus.getDefault();
    private GetPhotosUseCase photosUseCase;
    private GetFoldersUseCase videosUseCase;
    private PhotoFolderView view;

    public PhotoPickerPresenter(GetPhotosUseCase photosUseCase, GetFoldersUseCase videosUseCase) {
        this.photosUseCase = photosUseCase;
        this.videosUseCase = videosUseCase;
    }

    public void onStart() {
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void onStop() {
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
    }

    public void attachView(PhotoFolderView view) {


        this.view = view;
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
    }

    public void loadVideos() {
        // The return value is discarded, so a result reaches the view only as a VideoListEvent.
        videosUseCase.getVideos();
    }

    public void loadPhotos() {
        photosUseCase.getPhotos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PhotoListEvent event) {
        // getPhotos() is read twice, once for the log and once for the view. A null list throws
        // here before the view is called.
        Logger.debug("Recv photo event with size " + event.getPhotos().size());
        view.onPhotosLoaded(event.getPhotos());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VideoListEvent event) {
        view.onVideosLoaded(event.getVideos());
    }

    public boolean hasAccessToken() {
        return InstagramRepository.getInstance().hasAccessToken();
    }
}
