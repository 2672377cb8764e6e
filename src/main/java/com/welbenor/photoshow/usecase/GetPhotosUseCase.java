/*
 * Keeps a folder name and passes it to the Repository's photo query; setFolder has to come before
 * getPhotos, or the repository receives null.
 */
package com.welbenor.photoshow.usecase;

import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.repository.Repository;

import java.util.ArrayList;

import rx.Observable;

/**
 * Reads the photos of the folder set last.
 */
public class GetPhotosUseCase {
    private final Repository repository;
    /**
     * Null until setFolder runs; only the last value set is used.
     */
    private String folder;

    public GetPhotosUseCase(Repository repository) {
        this.repository = repository;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public Observable<ArrayList<TextHolder>> getPhotos() {
        return repository.getPhotos(folder);
    }
}
