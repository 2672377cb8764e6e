/*
 * Checks a stroked arc drawable by drawing it onto a throwaway bitmap canvas and reading back the
 * arc that the canvas shadow recorded. It does this before and after letting the animation run on
 * the main looper. The expected numbers fix how angle and arc inputs map to the drawn start and
 * sweep. They also check that start and stop gate the animation, and that the arc's direction
 * flips between sweeps.
 */
package com.zaldetro.material.spinner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCanvas;

/**
 * Legacy graphics mode is what lets the canvas shadow record draw calls for getDrawnArc.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ArcSpinnerDrawableTest {

    private static ShadowCanvas.ArcPaintHistoryEvent draw(ArcSpinnerDrawable spinner, float angle, float arc) {
        spinner.setAngle(angle);
        spinner.setArc(arc);
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        spinner.draw(canvas);
        // getDrawnArc(0) returns the first arc recorded on this canvas; a fresh canvas per call
        // keeps earlier draws out of the result.
        return shadowOf(canvas).getDrawnArc(0);
    }

    @Test
    public void spinsWhileRunningAndFlipsTheArcEachSweep() {
        ArcSpinnerDrawable spinner = new ArcSpinnerDrawable(Color.RED, 10f);
        spinner.setBounds(0, 0, 100, 100);
        ShadowCanvas.ArcPaintHistoryEvent forward = draw(spinner, 0f, 100f);
        assertEquals(100f, forward.startAngle, 0f);
        assertEquals(230f, forward.sweepAngle, 0f);
        assertEquals(5.5f, forward.oval.left, 0f);

        spinner.start();
        assertTrue(spinner.isRunning());
        // Advancing the main looper's clock by 650 ms runs the spinner's scheduled updates, so the
        // angle moves off zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(650));
        spinner.stop();
        assertFalse(spinner.isRunning());
        float angle = spinner.getAngle();
        assertTrue(angle > 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // A further 100 ms after stop leaves the angle unchanged, showing that stop halts the
        // updates.
        assertEquals(angle, spinner.getAngle(), 0f);

        // one sweep repeated: the arc now reverses and its start moved back 60 degrees
        ShadowCanvas.ArcPaintHistoryEvent reversing = draw(spinner, 0f, 100f);
        // The inputs match the first draw, so the different start and sweep come only from state
        // the animation left in the drawable.
        assertEquals(-60f, reversing.startAngle, 0f);
        assertEquals(130f, reversing.sweepAngle, 0f);
    }
}
