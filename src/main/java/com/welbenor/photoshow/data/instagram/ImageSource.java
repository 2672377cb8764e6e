/*
 * Holds one image URL that Gson reads from the url field of an image entry.
 */
package com.welbenor.photoshow.data.instagram;

import com.google.gson.annotations.SerializedName;

public class ImageSource {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
