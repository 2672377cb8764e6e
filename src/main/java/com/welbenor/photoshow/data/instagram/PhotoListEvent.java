/*
 * Carries a photo list on the event bus. It keeps the reference it is given, so later changes to
 * that list show through the event.
 */
package com.welbenor.photoshow.data.instagram;

import java.util.ArrayList;

import com.welbenor.photoshow.model.TextHolder;

public class PhotoListEvent {
    private ArrayList<TextHolder> photos;

    public PhotoListEvent(ArrayList<TextHolder> photos) {
        this.photos = photos;
    }

    public ArrayList<TextHolder> getPhotos() {
        return photos;
    }
}
