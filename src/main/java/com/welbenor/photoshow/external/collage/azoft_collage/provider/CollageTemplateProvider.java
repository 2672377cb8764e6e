package com.welbenor.photoshow.external.collage.azoft_collage.provider;

import com.welbenor.photoshow.external.collage.azoft_collage.Collage;

/**
 * A fixed, ordered list of collage templates.
 */
public interface CollageTemplateProvider {
    /**
     * position runs from 0 to getTemplateCount() - 1.
     */
    Collage getTemplate(int position);

    int getTemplateCount();
}
