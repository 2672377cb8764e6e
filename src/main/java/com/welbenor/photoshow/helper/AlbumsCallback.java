/*
 * Adapts a Graph JSON callback to FacebookHelper.parseAlbums, carrying the helper and the list to
 * fill; getAlbums creates one per request and returns the same list it passed in here.
 */
package com.welbenor.photoshow.helper;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;

import java.util.ArrayList;

import org.json.JSONObject;

final class AlbumsCallback implements GraphRequest.GraphJSONObjectCallback {
    private final FacebookHelper helper;
    private final ArrayList albums;

    private AlbumsCallback(FacebookHelper helper, ArrayList albums) {
        this.helper = helper;
        this.albums = albums;
    }

    public static GraphRequest.GraphJSONObjectCallback create(FacebookHelper helper, ArrayList albums) {
        return new AlbumsCallback(helper, albums);
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // Runs when the request completes; the object and response pass through unchanged, and
        // null handling happens in parseAlbums.
        helper.parseAlbums(albums, object, response);
    }
}
