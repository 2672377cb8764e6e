package com.welbenor.photoshow.external.collage.azoft_collage;

import java.io.Serializable;

/**
 * What fills one region of a collage: the image shown in it.
 */
public class CollageRegionData implements Serializable {

    private static final long serialVersionUID = 2961460357209521307L;

    /**
     * May be null; CollageViewGroup then shows the region with no image.
     */
    private final Image mImage;

    public CollageRegionData(Image image) {
        mImage = image;
    }

    public Image getImage() {
        return mImage;
    }
}
