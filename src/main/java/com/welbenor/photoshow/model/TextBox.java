package com.welbenor.photoshow.model;

/**
 * One string as a list item; a sticker holds its asset path.
 */
public class TextBox {
    /**
     * For a sticker this is an asset path, not display text.
     */
    private final String text;

    public TextBox(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
