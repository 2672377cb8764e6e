/*
 * Holds the list created by getVideos and, when the request completes, hands it with the JSON
 * object to FacebookHelper.parseVideos, which fills it in place.
 */
package com.welbenor.photoshow.helper;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

import org.json.JSONObject;

final class VideosCallback implements GraphRequest.GraphJSONObjectCallback {
    private final ArrayList videos;

    private VideosCallback(ArrayList videos) {
        this.videos = videos;
    }

    public static GraphRequest.GraphJSONObjectCallback create(ArrayList videos) {
        return new VideosCallback(videos);
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        FacebookHelper.parseVideos(videos, object, response);
    }
}
