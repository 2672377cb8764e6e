/*
 * Serializable holder for one mutable image URL, which lets Post write it into a Parcel with
 * writeSerializable.
 */
package com.welbenor.photoshow.external.collage.azoft_collage;

import java.io.Serializable;

public class Image implements Serializable {

    private static final long serialVersionUID = 1238987802396038801L;

    private String mUrl;

    public Image(String url) {
        this.mUrl = url;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

}
