/*
 * Shrinks ViewPager pages as they move away from the center position.
 */
package com.vellalix.common.widgets;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ScaleViewPagerTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.8974f;

    @Override
    public void transformPage(View view, float position) {

        // Scale falls linearly from 1 at position 0 to MIN_SCALE at plus or minus 1, e.g. 0.5
        // gives about 0.949.
        float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
        if (position == 0) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        } else {
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        }
    }
}
