/*
 * Contract for card pagers exposing card views, their count and a base elevation.
 */
package com.lantarix.productscanner;

import android.support.v7.widget.CardView;

public interface ProductsScanListCardAdapter {

    int MAX_ELEVATION_FACTOR = 8;

    float getBaseElevation();

    CardView getCardViewAt(int position);

    int getCount();
}
