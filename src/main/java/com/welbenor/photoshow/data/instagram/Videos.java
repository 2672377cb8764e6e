/*
 * Wraps the standard_resolution video entry of one media item, as Gson maps it from the JSON
 * videos object.
 */
package com.welbenor.photoshow.data.instagram;

import com.google.gson.annotations.SerializedName;

public class Videos {

    @SerializedName("standard_resolution")
    private VideoSource standardResolution;

    public VideoSource getStandardResolution() {
        return standardResolution;
    }
}
