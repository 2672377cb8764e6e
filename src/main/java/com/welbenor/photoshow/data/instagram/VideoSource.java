/*
 * Holds one video URL that Gson reads from the url field of a video entry.
 */
package com.welbenor.photoshow.data.instagram;

import com.google.gson.annotations.SerializedName;

public class VideoSource {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
