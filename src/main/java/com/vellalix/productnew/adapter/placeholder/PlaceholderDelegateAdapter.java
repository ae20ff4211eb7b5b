/*
 * Gives vlayout delegate adapters the placeholder behaviour by forwarding each call to a
 * PlaceholderBaseAdapter created in the constructor, so every adapter instance keeps its own
 * per-view placeholder map. The null checks make each method fall back to false or 0 when no
 * helper is present.
 */
package com.vellalix.productnew.adapter.placeholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.vellalix.productnew.adapter.viewholder.BaseViewHolder;

import java.util.List;

public abstract class PlaceholderDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {

    private PlaceholderBaseAdapter utils;

    public PlaceholderDelegateAdapter() {
        utils=new PlaceholderBaseAdapter();
    }

    public boolean onBindPlaceholderHolder(RecyclerView.ViewHolder holder, List data, View... views) {
        if(utils==null)return false;
        return utils.onBindPlaceholderHolder(holder,data,views);
    }

    public boolean onBindPlaceholderHolder(RecyclerView.ViewHolder holder, List data){
        if(utils==null)return false;
        return utils.onBindPlaceholderHolder(holder,data);
    }

    public int getItemCount(List data){
        if(utils==null)return 0;
        return utils.getItemCount(data);
    }

    /**
     * defaultSize replaces the fixed count of 12 when the data is empty.
     */
    public int getItemCount(List data, int defaultSize){
        if(utils==null)return 0;
        return utils.getItemCount(data,defaultSize);
    }

    public void onDestroy(){
        if(utils!=null)
            utils.onDestroy();
    }
}
