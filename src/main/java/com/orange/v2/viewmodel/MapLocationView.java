package com.orange.v2.viewmodel;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.orange.R;

/**
 * The views of one street row (item_location_v2): its icon, the street and the full address.
 */
public class MapLocationView {
    public ImageView icon;
    public TextView addressText;
    public TextView detailedAddressText;

    public MapLocationView(View view) {
        icon = (ImageView) view.findViewById(R.id.location_icon);
        addressText = (TextView) view.findViewById(R.id.location_address);
        detailedAddressText = (TextView) view.findViewById(R.id.location_detailed_address);
    }
}
