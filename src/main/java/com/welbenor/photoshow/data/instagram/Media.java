/*
 * Maps one entry of the recent media feed as Gson fills it from JSON: a type string, image and
 * video sources, and an optional caption.
 */
package com.welbenor.photoshow.data.instagram;

import com.google.gson.annotations.SerializedName;

public class Media {

    /**
     * Gson leaves this null when the entry has no videos object; InstagramRepository reads it only
     * after the type is video.
     */
    @SerializedName("videos")
    private Videos videos;

    @SerializedName("caption")
    private Caption caption;

    @SerializedName("type")
    private String type;

    @SerializedName("images")
    private Images images;

    public Caption getCaption() {
        return caption;
    }

    public Videos getVideos() {
        return videos;
    }

    public Images getImages() {
        return images;
    }

    public String getType() {
        return type;
    }
}
