/*
 * Top-level response of the recent media call; Gson fills data with the feed entries.
 */
package com.welbenor.photoshow.data.instagram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MediaFeed {
    @SerializedName("data")
    private List<Media> data;

    public List<Media> getData() {
        return data;
    }

}
