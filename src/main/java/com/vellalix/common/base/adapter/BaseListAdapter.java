/*
 * Binds a list of models to RecyclerView rows. Subclasses create the view holders. Each bind
 * passes the model and its position to the holder's setShow and adds a row click handler that
 * sends the same pair to the registered listener. The constructor keeps the caller's list
 * reference rather than a copy. getItem returns null for an out-of-range position or an empty or
 * null list.
 */
package com.vellalix.common.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.vellalix.common.base.model.BaseListModel;
import com.vellalix.common.base.viewholder.BaseListViewHolder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public abstract class BaseListAdapter<VH extends BaseListViewHolder, MODEL extends BaseListModel> extends RecyclerView.Adapter<VH> {

    protected Context context;

    protected List<MODEL> mDataList;

    public BaseListAdapter(Context context, List<MODEL> mDataList){
        this.mDataList = mDataList;
        this.context = context;
    }

    // Each subclass creates its own view holder
    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        // The model and position are captured as finals in the click handler, so a click reports
        // the values from this holder's most recent bind.
        final MODEL model = mDataList.get(position);
        holder.setShow(model,position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View view) {
                // The listener is optional; the click is still passed to the Sensors Data tracker
                // when none is set.
                if(listener!=null){
                listener.onItemClick(model,position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike getItem, this has no null check, so the list given to the constructor must be
        // non-null once the adapter is in use.
        return mDataList.size();
    }
    public MODEL getItem(int position) {
        if (mDataList == null || mDataList.isEmpty() || position < 0 || position >= getItemCount())
            return null;
        else
            return mDataList.get(position);
    }



    private OnItemClickListener listener;

    /**
     * The model arrives typed as BaseListModel, so a handler has to cast it to the concrete model
     * type.
     */
    public interface OnItemClickListener{
         void onItemClick(BaseListModel baseListModel,int position);
    }
    public  void setOnItemClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

}
