/*
 * Shows grey placeholder blocks over chosen views of RecyclerView rows while a list has no data,
 * and removes them once data arrives. One Broccoli is kept per row view in a map, so a recycled
 * holder reuses the one on its view. Adapters call onBindPlaceholderHolder while binding,
 * getItemCount to render placeholder rows for an empty list, and onDestroy to drop every entry.
 */
package com.vellalix.productnew.adapter.placeholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvovo.vellalix.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.PlaceholderParameter;

public class PlaceholderBaseAdapter {
    public static final int DEFAULT_PLACEHOLDER_CACHE_COUNT=12;
    private Map<View, Broccoli> mViewPlaceholderManager=new HashMap<>();

    /**
     * 绑定产品列表ViewHolder的占位图布局
     */
    public boolean onBindPlaceholderHolder(RecyclerView.ViewHolder holder, List data, View... views){
        Broccoli broccoli = mViewPlaceholderManager.get(holder.itemView);

        if(data == null || data.isEmpty()){
            if(views != null){
                if(broccoli == null){
                    broccoli = new Broccoli();
                    mViewPlaceholderManager.put(holder.itemView, broccoli);
                }
                // Clears placeholders from this view's previous binding so a rebind does not stack
                // them.
                broccoli.removeAllPlaceholders();
                for(View view : views){
                    broccoli.addPlaceholder(new PlaceholderParameter
                            .Builder()
                            .setView(view)
                            .setColorRes(R.color.mainbg_v2)
                            .build());
                }
                broccoli.show();

                // True tells the caller to skip normal binding.
                return true;
            }
        }

        // Reached with data present, or with empty data and a null views array.
        if(broccoli != null) {
            broccoli.clearAllPlaceholders();
            mViewPlaceholderManager.remove(holder.itemView);
        }

        return false;
    }

    /**
     * 绑定其他类型（状态只有占位图）ViewHolder的占位图布局
     */
    public boolean onBindPlaceholderHolder(RecyclerView.ViewHolder holder, List data){
        Broccoli broccoli = mViewPlaceholderManager.get(holder.itemView);
        // Empty data returns true without creating or showing any placeholder.
        if(data == null || data.isEmpty()){
            return true;
        }

        if(broccoli != null) {
            broccoli.clearAllPlaceholders();
            mViewPlaceholderManager.remove(holder.itemView);
        }

        return false;
    }

    public int getItemCount(List data){
        // No data gives 12 placeholder rows; a list of 3 gives 3.
        return data == null || data.isEmpty() ? DEFAULT_PLACEHOLDER_CACHE_COUNT : data.size();
    }

    public int getItemCount(List data, int defaultSize){
        return data == null || data.isEmpty() ? defaultSize : data.size();
    }

    public void onDestroy(){
        for(Broccoli broccoli : mViewPlaceholderManager.values()){
            broccoli.removeAllPlaceholders();
        }
        mViewPlaceholderManager.clear();
    }
}
