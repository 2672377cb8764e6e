package com.welbenor.photoshow.model;

/**
 * A video: its path or url, its name or caption, and a thumbnail url for remote videos.
 */
public class VideoItem {
    private String path;
    private String name;
    private String thumbnailUrl;

    /**
     * Fields are set only here, so a remote video's thumbnail url must be known when the item is
     * built.
     */
    public VideoItem(String path, String name, String thumbnailUrl) {
        this.path = path;
        this.name = name;
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }
}
