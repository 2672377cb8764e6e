/*
 * Hands the album list request straight to the Repository given at construction and returns its
 * observable unchanged, with no threading, caching or mapping.
 */
package com.welbenor.photoshow.usecase;

import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.repository.Repository;

import java.util.ArrayList;

import rx.Observable;

public class GetAlbumsUseCase {
    private final Repository repository;

    public GetAlbumsUseCase(Repository repository) {
        this.repository = repository;
    }

    public Observable<ArrayList<LabeledItem>> getAlbums() {
        return repository.getAlbums();
    }
}
