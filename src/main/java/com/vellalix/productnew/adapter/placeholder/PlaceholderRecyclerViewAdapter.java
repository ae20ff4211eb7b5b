/*
 * Plain RecyclerView adapter base that forwards placeholder binding, item counting and cleanup to
 * its own PlaceholderBaseAdapter; it exposes only the varargs bind and the fixed default count of
 * 12 placeholder rows.
 */
package com.vellalix.productnew.adapter.placeholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

public abstract class PlaceholderRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private PlaceholderBaseAdapter utils;

    public PlaceholderRecyclerViewAdapter() {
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
