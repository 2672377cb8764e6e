package com.welbenor.photoshow.model;

/**
 * One media entry known by a single text: a local file path or an http(s) url.
 */
public class TextHolder {
    private String text;

    public TextHolder(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        // Mutable, unlike the other models, so everyone holding this object sees the change.
        this.text = text;
    }
}
