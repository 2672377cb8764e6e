package com.welbenor.photoshow.views;

import com.welbenor.photoshow.model.TextHolder;

/**
 * Receives a photo picked in any media tab while collage slots are being filled.
 */
public interface PhotoSelectionListener {
    /**
     * Called once for each photo picked.
     */
    void onPhotoSelected(TextHolder holder);
}
