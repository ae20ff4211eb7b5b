/*
 * Binds top-level CategoryVo1 entries into RecyclerView rows, each showing a title and a checked
 * marker. A row's checked flag shows or hides checked_view and picks red or gray text. Clicks go
 * to the optional OnItemClickListener, registered through setOnItemClickListener, along with the
 * entry and its position. Each click is then reported to the Sensors Data tracking helper. The
 * adapter reads the constructor's list directly, so changes to that list appear after a notify
 * call.
 */
package com.vellalix.commonbusiness.common.widgets.categoryview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vellalix.commonbusiness.common.tools.ResourceManger;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class CategoryParentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    private List<CategoryVo1> categoryList;
    private OnItemClickListener onItemClickListener;

    public CategoryParentAdapter(Context context, List<CategoryVo1> categoryList) {
        this.categoryList = categoryList;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the inflated
        // row. Passing parent with false applies the RecyclerView's layout params without
        // attaching the view.
        RecyclerView.ViewHolder vHolder = new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_category_parent_common, parent, false)) {};
        return vHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final CategoryVo1 vo = categoryList.get(position);
        TextView tv = holder.itemView.findViewById(R.id.tvTitle);
        holder.itemView.findViewById(R.id.checked_view).setVisibility(vo.checked ? View.VISIBLE : View.GONE);
        tv.setText(vo.name);
        tv.setTextColor(ResourceManger.getColor(context, vo.checked ? R.color.categoryred : R.color.categorygray1));
        // The handler captures vo and position from this bind, so it reports those values until
        // the row is bound again.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                if(onItemClickListener != null){
                    onItemClickListener.onItemClick(vo, position);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(CategoryVo1 categoryVo1, int position);
    }

    /**
     * This can be set at any time, because the click handler reads the field when a click happens,
     * not when the row is bound.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

}
