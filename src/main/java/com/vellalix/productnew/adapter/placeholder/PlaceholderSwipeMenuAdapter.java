/*
 * Swipe-menu adapter base with the same placeholder forwarding: each instance owns a
 * PlaceholderBaseAdapter and offers the varargs bind, getItemCount with the fixed 12-row default
 * for empty data, and onDestroy to remove all placeholders.
 */
package com.vellalix.productnew.adapter.placeholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import java.util.List;

public abstract class PlaceholderSwipeMenuAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {

    private PlaceholderBaseAdapter utils;

    public PlaceholderSwipeMenuAdapter() {
        utils=new PlaceholderBaseAdapter();
    }

    public boolean onBindPlaceholderHolder(RecyclerView.ViewHolder holder, List data, View... views) {
        if(utils==null)return false;
        return utils.onBindPlaceholderHolder(holder,data,views);
    }

    public int getItemCount(List data){
        return utils==null?0:utils.getItemCount(data);
    }

    public void onDestroy(){
        if(utils!=null)
            utils.onDestroy();
    }
}
