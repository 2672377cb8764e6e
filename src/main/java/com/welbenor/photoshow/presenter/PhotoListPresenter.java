/*
 * Loads album lists, album photos and videos on the rx io scheduler and hands each emitted list to
 * the attached PhotoListView on the Android main thread. The four use cases are injected once and
 * reused for every call. Because of this, the folder set by loadPhotos or loadVideos stays on the
 * use case object until the next call replaces it. attachView must precede any load, since each
 * result callback reads the view field. Selecting a photo posts a TextChangeEvent rather than
 * calling the view, and SelectedPhotoPresenter is one subscriber that receives it.
 */
package com.welbenor.photoshow.presenter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;
import com.welbenor.photoshow.model.eventbus.TextChangeEvent;
import com.welbenor.photoshow.usecase.GetAlbumsUseCase;
import com.welbenor.photoshow.usecase.GetFeaturedUseCase;
import com.welbenor.photoshow.usecase.GetFoldersUseCase;
import com.welbenor.photoshow.usecase.GetPhotosUseCase;
import com.welbenor.photoshow.views.PhotoListView;

/**
 * Loads the device's photo and video albums and their items for a PhotoListView.
 */
public class PhotoListPresenter {
    /**
     * Package-private fields, so classes in the same package can read or replace the view and use
     * cases directly.
     */
    PhotoListView view;
    GetFeaturedUseCase featuredUseCase;
    GetFoldersUseCase videosUseCase;
    GetAlbumsUseCase albumsUseCase;
    GetPhotosUseCase photosUseCase;
    EventBus eventBus = EventBus.getDefault();

    public PhotoListPresenter(GetFeaturedUseCase featuredUseCase, GetFoldersUseCase videosUseCase,
                              GetAlbumsUseCase albumsUseCase, GetPhotosUseCase photosUseCase) {
        this.featuredUseCase = featuredUseCase;
        this.videosUseCase = videosUseCase;
        this.albumsUseCase = albumsUseCase;
        this.photosUseCase = photosUseCase;
    }

    public void attachView(PhotoListView view) {
        this.view = view;
    }

    public void loadVideoAlbums() {
        // The video albums come from featuredUseCase.getFeatured(), not from videosUseCase.
        featuredUseCase.getFeatured().subscribeOn(rx.schedulers.Schedulers.io())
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
                        // The raw subscriber delivers Object. The cast only checks ArrayList, and
                        // each emission calls displayVideoAlbums once.
                        onAlbums((ArrayList<LabeledItem>) data);
                    }

                    public void onAlbums(ArrayList<LabeledItem> albums) {
                        PhotoListPresenter.this.view.displayVideoAlbums(albums);
                    }
                });
    }

    public void loadPhotoAlbums() {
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
                        // Same raw-cast pattern as above. Each emitted list reaches
                        // displayPhotoAlbums.
                        onAlbums((ArrayList<LabeledItem>) data);
                    }

                    public void onAlbums(ArrayList<LabeledItem> albums) {
                        PhotoListPresenter.this.view.displayPhotoAlbums(albums);
                    }
                });
    }

    /**
     * setFolder must come before getVideos because the query reads that shared state.
     */
    public void loadVideos(String folder) {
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
                        // The elements are assumed to be VideoItem. A list of another type fails
                        // only when the view reads an element.
                        onVideos((ArrayList<VideoItem>) data);
                    }

                    public void onVideos(ArrayList<VideoItem> videos) {
                        PhotoListPresenter.this.view.displayVideos(videos);
                    }
                });
    }

    /**
     * The photos of the album named folder.
     */
    public void loadPhotos(String folder) {
        // The folder is stored on the shared use case before getPhotos is called.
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
                        // Each emitted list is cast and handed to displayPhotos once.
                        onPhotos((ArrayList<TextHolder>) data);
                    }

                    public void onPhotos(ArrayList<TextHolder> photos) {
                        PhotoListPresenter.this.view.displayPhotos(photos);
                    }
                });
    }

    public void onPhotoSelected(Object data) {
        // Throws ClassCastException for anything that is not a TextHolder, before anything is
        // posted.
        TextHolder holder = (TextHolder) data;
        eventBus.post(new TextChangeEvent(holder));
    }
}
