/*
 * Checks the home screen's grid of functions in the main activity. `setUp` builds the activity,
 * idles the main looper and discards the permission requests it starts, so each test sees only
 * what its click starts. `click` presses a grid cell by child index and idles the looper again.
 */
package com.welbenor.photoshow.views.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welbenor.photoshow.R;
import com.welbenor.photoshow.views.activities.MainActivity;
import com.welbenor.photoshow.views.activities.MediaListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(activity).clearNextStartedActivities(); // the permission requests at start
    }

    private void click(int position) {
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_main_function);
        // Clicks the inner function layout of the cell rather than the cell itself.
        grid.getChildAt(position).findViewById(R.id.main_func_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void editorOpensTheMediaListToPickAPhotoToEdit() {
        click(0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MediaListActivity.class.getName(), next.getComponent().getClassName());
        // The first function opens the media list with both `MEDIA_KEY` and `ACTION_TYPE` set to
        // 100.
        assertEquals(100, next.getIntExtra("MEDIA_KEY", 0));
        assertEquals(100, next.getIntExtra("ACTION_TYPE", 0));
    }

    @Test
    public void aHomeViewMadeAgainShowsTheSixFunctionsOnce() {
        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_home);
        // Builds the fragment's view a second time; six items show that the function list is not
        // added again.
        RecyclerView grid = (RecyclerView) home.onCreateView(activity.getLayoutInflater(), null, null)
                .findViewById(R.id.recycler_main_function);
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    @Test
    public void offlineRateShowsGoOnlineSnackbarWhoseActionRetries() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored before the snackbar action is pressed.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        click(3);
        // The fourth function starts nothing while offline and shows the network-unavailable
        // snackbar instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        TextView message = (TextView) activity.findViewById(R.id.snackbar_text);
        assertEquals(activity.getString(R.string.all_network_unavailable), message.getText().toString());

        shadowOf(cm).setActiveNetworkInfo(online);
        // With the network back, the snackbar action opens the app's store page.
        activity.findViewById(R.id.snackbar_action).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.welbenor.photoshow",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
