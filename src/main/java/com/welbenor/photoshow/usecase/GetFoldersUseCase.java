/*
 * Keeps a folder name and passes it to the Repository's video query; setFolder has to come before
 * getVideos, or the repository receives null.
 */
package com.welbenor.photoshow.usecase;

import com.welbenor.photoshow.model.VideoItem;
import com.welbenor.photoshow.repository.Repository;

import java.util.ArrayList;

import rx.Observable;

/**
 * Reads the videos of the folder set last.
 */
public class GetFoldersUseCase {
    private final Repository repository;
    /**
     * Null until setFolder runs; only the last value set is used.
     */
    private String folder;

    public GetFoldersUseCase(Repository repository) {
        this.repository = repository;
    }

    public void setFolder(String folder) {
        this.folder = folder;
    }

    public Observable<ArrayList<VideoItem>> getVideos() {
        return repository.getVideos(folder);
    }
}
