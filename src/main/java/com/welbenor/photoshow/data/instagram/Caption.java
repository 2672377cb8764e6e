/*
 * Holds the caption text that Gson reads from the caption object of one media entry.
 */
package com.welbenor.photoshow.data.instagram;

import com.google.gson.annotations.SerializedName;

public class Caption {

    @SerializedName("text")
    private String text;

    public String getText() {
        return text;
    }
}
