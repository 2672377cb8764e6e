package com.welbenor.photoshow.model;

/**
 * An album: its title, how many items it holds, and the cover path or url as subtitle.
 */
public class LabeledItem {
    private String title;
    private int count;
    private String subtitle;

    /**
     * Fields are set only here and there are no setters, so an album's values never change.
     */
    public LabeledItem(String title, int count, String subtitle) {
        this.title = title;
        this.count = count;
        this.subtitle = subtitle;
    }

    public String getTitle() {
        return title;
    }

    public int getCount() {
        return count;
    }

    public String getSubtitle() {
        return subtitle;
    }
}
