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
 * Field names again differ from the use case types, so the wiring should be followed by type.
 */
public class PhotoListPresenter {
    PhotoListView view;
    GetFeaturedUseCase albumRepository;
    GetFoldersUseCase folderRepository;
    GetAlbumsUseCase photoRepository;
    GetPhotosUseCase imageRepository;
    EventBus eventBus = EventBus.getDefault();

    public PhotoListPresenter(GetFeaturedUseCase repository, GetFoldersUseCase imageRepository,
                              GetAlbumsUseCase photoRepository, GetPhotosUseCase instagramRepository) {
        this.albumRepository = repository;
        this.folderRepository = imageRepository;
        this.photoRepository = photoRepository;
        this.imageRepository = instagramRepository;
    }

    public void attachView(PhotoListView view) {
        this.view = view;
    }

    /**
     * Errors from all of these loaders are swallowed, and results are delivered on the main
     * thread.
     */
    public void loadAlbumList() {
        albumRepository.getFeatured().subscribeOn(rx.schedulers.Schedulers.io())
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
                        onAlbums((ArrayList<LabeledItem>) data);
                    }

                    public void onAlbums(ArrayList<LabeledItem> albums) {
                        PhotoListPresenter.this.view.displayAlbums(albums);
                    }
                });
    }

    public void loadPhotoList() {
        photoRepository.getAlbums().subscribeOn(rx.schedulers.Schedulers.io())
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
                        onSelectedAlbums((ArrayList<LabeledItem>) data);
                    }

                    public void onSelectedAlbums(ArrayList<LabeledItem> albums) {
                        PhotoListPresenter.this.view.displaySelectedAlbums(albums);
                    }
                });
    }

    /**
     * setFolder must come before getFolders because the query reads that shared state.
     */
    public void loadFolderPhotos(String folder) {
        folderRepository.setFolder(folder);
        folderRepository.getFolders().subscribeOn(rx.schedulers.Schedulers.io())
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
                        onFolders((ArrayList<VideoItem>) data);
                    }

                    public void onFolders(ArrayList<VideoItem> photos) {
                        PhotoListPresenter.this.view.displayFolders(photos);
                    }
                });
    }

    /**
     * Uses the GetPhotosUseCase passed in as instagramRepository.
     */
    public void loadFolderAlbums(String folder) {
        imageRepository.setFolder(folder);
        imageRepository.getPhotos().subscribeOn(rx.schedulers.Schedulers.io())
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
                        PhotoListPresenter.this.view.displayPhotos(photos);
                    }
                });
    }

    /**
     * The data must be a TextHolder; the cast throws otherwise.
     */
    public void onPhotoSelected(Object data) {
        TextHolder holder = (TextHolder) data;
        eventBus.post(new TextChangeEvent(holder));
    }
}
