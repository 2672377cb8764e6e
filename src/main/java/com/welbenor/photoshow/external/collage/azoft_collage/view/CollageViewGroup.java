package com.welbenor.photoshow.external.collage.azoft_collage.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.external.collage.azoft_collage.CollageFillData;
import com.welbenor.photoshow.external.collage.azoft_collage.CollageRegion;
import com.welbenor.photoshow.external.collage.azoft_collage.CollageRegionData;

import java.io.File;

/**
 * Draws a collage scaled to this view's size: one ImageView child per region, in region order,
 * each a tile with a thin gap around it. The suggested region gets the accent colour, and a region
 * that has fill data (CollageFillData) shows its image. Without an exact height the view is square.
 * As the collage editor's canvas it also insets the regions by a border padding and rounds them.
 */
public class CollageViewGroup extends ViewGroup {

    private static final int REGION_COLOR = 0xFFBDBDBD;
    private static final int SUGGEST_COLOR = 0xFFFF4081;

    private Collage mCollage;
    private int mBorderPadding;
    private int mRoundCorner;

    public CollageViewGroup(Context context) {
        this(context, null);
    }

    public CollageViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Rebuilds every child, dropping earlier images and colours. Children are added in region
     * order because layout treats child i as region i.
     */
    public void setCollage(Collage collage) {
        mCollage = collage;
        removeAllViews();
        for (int i = 0; i < collage.getRegionCount(); i++) {
            ImageView child = new ImageView(getContext());
            child.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(child);
            // Only a CollageFillData carries images. Lookup is by region bounds, so a copied
            // collage still finds its data.
            CollageRegionData data = collage instanceof CollageFillData
                    ? ((CollageFillData) collage).getRegionData(collage.getCollageRegions().get(i)) : null;
            if (data != null && data.getImage() != null) {
                String path = data.getImage().getUrl();
                // "http" also matches "https"; any other text is treated as a local file path.
                Uri uri = path.startsWith("http") ? Uri.parse(path) : Uri.fromFile(new File(path));
                Glide.with(getContext()).load(uri).into(child);
            }
        }
        // Must run after the children exist, because it colours only existing children.
        setSuggestPosition(collage.getSuggestPosition());
    }

    /**
     * Marks the region at {@code position}; -1 marks none.
     */
    public void setSuggestPosition(int position) {
        // A position outside 0..count-1, such as -1, leaves every child in the plain region
        // colour.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackgroundColor(i == position ? SUGGEST_COLOR : REGION_COLOR);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Under an AT_MOST height, the side is capped to the height limit, so the square view
        // still fits.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            width = Math.min(width, MeasureSpec.getSize(heightMeasureSpec));
        }
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width;
        setMeasuredDimension(width, height);
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets an exact size from its region. Math.max keeps a region narrower than
            // two gaps at 0 instead of negative.
            int[] b = regionBounds(i, width, height);
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(b[2] - b[0], 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(b[3] - b[1], 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            // Uses the same bounds as onMeasure, computed from this view's own size.
            int[] bounds = regionBounds(i, r - l, b - t);
            getChildAt(i).layout(bounds[0], bounds[1], bounds[2], bounds[3]);
        }
    }

    /**
     * Region {@code index} scaled to width x height, inset by the gap: left, top, right, bottom.
     */
    private int[] regionBounds(int index, int width, int height) {
        CollageRegion region = mCollage.getCollageRegions().get(index);
        // The gap is one dp rounded to px. At density 3 it is 3 px, so a half-width region in a
        // 1080 px view spans 3 to 537.
        int gap = Math.round(getResources().getDisplayMetrics().density);
        return new int[]{
                (int) Math.round(region.getLeft() * width) + gap,
                (int) Math.round(region.getTop() * height) + gap,
                (int) Math.round(region.getRight() * width) - gap,
                (int) Math.round(region.getBottom() * height) - gap};
    }

    /**
     * Insets every region by padding px on each side, so the background shows around and between
     * the photos.
     */
    public void setBorderPadding(int padding) {
        mBorderPadding = padding;
        // Only redraws, since padding changes the clip in drawChild and not the layout.
        invalidate();
    }

    public int getBorderPadding() {
        return mBorderPadding;
    }

    /**
     * Rounds the corners of every region with a radius of corner px.
     */
    public void setRoundCorner(int corner) {
        mRoundCorner = corner;
        // Only redraws, since the radius is used only by the clip in drawChild.
        invalidate();
    }

    public int getRoundCorner() {
        return mRoundCorner;
    }

    /**
     * Draws each region clipped to its bounds inset by the border padding, with round corners.
     */
    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Padding shrinks the clip, not the child, so the image keeps its size and is cropped. A
        // radius of 0 gives square corners.
        Path clip = new Path();
        clip.addRoundRect(new RectF(child.getLeft() + mBorderPadding,
                        child.getTop() + mBorderPadding, child.getRight() - mBorderPadding,
                        child.getBottom() - mBorderPadding), mRoundCorner, mRoundCorner,
                Path.Direction.CW);
        // Save and restore keep this child's clip from applying to the next child.
        canvas.save();
        canvas.clipPath(clip);
        boolean more = super.drawChild(canvas, child, drawingTime);
        canvas.restore();
        return more;
    }
}
