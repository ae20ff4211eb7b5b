/*
 * Base holder for the product adapters that keeps the Context of its item view for subclasses'
 * resource and text lookups.
 */
package com.vellalix.productnew.adapter.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    public Context mContext;

    public BaseViewHolder(View itemView) {
        super(itemView);
        mContext = itemView.getContext();
    }
}
