/*
 * Wraps the standard_resolution image entry of one media item, as Gson maps it from the JSON
 * images object.
 */
package com.welbenor.photoshow.data.instagram;

import com.google.gson.annotations.SerializedName;

public class Images {

    @SerializedName("standard_resolution")
    private ImageSource standardResolution;

    public ImageSource getStandardResolution() {
        return standardResolution;
    }

}
