/*
 * Base view holder whose setShow does nothing. BaseListAdapter calls it on every bind, so
 * subclasses override it to fill their views.
 */
package com.vellalix.common.base.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.vellalix.common.base.model.BaseListModel;

public class BaseListViewHolder<T extends BaseListModel> extends RecyclerView.ViewHolder {
    public BaseListViewHolder(View view) {
        super(view);
    }

    public void setShow(T model, int position) {
    }
}
