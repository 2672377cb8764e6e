/*
 * Feeds hand-written JSON responses to the album, photo and video request callbacks by calling
 * onCompleted directly, and checks what each callback adds to the list it was given. The JSON uses
 * unquoted keys and single quotes, which org.json's lenient parser accepts. The album and photo
 * callbacks are also called with a null response, which must leave the earlier results in the
 * list.
 */
package com.welbenor.photoshow.helper;

import static org.junit.Assert.assertEquals;

import com.welbenor.photoshow.model.LabeledItem;
import com.welbenor.photoshow.model.TextHolder;
import com.welbenor.photoshow.model.VideoItem;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The Graph responses as FacebookHelper's request callbacks read them.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookHelperTest {

    @Test
    public void albumsGiveNameCountAndCoverAndAFailedRequestKeepsThem() throws Exception {
        ArrayList<LabeledItem> albums = new ArrayList<>();
        AlbumsCallback.create(FacebookHelper.getInstance(), albums).onCompleted(new JSONObject(
                "{albums:{data:[{name:'Trip',photo_count:3,picture:{data:{url:'http://c/1.jpg'}}}]}}"), null);
        assertEquals(1, albums.size());
        assertEquals("Trip", albums.get(0).getTitle());
        assertEquals(3, albums.get(0).getCount());
        // The cover picture's URL is expected in the subtitle.
        assertEquals("http://c/1.jpg", albums.get(0).getSubtitle());

        // A null response must neither clear the list nor add to it, so the one album from the
        // first call remains.
        AlbumsCallback.create(FacebookHelper.getInstance(), albums).onCompleted(null, null);
        assertEquals(1, albums.size());
    }

    @Test
    public void photosAreTheFirstImageOfEachPhotoInTheNamedAlbum() throws Exception {
        ArrayList<TextHolder> photos = new ArrayList<>();
        // Only the album named Trip counts, so the Home album's photo is skipped. From each photo
        // only the first entry of its images array is taken, so 'small' is dropped.
        PhotosCallback.create(photos, "Trip").onCompleted(new JSONObject("{albums:{data:["
                + "{name:'Home',photos:{data:[{images:[{source:'h1'}]}]}},"
                + "{name:'Trip',photos:{data:[{images:[{source:'big'},{source:'small'}]},"
                + "{images:[{source:'t2'}]}]}}]}}"), null);
        assertEquals(2, photos.size());
        assertEquals("big", photos.get(0).getText());
        assertEquals("t2", photos.get(1).getText());

        PhotosCallback.create(photos, "Trip").onCompleted(null, null);
        assertEquals(2, photos.size());
    }

    @Test
    public void videosGiveSourceDescriptionAndThumbnailAndAMissingDescriptionIsEmpty() throws Exception {
        ArrayList<VideoItem> videos = new ArrayList<>();
        VideosCallback.create(videos).onCompleted(new JSONObject("{videos:{data:["
                + "{source:'v.mp4',length:2.5,description:'Beach',thumbnails:{data:[{uri:'t.jpg'}]}},"
                + "{source:'w.mp4',length:1,thumbnails:{data:[{uri:'u.jpg'}]}},"
                + "{source:'x.mp4',length:1,description:'Late',thumbnails:{data:[{uri:'x.jpg'}]}}]}}"), null);
        assertEquals(3, videos.size());
        assertEquals("v.mp4", videos.get(0).getPath());
        assertEquals("Beach", videos.get(0).getName());
        assertEquals("t.jpg", videos.get(0).getThumbnailUrl());
        // The second video has no description key, and its name comes back as the empty string
        // rather than null. The third video shows that a later description is still read after
        // that case.
        assertEquals("", videos.get(1).getName());
        assertEquals("Late", videos.get(2).getName());
    }
}
