/*
 * Draws an indeterminate progress ring as one stroked arc whose visible length shrinks and grows
 * while the whole ring rotates. Two endlessly repeating animators drive it through the Property
 * objects. One moves angle to 360 every 2000 ms at constant speed, and the other moves arc to 300
 * every 600 ms with deceleration. Each repeat of the arc animator flips between the shrinking and
 * growing phases, and entering the growing phase shifts the start offset by 60 degrees so the
 * drawn arc stays continuous. Every property change invalidates the drawable, so draw runs once
 * per animation frame while running.
 */
package com.zaldetro.material.spinner;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.util.Property;

public class ArcSpinnerDrawable extends Drawable implements Animatable {
    private static final Interpolator LINEAR_INTERPOLATOR = new LinearInterpolator();
    private static final Interpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator();
    private final RectF arcBounds = new RectF();
    private float strokeWidth;
    private Paint paint;
    private ObjectAnimator rotateAnimator;
    private ObjectAnimator sweepAnimator;
    private boolean running;
    /**
     * False while the drawn arc shrinks, true while it grows.
     */
    private boolean reversing;
    /**
     * An offset subtracted from angle when drawing. It grows by 60 modulo 360 each time the
     * growing phase begins.
     */
    private float startAngle;
    private float arc;
    private float angle;

    /**
     * The Property wrappers let ObjectAnimator call setAngle and setArc directly instead of
     * looking the setters up by name.
     */
    private Property<ArcSpinnerDrawable, Float> angleProperty =
            new Property<ArcSpinnerDrawable, Float>(Float.class, "angle") {
                @Override
                public Float get(ArcSpinnerDrawable object) {
                    return object.getAngle();
                }

                @Override
                public void set(ArcSpinnerDrawable object, Float value) {
                    object.setAngle(value);
                }
            };

    private Property<ArcSpinnerDrawable, Float> arcProperty =
            new Property<ArcSpinnerDrawable, Float>(Float.class, "arc") {
                @Override
                public Float get(ArcSpinnerDrawable object) {
                    return object.getArc();
                }

                @Override
                public void set(ArcSpinnerDrawable object, Float value) {
                    object.setArc(value);
                }
            };

    public ArcSpinnerDrawable(int color, float strokeWidth) {
        this.strokeWidth = strokeWidth;
        this.paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        setupAnimators();
    }

    @Override
    public void draw(Canvas canvas) {
        // In the shrinking phase, the tail advances by arc and the sweep is 330 minus arc, going
        // from 330 down to 30. In the growing phase, the start stays at angle minus the offset and
        // the sweep is arc plus 30, going from 30 up to 330. Example with angle 90, offset 0 and
        // arc 100: shrinking draws from 190 over 230 degrees, and growing draws from 90 over 130
        // degrees.
        float startAngle = angle - this.startAngle;
        float sweepAngle = this.arc;
        if (!reversing) {
            startAngle += sweepAngle;
            sweepAngle = 360 - sweepAngle - 30;
        } else {
            sweepAngle += 30;
        }

        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }

    private void toggleDirection() {
        // At the end of a shrinking phase arc is 300, so the arc starts at angle - offset + 300
        // with a 30 degree sweep. The growing phase restarts arc at its start value, 0 on the
        // first start, and adding 60 to the offset gives angle - offset - 60. That is the same
        // point modulo 360, with the same 30 degree sweep, so no jump is visible.
        reversing = !reversing;
        if (reversing) {
            startAngle = (startAngle + 60) % 360;
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);

        // The stroke is centred on the path, so each edge is inset by half the stroke width plus
        // half a pixel to keep it inside the bounds. Example: bounds 0 to 100 with stroke 8 give
        // an oval from 4.5 to 95.5.
        arcBounds.left = bounds.left + strokeWidth / 2f + .5f;
        arcBounds.right = bounds.right - strokeWidth / 2f - .5f;
        arcBounds.top = bounds.top + strokeWidth / 2f + .5f;
        arcBounds.bottom = bounds.bottom - strokeWidth / 2f - .5f;
    }

    private void setupAnimators() {
        // With one value, ofFloat animates from the property's current value, read through
        // angleProperty, to 360. RESTART with INFINITE repeats jumps back to that start after each
        // turn.
        rotateAnimator = ObjectAnimator.ofFloat(this, angleProperty, 360f);
        rotateAnimator.setInterpolator(LINEAR_INTERPOLATOR);
        rotateAnimator.setDuration(2000L);
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);
        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);

        // arc starts at 0 because the field is unset at construction, so each cycle runs 0 to 300.
        sweepAnimator = ObjectAnimator.ofFloat(this, arcProperty, 300f);
        sweepAnimator.setInterpolator(DECELERATE_INTERPOLATOR);
        sweepAnimator.setDuration(600L);
        sweepAnimator.setRepeatMode(ObjectAnimator.RESTART);
        sweepAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        // Only onAnimationRepeat acts, flipping the phase at each 600 ms cycle boundary.
        sweepAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                toggleDirection();
            }
        });
    }

    @Override
    public void start() {
        // The running flag stops a second start from restarting both animators mid-cycle.
        // invalidateSelf then requests the first frame.
        if (!isRunning()) {
            running = true;
            rotateAnimator.start();
            sweepAnimator.start();

            invalidateSelf();
        }
    }

    @Override
    public void stop() {
        if (isRunning()) {
            running = false;
            // Cancelling does not fire onAnimationRepeat, so reversing and the offset keep their
            // last values.
            rotateAnimator.cancel();
            sweepAnimator.cancel();

            invalidateSelf();
        }
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    public void setAngle(float angle) {
        // Called by angleProperty on each animation frame. The invalidation schedules the redraw
        // that shows the new rotation.
        this.angle = angle;

        invalidateSelf();
    }

    public float getAngle() {
        return angle;
    }

    public void setArc(float arc) {
        // Called by arcProperty on each frame of the 600 ms cycle. The redraw it schedules
        // reflects the new arc length.
        this.arc = arc;

        invalidateSelf();
    }

    public float getArc() {
        return arc;
    }
}
