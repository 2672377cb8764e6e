package com.welbenor.photoshow.model;

/**
 * Two strings; for a font, the label and the asset path.
 */
public class StringPair {
    private final String first;
    private final String second;

    public StringPair(String first, String second) {
        this.first = first;
        this.second = second;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        // For a font, this is the asset path passed to FontUtil.applyFont.
        return second;
    }
}
