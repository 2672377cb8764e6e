/*
 * Runs album, photo and video queries on the rx io scheduler and passes each emitted list to the
 * attached AlbumView on the Android main thread. attachView must run before any load or login
 * call, because every result callback and login read the view field. loadPhotos and loadVideos
 * first store the folder on their use case and then ask that use case for results. Picking a photo
 * does not touch the view: onPhotoSelected posts a TextChangeEvent on the default EventBus, and
 * any registered subscriber handles it.
 */
package com.welbenor.photoshow.presenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.helper.FacebookHelper;
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;
import com.welbenor.photoshow.model.eventbus.TextChangeEvent;
import com.welbenor.photoshow.usecase.GetAlbumsUseCase;
import com.welbenor.photoshow.usecase.GetFoldersUseCase;
import com.welbenor.photoshow.usecase.GetPhotosUseCase;
import com.welbenor.photoshow.views.AlbumView;

/**
 * Loads the Facebook albums, the photos of one album and the videos for an AlbumView, once the
 * user has logged in.
 */
public class AlbumPresenter {
    private GetAlbumsUseCase albumsUseCase;
    private GetPhotosUseCase photosUseCase;
    private GetFoldersUseCase videosUseCase;
    private EventBus eventBus = EventBus.getDefault();
    private AlbumView view;

    public AlbumPresenter(GetAlbumsUseCase albumsUseCase,
                          GetPhotosUseCase photosUseCase,
                          GetFoldersUseCase videosUseCase) {
        this.albumsUseCase = albumsUseCase;
        this.photosUseCase = photosUseCase;
        this.videosUseCase = videosUseCase;
    }

    public void attachView(AlbumView view) {
        this.view = view;
    }

    public void login() {
        // The FacebookHelper singleton receives the attached view, so a null view is passed on if
        // attachView has not run yet.
        FacebookHelper.getInstance().login(view);
    }

    public void loadAlbums() {
        Logger.debug("Get Photo Albums");

        albumsUseCase.getAlbums().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        // The subscriber is raw, so data arrives as Object. The cast checks only
                        // that it is an ArrayList, and element types are not checked until the
                        // view reads them. Each emitted list calls showAlbums once.
                        onAlbums((ArrayList<LabeledItem>) data);
                    }

                    public void onAlbums(ArrayList<LabeledItem> albums) {
                        AlbumPresenter.this.view.showAlbums(albums);
                    }
                });
    }

    public void loadVideos(String folder) {
        // setFolder runs before getVideos. Calling loadVideos again replaces the folder stored on
        // the same use case object.
        videosUseCase.setFolder(folder);
        videosUseCase.getVideos().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        onVideos((ArrayList<VideoItem>) data);
                    }

                    public void onVideos(ArrayList<VideoItem> videos) {
                        AlbumPresenter.this.view.showVideos(videos);
                    }
                });
    }

    /**
     * Delivers the photos of the album named folder, as TextHolder items, to
     * showPhotos.
     */
    public void loadPhotos(String folder) {
        photosUseCase.setFolder(folder);
        photosUseCase.getPhotos().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Object data) {
                        onPhotos((ArrayList<TextHolder>) data);
                    }

                    public void onPhotos(ArrayList<TextHolder> photos) {
                        AlbumPresenter.this.view.showPhotos(photos);
                    }
                });
    }

    public boolean isLoggedIn() {
        return FacebookHelper.getInstance().isLoggedIn();
    }

    public void onPhotoSelected(Object data) {
        // Throws ClassCastException if data is not a TextHolder. SelectedPhotoPresenter subscribes
        // to TextChangeEvent and forwards the holder to its own view.
        TextHolder holder = (TextHolder) data;
        eventBus.post(new TextChangeEvent(holder));
    }
}
