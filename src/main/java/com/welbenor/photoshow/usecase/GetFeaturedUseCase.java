/*
 * Forwards the featured-items request to the Repository given at construction and returns that
 * observable as it is, with no scheduling or transformation of its own.
 */
package com.welbenor.photoshow.usecase;

import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.repository.Repository;

import java.util.ArrayList;

import rx.Observable;

public class GetFeaturedUseCase {
    private final Repository repository;

    public GetFeaturedUseCase(Repository repository) {
        this.repository = repository;
    }

    public Observable<ArrayList<LabeledItem>> getFeatured() {
        return repository.getFeatured();
    }
}
