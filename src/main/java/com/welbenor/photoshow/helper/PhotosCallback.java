/*
 * Forwards a completed Graph request to FacebookHelper.parsePhotos with the target list and album
 * name, so parsing can pick that album's photos out of the full album response.
 */
package com.welbenor.photoshow.helper;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

import org.json.JSONObject;

final class PhotosCallback implements GraphRequest.GraphJSONObjectCallback {
    private final ArrayList photos;
    private final String albumName;

    private PhotosCallback(ArrayList photos, String albumName) {
        this.photos = photos;
        this.albumName = albumName;
    }

    public static GraphRequest.GraphJSONObjectCallback create(ArrayList photos, String albumName) {
        return new PhotosCallback(photos, albumName);
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // The album name is fixed at creation, so each callback serves one getPhotos call.
        FacebookHelper.parsePhotos(photos, albumName, object, response);
    }
}
