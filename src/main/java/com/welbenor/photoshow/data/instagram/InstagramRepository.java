/*
 * Fetches the user's recent media from the Instagram API, splits it into a photo list and a video
 * list, and posts each list on the default EventBus. One shared instance holds the access token
 * and both lists. hasAccessToken or setAccessToken sets the token, and each load sends whatever
 * token is held at call time. Each load runs asynchronously through Retrofit. On success it
 * refills its list in place and posts an event that carries that same list object.
 */
package com.welbenor.photoshow.data.instagram;

import android.util.Log;

import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.data.instagram.api.ApiClient;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InstagramRepository {
    /**
     * Created on the first getInstance call and reused after that, so every caller shares the same
     * token and lists.
     */
    private static InstagramRepository instance = null;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Reused across loads: loadPhotos clears and refills this same list, so a PhotoListEvent
     * posted earlier also sees the later contents.
     */
    private ArrayList<TextHolder> photos = new ArrayList<>();
    private ArrayList<VideoItem> videos = new ArrayList<>();
    private String accessToken = null;

    public static InstagramRepository getInstance() {
        if (instance == null) {
            instance = new InstagramRepository();
        }
        return instance;
    }

    public boolean hasAccessToken() {
        // Reloads the token from preferences on every call. This overwrites a token given to
        // setAccessToken, and sets it to null when nothing is stored.
        accessToken = PreferenceHelper.getString("INSTAGRAM_ACCESS_TOKEN_KEY", null);
        return accessToken != null;
    }

    public void setAccessToken(String token) {
        Logger.debug("Access token: <hidden>");
        accessToken = token;
    }

    public void loadPhotos() {
        Logger.debug("Instagram Access token: <hidden>");
        ApiClient.create().getRecentMedia(accessToken).enqueue(new Callback<MediaFeed>() {
            @Override
            public void onResponse(Response<MediaFeed> response, Retrofit retrofit) {

                if (response.isSuccess()) {
                    List<Media> list = response.body().getData();

                    // Cleared only after a successful response, so a failed load leaves the
                    // previous photos in place.
                    photos.clear();

                    // Only the type video is skipped. For example, a feed of an image, a video and
                    // an album keeps the image and the album and drops the video.
                    for (Media media : list) {
                        // Check if it's a video or not
                        if (media.getType().equals("video")) {
                            continue;
                        }
                        ImageSource image = media.getImages().getStandardResolution();
                        // A photo keeps only its standard-resolution image URL; the caption is
                        // dropped.
                        photos.add(new TextHolder(image.getUrl()));

                    }
                    Logger.debug("Response ok with size " + photos.size());
                    eventBus.post(new PhotoListEvent(photos));
                } else {
                    // Reached for a non-success HTTP status, so the logged value is false here. No
                    // event is posted.
                    Logger.debug("Instagram response failed. " + response.isSuccess());
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                // Transport failures are only logged; subscribers receive no event.
                Log.d("InstagramRepository", "onFailure");
            }
        });
    }

    public void loadVideos() {

        ApiClient.create().getRecentMedia(this.accessToken).enqueue(new Callback<MediaFeed>() {
            @Override
            public void onResponse(Response<MediaFeed> response, Retrofit retrofit) {

                // Unlike loadPhotos, an unsuccessful status here is neither logged nor posted.
                if (response.isSuccess()) {
                    List<Media> list = response.body().getData();

                    videos.clear();

                    for (Media media : list) {
                        // Skip images and anything else that is not a video, such as albums
                        if (!media.getType().equals("video")) {
                            continue;
                        }

                        // Each video item takes the standard video URL, the caption text and the
                        // standard image URL of the same entry.
                        VideoSource video = media.getVideos().getStandardResolution();
                        Caption caption = media.getCaption();
                        ImageSource image = media.getImages().getStandardResolution();
                        // A video posted without a caption has no caption object, and then no name.
                        videos.add(new VideoItem(video.getUrl(), caption == null ? null : caption.getText(), image.getUrl()));

                    }

                    eventBus.post(new VideoListEvent(videos));
                }
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.d("InstagramRepository", "onFailure");
            }
        });
    }
}
