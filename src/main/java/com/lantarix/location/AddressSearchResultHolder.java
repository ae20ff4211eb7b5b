/*
 * Binds one place search result to a list row: the constructor caches the title, address and
 * marker views, and setShow fills them, marking position 0 as the current location with a red
 * prefix and its own icon.
 */
package com.lantarix.location;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.alvovo.vellalix.R;

public class AddressSearchResultHolder extends RecyclerView.ViewHolder {

    private TextView tv_title;
    private TextView tv_address;
    private ImageView iv_location;

    public AddressSearchResultHolder(View convertView) {
        super(convertView);
        tv_title =  convertView.findViewById(R.id.tv_name);
        tv_address =  convertView.findViewById(R.id.tv_sub_name);
        iv_location =  convertView.findViewById(R.id.iv_location);
    }

    /**
     * Row 0 gets the current-location treatment. Its title is set twice, and the HTML version set
     * last replaces the plain text. The address line comes from getSnippet in every row.
     */
    public void setShow(PoiItem data, int pos) {
        if (pos == 0) {
            tv_title.setText("【当前】" + data.toString());
            iv_location.setImageResource(R.drawable.ic_dingwei_small);
            String name = "<font color='#e53935'>【当前】</font>" + data.toString();
            tv_title.setText(Html.fromHtml(name));
        } else {
            tv_title.setText(data.toString());
            iv_location.setImageResource(R.drawable.icon_not_current_location);
        }
        tv_address.setText(data.getSnippet());
    }
}
