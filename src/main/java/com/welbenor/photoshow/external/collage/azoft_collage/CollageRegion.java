package com.welbenor.photoshow.external.collage.azoft_collage;

import java.io.Serializable;

/**
 * A rectangle of a collage in the collage's unit square (0..1 on both axes). Equal bounds make
 * equal regions, so a region copied with its collage still finds its fill data.
 */
public class CollageRegion implements Serializable {

    private static final long serialVersionUID = 4702339541532187063L;

    private final double mLeft;
    private final double mTop;
    private final double mRight;
    private final double mBottom;

    /**
     * Values are stored as given. The view scales each by its size, so they belong in 0..1.
     */
    public CollageRegion(double left, double top, double right, double bottom) {
        mLeft = left;
        mTop = top;
        mRight = right;
        mBottom = bottom;
    }

    public double getLeft() {
        return mLeft;
    }

    public double getTop() {
        return mTop;
    }

    public double getRight() {
        return mRight;
    }

    public double getBottom() {
        return mBottom;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CollageRegion)) {
            return false;
        }
        CollageRegion r = (CollageRegion) o;
        // Exact double comparison: regions built from the same template literals are equal, but
        // computed bounds that differ by rounding are not.
        return mLeft == r.mLeft && mTop == r.mTop && mRight == r.mRight && mBottom == r.mBottom;
    }

    @Override
    public int hashCode() {
        // Hashes the same four values that equals compares, so regions used as map keys find their
        // entries.
        return java.util.Arrays.hashCode(new double[]{mLeft, mTop, mRight, mBottom});
    }
}
