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
import com.welbenor.photoshow.views.activities.MediaListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The Facebook tab of MediaListActivity. Graph GETs fail on the JVM, so a logged-in load ends with
 * an empty album list.
 */
@RunWith(RobolectricTestRunner.class)
public class FacebookFragmentTest {

    @After
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private static FacebookFragment openTab() {
        MediaListActivity activity = Robolectric.buildActivity(MediaListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FacebookFragment) {
                return (FacebookFragment) fragment;
            }
        }
        throw new AssertionError("no Facebook tab");
    }

    private static void logIn() {
        AccessToken.setCurrentAccessToken(new AccessToken("token", "000000000000000", "42",
                null, null, null, null, null));
    }

    private static void waitUntilShown(View view) throws InterruptedException {
        for (int i = 0; i < 100 && view.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, view.getVisibility());
    }

    @Test
    public void loggedOutTheLoginButtonStartsFacebookLoginWithTheCallbackRegistered() {
        FacebookFragment fragment = openTab();
        assertEquals(View.VISIBLE, fragment.mFacebookRootView.getVisibility());

        fragment.mBtnLogin.performClick();
        Intent login = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(FacebookActivity.class.getName(), login.getComponent().getClassName());
        // The result comes back through the activity and the fragment to the helper's callback.
        shadowOf(fragment.getActivity()).receiveResult(login, Activity.RESULT_CANCELED, null);
        assertEquals("Login cancel", ShadowLog.getLogsForTag("j.doe").get(0).msg);
    }

    @Test
    public void loggedInTheAlbumsLoadAtOnce() throws Exception {
        logIn();
        FacebookFragment fragment = openTab();
        assertEquals(View.GONE, fragment.mFacebookRootView.getVisibility());
        waitUntilShown(fragment.mViewEmpty);
    }

    @Test
    public void offlineShowsNoNetworkAndGoOnlineRetries() throws Exception {
        logIn();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        FacebookFragment fragment = openTab();
        assertEquals(View.VISIBLE, fragment.mViewNoNetwork.getVisibility());

        TextView action = fragment.mRootView.findViewById(android.support.design.R.id.snackbar_action);
        assertEquals("GO ONLINE", action.getText().toString());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        action.performClick();
        waitUntilShown(fragment.mViewEmpty);
        assertEquals(View.GONE, fragment.mViewNoNetwork.getVisibility());
    }
}
