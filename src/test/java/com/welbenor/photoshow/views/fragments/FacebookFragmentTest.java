/*
 * Checks the Facebook tab of the media list screen, with Graph API requests served by a local
 * MockWebServer. A JVM-wide URL stream handler factory sends HTTPS requests for the Graph host to
 * that server over plain HTTP through `GraphConnection`. Requests for any other HTTPS host go to
 * the JDK's own handler. Each test starts a new server on a free port, repoints the route with
 * `routeGraphTo`, and sets an access token so the tab treats the user as logged in. The helpers
 * open the tab, poll the fragment's lists until data arrives, and click rows by adapter position.
 */
package com.welbenor.photoshow.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.facebook.AccessToken;
import com.facebook.FacebookActivity;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.welbenor.photoshow.R;
import com.welbenor.photoshow.external.collage.azoft_collage.Post;
import com.welbenor.photoshow.external.collage.azoft_collage.template.CollageTemplateSource;
import com.welbenor.photoshow.views.activities.MediaListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.List;

/**
 * The Facebook tab of MediaListActivity, with Facebook's Graph server played by a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookFragmentTest {
    private final MockWebServer server = new MockWebServer();
    private String local;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port; `local` then holds the address the album JSON points its
        // picture URLs at.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        local = "http://127.0.0.1:" + server.getPort();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Each album has one cover and one photo; for example, `String.format(album,
                // "Trip", "t")` gives an album named Trip whose only photo is at `local + "/t"`.
                String album = "{name:'%s',photo_count:1,picture:{data:{url:'" + local + "/c'}},"
                        + "photos:{data:[{images:[{source:'" + local + "/%s'}]}]}}";
                // Only the albums query gets data; any other path gets a 404, so a request the tab
                // is not meant to make shows up as a failure.
                return !request.getPath().contains("fields=albums") ? new MockResponse().setResponseCode(404)
                        : new MockResponse().setBody("{albums:{data:[" + String.format(album, "Trip", "t")
                        + "," + String.format(album, "Home", "h") + "]}}");
            }
        });
        // Must run before the tab loads, because each test's server listens on a new port.
        routeGraphTo(server.getPort());
        AccessToken.setCurrentAccessToken(new AccessToken("token", "000000000000000", "42",
                null, null, null, null, null));
    }

    @After
    public void tearDown() throws Exception {
        AccessToken.setCurrentAccessToken(null);
        server.shutdown();
    }

    /**
     * Written by the test thread and read when requests are sent, so `volatile` makes each test's
     * new port visible to later connections.
     */
    private static volatile int graphPort;
    /**
     * Made before the factory is installed, so it keeps the JDK's default HTTPS handler; it also
     * marks that the factory is in place, since a JVM accepts only one factory.
     */
    private static URL jdkHttps;

    /** Plays the network: https to graph.facebook.com goes to 127.0.0.1:port (factory: once per JVM). */
    private static synchronized void routeGraphTo(int port) throws IOException {
        graphPort = port;
        if (jdkHttps == null) {
            jdkHttps = new URL("https://localhost/");
            // Returning null for other protocols leaves their default handlers in place.
            URL.setURLStreamHandlerFactory(protocol -> !"https".equals(protocol) ? null : new URLStreamHandler() {
                @Override
                protected URLConnection openConnection(URL url) throws IOException {
                    return "graph.facebook.com".equals(url.getHost()) ? new GraphConnection(url)
                            : new URL(jdkHttps, url.toString()).openConnection();
                }
            });
        }
    }

    /** Opens the local connection when sent: the JDK's refuses a GET in chunked mode, which the SDK sets. */
    private static class GraphConnection extends HttpURLConnection {
        /**
         * The real local connection, created once on first use and shared by every later stream or
         * status call.
         */
        private HttpURLConnection sent;

        GraphConnection(URL url) {
            super(url);
        }

        /**
         * Copies the method, the output flag and the first value of each header onto an HTTP
         * connection to the same path on the local server.
         */
        private HttpURLConnection send() throws IOException {
            if (sent == null) {
                HttpURLConnection c = (HttpURLConnection) new URL("http", "127.0.0.1", graphPort,
                        url.getFile()).openConnection();
                c.setRequestMethod(method);
                c.setDoOutput(doOutput);
                getRequestProperties().forEach((key, values) -> c.setRequestProperty(key, values.get(0)));
                sent = c;
            }
            return sent;
        }

        /**
         * Opening waits until a stream or status is asked for, so the method and headers set
         * before then are the ones copied.
         */
        @Override public void connect() {}
        @Override public void disconnect() {}
        @Override public boolean usingProxy() { return false; }
        /**
         * Each call below goes through `send`, so any of them can be the first one and open the
         * connection.
         */
        @Override public OutputStream getOutputStream() throws IOException { return send().getOutputStream(); }
        @Override public InputStream getInputStream() throws IOException { return send().getInputStream(); }
        @Override public InputStream getErrorStream() { return sent.getErrorStream(); }
        @Override public int getResponseCode() throws IOException { return send().getResponseCode(); }
    }

    /**
     * Finds the Facebook tab among the activity's fragments after setup and one idle of the main
     * looper.
     */
    private static FacebookFragment openTab(Intent intent) {
        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FacebookFragment) {
                return (FacebookFragment) fragment;
            }
        }
        throw new AssertionError("no Facebook tab");
    }

    /**
     * Polls up to 100 times at 20 ms while the list is empty, then checks the size, so a short
     * load fails the size check instead of hanging.
     */
    private static void await(List<?> list, int size) throws InterruptedException {
        for (int i = 0; i < 100 && list.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(size, list.size());
    }

    private static View item(FacebookFragment tab, int position) {
        return tab.mRecyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String albumName(FacebookFragment tab, int position) {
        return ((TextView) item(tab, position).findViewById(R.id.view_album_name)).getText().toString();
    }

    /**
     * Opens the first album, Trip, and waits for its single photo.
     */
    private static FacebookFragment openTrip(Intent intent) throws InterruptedException {
        FacebookFragment tab = openTab(intent);
        await(tab.mPhotoAlbums, 2);
        item(tab, 0).performClick();
        await(tab.mPhotos, 1);
        return tab;
    }

    @Test
    public void loggedOutTheLoginButtonStartsFacebookLoginWithTheCallbackRegistered() {
        // Overrides the token from `setUp` before the tab is created, so the tab shows its login
        // view.
        AccessToken.setCurrentAccessToken(null);
        FacebookFragment fragment = openTab(new Intent());
        assertEquals(View.VISIBLE, fragment.mFacebookRootView.getVisibility());

        fragment.mBtnLogin.performClick();
        Intent login = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // The result comes back through the activity and the fragment to the helper's callback.
        shadowOf(fragment.getActivity()).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals("Login cancel", ShadowLog.getLogsForTag("j.doe").get(0).msg);
    }

    @Test
    public void loggedInTheAlbumsListAndAnAlbumListsItsPhotosUntilBack() throws Exception {
        FacebookFragment tab = openTab(new Intent());
        // When logged in, the login view is hidden and albums load from the local server.
        assertEquals(View.GONE, tab.mFacebookRootView.getVisibility());
        await(tab.mPhotoAlbums, 2);
        assertEquals(tab.mPhotoAlbumAdapter, tab.mRecyclerView.getAdapter());
        assertEquals("Trip", albumName(tab, 0));
        assertEquals("Home", albumName(tab, 1));

        item(tab, 1).performClick();
        await(tab.mPhotos, 1);
        assertEquals(tab.mPhotoAdapter, tab.mRecyclerView.getAdapter());
        // Opening Home, the second album, lists its one photo at `local + "/h"`.
        assertEquals(local + "/h", tab.mPhotos.get(0).getText());

        tab.mBackBtn.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Back swaps the album adapter back in, and its rows are still there.
        assertEquals(tab.mPhotoAlbumAdapter, tab.mRecyclerView.getAdapter());
        assertEquals("Home", albumName(tab, 1));
    }

    @Test
    public void aPhotoFillsACollageSlotIn101AndReturnsAsAPostIn102() throws Exception {
        // With action type 101 and the first collage template, clicking a photo puts it in the
        // first slot of the selection fragment.
        FacebookFragment tab = openTrip(new Intent().putExtra("ACTION_TYPE", 101)
                .putExtra("COLLAGE_TEMPLATE_KEY", new CollageTemplateSource().getTemplate(0)));
        item(tab, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PhotoSelectionFragment slots = (PhotoSelectionFragment) tab.getActivity()
                .getSupportFragmentManager().findFragmentById(R.id.image_selection_container);
        assertEquals(local + "/t", slots.getSelectedPhotos().get(0).getText());

        // With action type 102, clicking a photo finishes with a result that carries it as a
        // `Post`.
        tab = openTrip(new Intent().putExtra("ACTION_TYPE", 102));
        item(tab, 0).performClick();
        Post post = shadowOf(tab.getActivity()).getResultIntent().getParcelableExtra("PHOTO_SELECTED_POST_KEY");
        assertEquals(local + "/t", post.getImage().getUrl());
    }

    @Test
    public void offlineShowsNoNetworkAndGoOnlineRetries() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored after the tab has seen no connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FacebookFragment fragment = openTab(new Intent());
        assertEquals(View.VISIBLE, fragment.mViewNoNetwork.getVisibility());

        // The retry snackbar belongs to the fragment's root view and offers a "GO ONLINE" action.
        TextView action = fragment.mRootView.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("GO ONLINE", action.getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // With the network back, the action loads the albums and hides the no-network view.
        action.performClick();
        await(fragment.mPhotoAlbums, 2);
        assertEquals(View.GONE, fragment.mViewNoNetwork.getVisibility());
    }
}
