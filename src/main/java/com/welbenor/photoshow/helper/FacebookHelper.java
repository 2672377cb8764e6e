/*
 * Wraps the Facebook SDK: startup, login, access-token tracking, blocking Graph requests for the
 * user's albums, one album's photos and the user's videos, and choosing a link that opens a page.
 * init must run before login or getCallbackManager, since it creates the callback manager and the
 * token tracker. Each getter creates an empty list, wraps it in a callback that forwards to the
 * matching parse method, runs the request with executeAndWait and returns the list that parsing
 * filled. The accessToken field is shared by these requests and kept current by the tracker and by
 * login.
 */
package com.welbenor.photoshow.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.common.MainApplication;
import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookHelper {
    /**
     * Created lazily on the first getInstance call and kept for the rest of the process.
     */
    private static FacebookHelper instance = null;

    private CallbackManager callbackManager;
    private AccessToken accessToken;
    private AccessTokenTracker accessTokenTracker;

    public static FacebookHelper getInstance() {
        if (instance == null) {
            instance = new FacebookHelper();
        }

        return instance;
    }

    public void init() {
        FacebookSdk.sdkInitialize(MainApplication.getInstance());
        AppEventsLogger.activateApp(MainApplication.getInstance());

        callbackManager = CallbackManager.Factory.create();

        accessTokenTracker = new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken newAccessToken) {
                // Keeps the field in step with whatever token change the SDK reports, so later
                // Graph requests use the current token.
                accessToken = newAccessToken;
            }
        };

        // Picks up a token already held from an earlier session, which the tracker does not report
        // as a change.
        accessToken = AccessToken.getCurrentAccessToken();
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public void login(final LoginCallback callback) {
        // Registers on the shared LoginManager against this helper's callback manager and starts
        // no login flow itself; only success reaches the caller, while cancel and error are just
        // logged.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                accessToken = loginResult.getAccessToken();

                // A null callback still stores the new token; only the notification is skipped.
                if (callback != null) {
                    Logger.debug("Login success");
                    callback.onSuccess();
                }
            }

            @Override
            public void onCancel() {
                Log.d("j.doe", "Login cancel");
            }

            @Override
            public void onError(FacebookException exception) {
                Log.d("j.doe", "Login error");
            }
        });
    }

    public boolean isLoggedIn() {
        // Reads the SDK's current token rather than the cached field, so it is true as soon as the
        // SDK holds a token.
        return AccessToken.getCurrentAccessToken() != null;
    }

    /**
     * Blocks until the request completes; the callback fills the list before it is returned, so
     * call it off the main thread.
     */
    public ArrayList<LabeledItem> getAlbums() {
        ArrayList<LabeledItem> albums = new ArrayList<>();

        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                AlbumsCallback.create(this, albums)
        );
        Bundle parameters = new Bundle();
        // One nested field request returns every album with its name, photo count and picture, the
        // three values parseAlbums reads.
        parameters.putString("fields", "albums{name,photo_count,picture}");
        request.setParameters(parameters);
        request.executeAndWait();

        return albums;
    }

    final void parseAlbums(ArrayList albums, JSONObject object, GraphResponse response) {
        try {
            // A null object, as from a failed request, leaves the list as it was.
            if (object == null) {
                Logger.debug("Object == null, mAccessToken: " + accessToken);
            } else {
                Logger.debug("Access Token: " + accessToken);
                Logger.debug("Albums Data: " + object.toString());

                JSONArray data = object.getJSONObject("albums").getJSONArray("data");
                // The list is cleared only after albums.data is found; a missing key in a later
                // entry stops the loop with earlier entries kept, so if entries 0 and 1 parse and
                // entry 2 lacks picture, the list holds two items.
                albums.clear();
                for (int i = 0; i < data.length(); i++) {
                    String albumName = data.getJSONObject(i).getString("name");
                    int photoCount = data.getJSONObject(i).getInt("photo_count");
                    // The cover is the URL found under picture.data.url.
                    String cover = data.getJSONObject(i).getJSONObject("picture").getJSONObject("data").getString("url");

                    albums.add(new LabeledItem(albumName, photoCount, cover));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public ArrayList<TextHolder> getPhotos(String albumName) {
        ArrayList<TextHolder> photos = new ArrayList<>();
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                PhotosCallback.create(photos, albumName)
        );

        Bundle parameters = new Bundle();
        // The request fetches every album with all of its photos; picking out the one album
        // happens while parsing.
        parameters.putString("fields", "albums{photos{images},name}");
        request.setParameters(parameters);
        request.executeAndWait();

        return photos;
    }

    /**
     * A null object, such as on a failed request, leaves the list untouched, as with the other
     * parsers.
     */
    static void parsePhotos(ArrayList photos, String albumName, JSONObject object, GraphResponse response) {
        if (object == null) {
            Logger.debug("object == null");
            return;
        }
        try {
            JSONArray data = object.getJSONObject("albums").getJSONArray("data");
            photos.clear();
            for (int i = 0; i < data.length(); i++) {
                String name = data.getJSONObject(i).getString("name");
                // Exact, case-sensitive name match; if several albums share the name, the photos
                // of all of them are appended in album order.
                if (name.equals(albumName)) {

                    JSONArray images = data.getJSONObject(i).getJSONObject("photos").getJSONArray("data");
                    for (int j = 0; j < images.length(); j++) {
                        // Only the first entry of each photo's images array is used.
                        String imageUrl = images.getJSONObject(j).getJSONArray("images").getJSONObject(0).getString("source");
                        photos.add(new TextHolder(imageUrl));
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same blocking pattern: VideosCallback fills the list before it is returned.
     */
    public ArrayList<VideoItem> getVideos() {
        ArrayList<VideoItem> videos = new ArrayList<>();

        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                VideosCallback.create(videos)
        );
        Bundle parameters = new Bundle();
        parameters.putString("fields", "videos{source,length,thumbnails{uri},description}");
        request.setParameters(parameters);
        request.executeAndWait();

        return videos;
    }

    static void parseVideos(ArrayList videos, JSONObject object, GraphResponse response) {
        try {
            if (object == null) {
                Logger.debug("object == null");
            } else {
                Logger.debug("object: " + object.toString());
                // A response without a videos key throws before clear, so the list keeps its
                // earlier contents.
                JSONArray data = object.getJSONObject("videos").getJSONArray("data");
                videos.clear();
                for (int i = 0; i < data.length(); i++) {
                    JSONObject video = data.getJSONObject(i);
                    String videoUrl = video.getString("source");
                    // A missing or non-numeric length throws here and ends parsing, keeping the
                    // videos read so far.
                    double length = video.getDouble("length");
                    // A video without a description gets an empty one.
                    String description = video.optString("description");
                    // The first thumbnail's uri becomes the item's image.
                    String thumbnail = video.getJSONObject("thumbnails").getJSONArray("data").getJSONObject(0).getString("uri");
                    Logger.debug("Videos: " + description);
                    videos.add(new VideoItem(videoUrl, description, thumbnail));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getPageUrl(Context context) {
        final String uri = "https://www.facebook.com/examplepage";
        final String uriFacebook = "fb://page/examplepage";
        final String uriFBPage = "fb://facewebmodal/f?href=https://www.facebook.com/examplepage";

        PackageManager packageManager = context.getPackageManager();
        // Starts as the web address, which is what is returned when the app package is not
        // installed.
        String url = uri;

        try {
            PackageInfo info = packageManager.getPackageInfo("com.facebook.katana", 0);
            int versionCode = info.versionCode;
            // Facebook app versions from 3002850 on open pages through facewebmodal links
            url = versionCode >= 3002850 ? uriFBPage : uriFacebook;
        } catch (PackageManager.NameNotFoundException e) {}
        return url;
    }

    /**
     * Called only after a successful login, once the new token has been stored.
     */
    public interface LoginCallback {
        void onSuccess();
    }
}
