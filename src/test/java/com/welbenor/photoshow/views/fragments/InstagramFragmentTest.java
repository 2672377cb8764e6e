/*
 * Checks the Instagram tab of the media list screen against a local MockWebServer that returns one
 * recent-media feed. `setUp` queues that one feed, points the stored API host at the server and
 * clears any stored access token. Tests open the screen for a media type and turn to the Instagram
 * tab. They then log in or use a stored token, and poll the photo or video list until the feed
 * arrives. The feed holds an image, two videos and a carousel, so a photo tab lists two photos and
 * a video tab lists the two videos.
 */
package com.welbenor.photoshow.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.helper.PreferenceHelper;
import com.welbenor.photoshow.model.VideoItem;
import com.welbenor.photoshow.views.activities.InstagramAuthActivity;
import com.welbenor.photoshow.views.activities.MediaListActivity;
import com.welbenor.photoshow.views.activities.ShareActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InstagramFragmentTest {
    /** A feed of a photo, a video, a video without caption and an album, as Instagram's recent media answers. */
    private static final String FEED = "{\"data\":[{\"type\":\"image\",\"images\":{\"standard_resolution\":"
            + "{\"url\":\"http://x/p.jpg\"}}},{\"type\":\"video\",\"caption\":{\"text\":\"Surf\"},"
            + "\"videos\":{\"standard_resolution\":{\"url\":\"http://x/v.mp4\"}},"
            + "\"images\":{\"standard_resolution\":{\"url\":\"http://x/t.jpg\"}}},{\"type\":\"video\","
            + "\"caption\":null,\"videos\":{\"standard_resolution\":{\"url\":\"http://x/w.mp4\"}},"
            + "\"images\":{\"standard_resolution\":{\"url\":\"http://x/u.jpg\"}}},{\"type\":\"carousel\","
            + "\"images\":{\"standard_resolution\":{\"url\":\"http://x/c.jpg\"}}}]}";

    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        // Only one response is queued, and each test is expected to fetch the feed once.
        server.enqueue(new MockResponse().setBody(FEED));
        PreferenceHelper.putString("INSTAGRAM_API_HOST_KEY", "http://127.0.0.1:" + server.getPort());
        // Cleared so no token is left stored from an earlier test, leaving the tab logged out
        // unless a test stores one.
        PreferenceHelper.putString("INSTAGRAM_ACCESS_TOKEN_KEY", null);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the media screen for the media type and turns to the Instagram tab. */
    private InstagramFragment openTab(int mediaType) {
        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class,
                new Intent().putExtra("MEDIA_KEY", mediaType)).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager_media)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof InstagramFragment) {
                return (InstagramFragment) fragment;
            }
        }
        throw new AssertionError("no Instagram tab");
    }

    /**
     * Polls up to 100 times at 20 ms while the list is empty; unlike the Facebook test it checks
     * no size, so callers assert the count themselves.
     */
    private void await(List<?> list) throws InterruptedException {
        for (int i = 0; i < 100 && list.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void loginListsThePhotosAndAPhotoGoesToEditorThenShare() throws Exception {
        // Media type 100 loads photos.
        InstagramFragment tab = openTab(100);
        assertEquals(View.VISIBLE, tab.mInstagramRootView.getVisibility());
        tab.btnLoginInstagram.performClick();
        Intent login = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(InstagramAuthActivity.class.getName(), login.getComponent().getClassName());

        // An OK result carrying a token saves the token and fetches the feed with it.
        shadowOf(tab.getActivity()).receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra("INSTAGRAM_EXTRA_ACCESS_TOKEN", "tok"));
        await(tab.mPhotos);
        assertEquals("/v1/users/self/media/recent?access_token=tok", server.takeRequest().getPath());
        assertEquals("tok", PreferenceHelper.getString("INSTAGRAM_ACCESS_TOKEN_KEY", null));
        // The two videos are left out, so the image and the carousel remain in feed order.
        assertEquals(2, tab.mPhotos.size());
        assertEquals("http://x/p.jpg", tab.mPhotos.get(0).getText());
        assertEquals("http://x/c.jpg", tab.mPhotos.get(1).getText());
        assertEquals(tab.mPhotoAdapter, tab.mRecyclerView.getAdapter());

        tab.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent editor = shadowOf(tab.getActivity()).getNextStartedActivity();
        // Clicking a photo starts the editor with the photo's URL as its data.
        assertEquals(Uri.parse("http://x/p.jpg"), editor.getData());
        // When the editor returns an output URI, the tab goes on to the share screen.
        shadowOf(tab.getActivity()).receiveResult(editor, Activity.RESULT_OK,
                new Intent().putExtra("extra-output-uri", Uri.parse("file:///out.jpg")));
        Intent share = shadowOf(tab.getActivity()).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void storedTokenListsOnlyTheVideosAtOnce() throws Exception {
        PreferenceHelper.putString("INSTAGRAM_ACCESS_TOKEN_KEY", "tok");
        // Media type 101 with a stored token fetches videos without a login step.
        InstagramFragment tab = openTab(101);
        await(tab.mVideos);
        assertEquals(2, tab.mVideos.size());
        VideoItem video = tab.mVideos.get(0);
        // A video item takes its path from the video URL, its name from the caption and its
        // thumbnail from the image URL.
        assertEquals("http://x/v.mp4", video.getPath());
        assertEquals("Surf", video.getName());
        assertEquals("http://x/t.jpg", video.getThumbnailUrl());
        assertEquals("http://x/w.mp4", tab.mVideos.get(1).getPath());
        // A null caption gives a null name.
        assertNull(tab.mVideos.get(1).getName());
        assertEquals(tab.mVideoAdapter, tab.mRecyclerView.getAdapter());
    }

    @Test
    public void offlineShowsNoNetworkAndRetryLoads() throws Exception {
        PreferenceHelper.putString("INSTAGRAM_ACCESS_TOKEN_KEY", "tok");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        InstagramFragment tab = openTab(100);
        assertEquals(View.VISIBLE, tab.mViewNoNetwork.getVisibility());
        // Offline, the tab shows its no-network view and sends no request at all.
        assertEquals(0, server.getRequestCount());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network restored, the snackbar action retries, and the queued feed fills the
        // photo list.
        tab.mRootView.findViewById(android.support.design.R.id.snackbar_action).performClick();
        await(tab.mPhotos);
        assertEquals(2, tab.mPhotos.size());
    }
}
