package com.welbenor.photoshow.external.collage.azoft_collage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A collage template: its regions in the unit square, and the region suggested to fill next.
 */
public class Collage implements Serializable {

    private static final long serialVersionUID = 3504418264127399816L;

    protected final List<CollageRegion> mCollageRegions;

    /**
     * -1 means no region is suggested.
     */
    protected int mSuggestPosition = -1;

    public Collage(List<CollageRegion> collageRegions) {
        // Copies the list, so later changes to the caller's list don't reach this collage. The
        // region objects are shared.
        mCollageRegions = new ArrayList<>(collageRegions);
    }

    public Collage(Collage collage) {
        // Shares the same region objects and keeps the suggestion of the source.
        this(collage.mCollageRegions);
        mSuggestPosition = collage.mSuggestPosition;
    }

    public List<CollageRegion> getCollageRegions() {
        // Returns the internal list, so changes made through it change this collage.
        return mCollageRegions;
    }

    public int getRegionCount() {
        return mCollageRegions.size();
    }

    /**
     * Marks region {@code index} as the suggested one, as a slot placeholder shows it.
     */
    public void extractRegion(int index) {
        mSuggestPosition = index;
    }

    /**
     * Index of the suggested region, or -1 when none is marked.
     */
    public int getSuggestPosition() {
        return mSuggestPosition;
    }
}
