/*
 * Checks how CollageFillData keys region data. A region taken from a separately built copy of
 * template 5 that equals one of the fill's own regions stores data under that slot and leaves the
 * other slots null. A region matching none of the layout's regions is refused with
 * IllegalArgumentException.
 */
package com.welbenor.photoshow.external.collage.azoft_collage;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.welbenor.photoshow.external.collage.azoft_collage.template.CollageTemplateSource;

import org.junit.Test;

public class CollageFillDataTest {

    @Test
    public void takesDataOnlyForItsOwnRegions() {
        CollageFillData fill = new CollageFillData(new CollageTemplateSource().getTemplate(5));
        CollageRegionData data = new CollageRegionData(new Image("/a.jpg"));
        // an equal region of another copy of the template names the same slot
        fill.putRegionData(new CollageTemplateSource().getTemplate(5).getCollageRegions().get(1), data);
        assertSame(data, fill.getRegionData(fill.getCollageRegions().get(1)));
        assertNull(fill.getRegionData(fill.getCollageRegions().get(0)));
    }

    @Test(expected = IllegalArgumentException.class)
    public void refusesARegionOfAnotherLayout() {
        // The unit region 0,0,1,1 is expected to match none of template 5's regions.
        new CollageFillData(new CollageTemplateSource().getTemplate(5))
                .putRegionData(new CollageRegion(0, 0, 1, 1), new CollageRegionData(new Image("/a.jpg")));
    }
}
