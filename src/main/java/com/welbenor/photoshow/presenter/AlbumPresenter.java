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
 * The field names do not match the use case types they hold; go by the types when changing the
 * wiring.
 */
public class AlbumPresenter {
    private GetAlbumsUseCase albumRepository;
    private GetPhotosUseCase folderRepository;
    private GetFoldersUseCase photoRepository;
    private EventBus eventBus = EventBus.getDefault();
    private AlbumView view;

    public AlbumPresenter(GetAlbumsUseCase repository,
                          GetPhotosUseCase imageRepository,
                          GetFoldersUseCase photoRepository) {
        this.albumRepository = repository;
        this.folderRepository = imageRepository;
        this.photoRepository = photoRepository;
    }

    public void attachView(AlbumView view) {
        this.view = view;
    }

    public void shareViewState() {
        FacebookHelper.getInstance().login(view);
    }

    /**
     * The subscription runs the query on a background scheduler and delivers results on the main
     * thread; errors are dropped and the view is not told.
     */
    public void loadAlbums() {
        Logger.debug("Get Photo Albums");

        albumRepository.getAlbums().subscribeOn(rx.schedulers.Schedulers.io())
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
                        AlbumPresenter.this.view.showAlbums(albums);
                    }
                });
    }

    /**
     * Sets the folder before subscribing, so the query reads the newly set folder; concurrent
     * calls share that mutable folder.
     */
    public void loadPhotosFromFolder(String folder) {
        photoRepository.setFolder(folder);
        photoRepository.getFolders().subscribeOn(rx.schedulers.Schedulers.io())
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
                        AlbumPresenter.this.view.showFolders(photos);
                    }
                });
    }

    /**
     * Uses the GetPhotosUseCase held in folderRepository and delivers TextHolder items to
     * showPhotos.
     */
    public void loadAlbumsFromFolder(String folder) {
        folderRepository.setFolder(folder);
        folderRepository.getPhotos().subscribeOn(rx.schedulers.Schedulers.io())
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

                    public void onPhotos(ArrayList<TextHolder> albums) {
                        AlbumPresenter.this.view.showPhotos(albums);
                    }
                });
    }

    public boolean hasSelection() {
        return FacebookHelper.getInstance().isLoggedIn();
    }

    /**
     * Broadcasts the selection; every registered SelectedPhotoPresenter receives it on the main
     * thread.
     */
    public void onPhotoSelected(Object data) {
        TextHolder holder = (TextHolder) data;
        eventBus.post(new TextChangeEvent(holder));
    }
}
