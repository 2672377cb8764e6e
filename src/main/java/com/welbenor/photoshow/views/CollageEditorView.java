package com.welbenor.photoshow.views;

import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.external.collage.azoft_collage.Post;
import com.welbenor.photoshow.model.IntValue;

/**
 * The collage editor screen as CollageEditorPresenter drives it: change, save and restore each
 * setting, add and keep or cancel stickers and text, and save the collage image.
 */
public interface CollageEditorView {
    /**
     * Puts post into the region last tapped for a new photo.
     */
    void applyPost(Post post);

    void changeLayout(Collage collage);

    /**
     * Each save keeps the current value so that the matching restore can go back to it.
     */
    void saveLayout();

    void restoreLayout();

    void changeBackground(IntValue background);

    void saveBackground();

    void restoreBackground();

    void changeBorderPadding(int padding);

    void saveCollagePadding();

    void restorePadding();

    void changeRoundCorner(int corner);

    void saveCorner();

    void restoreCorner();

    /**
     * Starts a session; saveSticker or cancelSticker ends it.
     */
    void editSticker();

    void addSticker(Object sticker);

    void saveSticker();

    void cancelSticker();

    void addText();

    void changeFont(Object font);

    void changeFontColor(Object color);

    void saveText();

    void cancelText();

    void saveCollagePhoto();
}
