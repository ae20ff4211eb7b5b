/*
 * Backs the street list for address selection. The constructor copies an initial street list and
 * keeps a shared address prefix, and filter rebuilds the shown rows from a source list. getStreets
 * returns the very list being displayed, so click positions index into it directly.
 */
package com.orange.v2.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.vellalix.commonbusiness.businessmodel.StreetOrg;
import com.alvovo.tools.utils.StringUtil;
import com.orange.R;
import com.orange.v2.viewmodel.MapLocationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 地址选择适配器
 */
public class StreetAdapter extends BaseAdapter {
    private List<StreetOrg> streets = new ArrayList<>();
    private String address;
    private LayoutInflater inflater;

    /**
     * Clears and refills the rows. An empty search text keeps every source street. Otherwise a
     * street stays when its name or the shared address contains the text; for example, "Main"
     * keeps "Main St" when the address lacks "Main".
     */
    public void filter(String searchText, List<StreetOrg> streets) {
        this.streets.clear();
        if (StringUtil.isEmpty(searchText)) {
            this.streets.addAll(streets);
            this.notifyDataSetChanged();
        } else {
            for (StreetOrg street : streets) {
                if (street.streetName.contains(searchText) || address.contains(searchText))
                    this.streets.add(street);
            }
            this.notifyDataSetChanged();
        }
    }

    public List<StreetOrg> getStreets() {
        return streets;
    }

    public StreetAdapter(List<StreetOrg> object, String address, Context context) {
        if (object != null)
            streets.addAll(object);
        this.address = address;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return streets.size();
    }

    @Override
    public Object getItem(int position) {
        return streets.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MapLocationView mapLocationView;
        // The MapLocationView holder is kept in the view tag, so a new row is inflated only when
        // no recycled view is passed in.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_location_v2, null);
            mapLocationView = new MapLocationView(convertView);
            convertView.setTag(mapLocationView);
        } else {
            mapLocationView = (MapLocationView) convertView.getTag();
        }

        mapLocationView.icon.setVisibility(View.GONE);
        StreetOrg streetOrg = streets.get(position);
        String street = "";
        if (streetOrg != null)
            street = streetOrg.streetName;
        mapLocationView.addressText.setText(street);
        // The detail line is the address followed by the street with no separator: "Downtown" and
        // "Main St" give "DowntownMain St". A null row shows the address alone.
        String content = address + street;
        mapLocationView.detailedAddressText.setText(content);
        return convertView;
    }
}
