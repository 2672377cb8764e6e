/*
 * Extends a collage layout with data stored per region, copying the regions and suggested position
 * of a given collage. Lookups for a region without data return null.
 */
package com.welbenor.photoshow.external.collage.azoft_collage;

import java.util.HashMap;
import java.util.Map;

public class CollageFillData extends Collage {

    private static final long serialVersionUID = 9161249919940778595L;

    private final Map<CollageRegion, CollageRegionData> mRectangleDataMap = new HashMap<>();

    public CollageFillData(Collage collage) {
        super(collage.getCollageRegions());
        mSuggestPosition = collage.mSuggestPosition;
    }

    public void putRegionData(CollageRegion collageRegion, CollageRegionData collageRegionData) {
        // Rejects regions outside this layout, so the map holds no foreign keys. Putting a region
        // again replaces its data.
        if (!mCollageRegions.contains(collageRegion)) {
            throw new IllegalArgumentException("wrong collageRegion entered");
        }
        mRectangleDataMap.put(collageRegion, collageRegionData);
    }

    public CollageRegionData getRegionData(CollageRegion collageRegion) {
        return mRectangleDataMap.get(collageRegion);
    }
}
