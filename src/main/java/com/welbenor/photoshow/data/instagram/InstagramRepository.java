package com.welbenor.photoshow.data.instagram;

import android.util.Log;

import b.e;
import b.s;
import b.t;

import com.welbenor.photoshow.common.Logger;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.data.instagram.api.ApiClient;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class InstagramRepository {
    private static InstagramRepository instance = null;
    private EventBus eventBus = EventBus.getDefault();
    /**
     * Reused across loads and handed by reference to each PhotoListEvent, so a later load rewrites
     * the list a subscriber already got.
     */
    private ArrayList<TextHolder> photos = new ArrayList<>();
    private ArrayList<VideoItem> videos = new ArrayList<>();
    private String accessToken = null;

    /**
     * Lazy singleton with no locking; call from one thread only or two instances may be made.
     */
    public static InstagramRepository getInstance() {
        if (instance == null) {
            instance = new InstagramRepository();
        }
        return instance;
    }

    /**
     * Reloads the token from preferences on each call, replacing any value set through
     * setAccessToken.
     */
    public boolean hasAccessToken() {
        accessToken = PreferenceHelper.getString("INSTAGRAM_ACCESS_TOKEN_KEY", null);
        return accessToken != null;
    }

    public void setAccessToken(String token) {
        Logger.debug("Access token: <hidden>");
        accessToken = token;
    }

    public void loadPhotos() {
        Logger.debug("Instagram Access token: <hidden>");
        // Sends whatever token is held now, which may still be null if neither hasAccessToken nor
        // setAccessToken ran first.
        ApiClient.create().getRecentMedia(accessToken).a(new e<MediaFeed>() {
            @Override
            public void a(s<MediaFeed> response, t retrofit) {

                if (response.a()) {
                    List<Media> list = response.b().getData();

                    // Cleared only on a successful response, so a failed load keeps the previous
                    // photos.
                    photos.clear();

                    for (Media media : list) {
                        // Check if it's a video or not
                        if (media.getType().equals("video")) {
                            continue;
                        }
                        ImageSource image = media.getImages().getStandardResolution();
                        photos.add(new TextHolder(image.getUrl()));

                    }
                    Logger.debug("Response ok with size " + photos.size());
                    // Posted even when no photos remain, so subscribers can receive an empty list.
                    eventBus.d(new PhotoListEvent(photos));
                } else {
                    Logger.debug("Instagram response failed. " + response.a());
                }
            }

            @Override
            public void a(Throwable throwable) {
                Log.d("InstagramRepository", "onFailure");
            }
        });
    }

    public void loadVideos() {

        ApiClient.create().getRecentMedia(this.accessToken).a(new e<MediaFeed>() {
            @Override
            public void a(s<MediaFeed> response, t retrofit) {

                if (response.a()) {
                    List<Media> list = response.b().getData();

                    // Same shared-list rule as photos: the posted list is this field itself.
                    videos.clear();

                    for (Media media : list) {
                        // Skip images
                        if (media.getType().equals("image")) {
                            continue;
                        }

                        VideoSource video = media.getVideos().getStandardResolution();
                        Caption caption = media.getCaption();
                        ImageSource image = media.getImages().getStandardResolution();
                        // A media item with no caption object would fail here, since getCaption is
                        // dereferenced directly.
                        videos.add(new VideoItem(video.getUrl(), caption.getText(), image.getUrl()));

                    }

                    // Only posted on success; an unsuccessful response sends no event and logs
                    // nothing.
                    eventBus.d(new VideoListEvent(videos));
                }
            }

            @Override
            public void a(Throwable throwable) {
                Log.d("InstagramRepository", "onFailure");
            }
        });
    }
}
