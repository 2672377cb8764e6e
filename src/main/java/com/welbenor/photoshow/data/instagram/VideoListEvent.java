/*
 * Carries a video list on the event bus. It keeps the reference it is given, so later changes to
 * that list show through the event.
 */
package com.welbenor.photoshow.data.instagram;

import java.util.ArrayList;

import com.welbenor.photoshow.model.VideoItem;

public class VideoListEvent {
    private ArrayList<VideoItem> videos;

    public VideoListEvent(ArrayList<VideoItem> videos) {
        this.videos = videos;
    }

    public ArrayList<VideoItem> getVideos() {
        return videos;
    }
}
