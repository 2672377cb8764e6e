/*
 * Launches the main activity under Robolectric and runs the main looper until idle. It then checks
 * that the running application is the instance MainApplication.getInstance returns, and that the
 * home grid's titles read the six expected labels in order.
 */
package com.welbenor.photoshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.welbenor.photoshow.common.MainApplication;
import com.welbenor.photoshow.views.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Starts the launcher screen and prints the titles its home grid shows. */
    @Test
    public void startsOnTheHomeGridOfSixFunctions() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The grid's rows are read only after queued main-thread work has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(activity.getApplication(), MainApplication.getInstance());

        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_main_function);
        List<String> titles = new ArrayList<>();
        // Only laid-out children are counted, so the assertion also needs all six rows to fit on
        // screen at once.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.main_func_title);
            titles.add(title.getText().toString());
            System.out.println(title.getText());
        }
        assertEquals(Arrays.asList("Editor", "Collage", "Settings", "Rate", "About", "More apps"), titles);
    }
}
