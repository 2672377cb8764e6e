/*
 * Supplies collage templates from a fixed coordinate table. Each getTemplate call builds new
 * CollageRegion objects and a new Collage, so changing one returned template never affects the
 * next.
 */
package com.welbenor.photoshow.external.collage.azoft_collage.template;

import com.welbenor.photoshow.external.collage.azoft_collage.Collage;
import com.welbenor.photoshow.external.collage.azoft_collage.CollageRegion;
import com.welbenor.photoshow.external.collage.azoft_collage.provider.CollageTemplateProvider;

import java.util.Arrays;

/**
 * The app's templates, from two to four regions; each is given as left, top, right, bottom of
 * its regions in the unit square.
 */
public class CollageTemplateSource implements CollageTemplateProvider {

    /**
     * Indexed as [template][region][edge], with edges in left, top, right, bottom order; for
     * example, {0, .6, 1. / 3, 1} is the lower-left third below a band covering the top 60%.
     */
    private static final double[][][] TEMPLATES = {
            {{0, 0, .5, 1}, {.5, 0, 1, 1}},
            {{0, 0, 1, .5}, {0, .5, 1, 1}},
            {{0, 0, .5, 1}, {.5, 0, 1, .5}, {.5, .5, 1, 1}},
            {{0, 0, 1, .5}, {0, .5, .5, 1}, {.5, .5, 1, 1}},
            {{0, 0, 1. / 3, 1}, {1. / 3, 0, 2. / 3, 1}, {2. / 3, 0, 1, 1}},
            {{0, 0, .5, .5}, {.5, 0, 1, .5}, {0, .5, .5, 1}, {.5, .5, 1, 1}},
            {{0, 0, 1, .6}, {0, .6, 1. / 3, 1}, {1. / 3, .6, 2. / 3, 1}, {2. / 3, .6, 1, 1}},
    };

    @Override
    public Collage getTemplate(int position) {
        // Valid positions run from 0 to getTemplateCount() - 1; any other value throws
        // ArrayIndexOutOfBoundsException.
        CollageRegion[] regions = new CollageRegion[TEMPLATES[position].length];
        for (int i = 0; i < regions.length; i++) {
            double[] r = TEMPLATES[position][i];
            regions[i] = new CollageRegion(r[0], r[1], r[2], r[3]);
        }
        // Arrays.asList wraps the array, and the Collage constructor copies that list into its own
        // ArrayList.
        return new Collage(Arrays.asList(regions));
    }

    @Override
    public int getTemplateCount() {
        return TEMPLATES.length;
    }
}
