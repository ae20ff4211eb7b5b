/*
 * Adapter for the choice dialog's rows: it binds each ChooseDialogModel's text and checked flag
 * and forwards row clicks to one OnItemClickListener. It keeps the list it is given by reference.
 * The dialog that owns that list can therefore add to it or change checked flags, then call
 * notifyDataSetChanged. Every row uses the same view type and layout.
 */
package com.vellalix.common.dialog.adapters;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.vellalix.common.dialog.model.ChooseDialogModel;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

public class YJPActionChooseDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<ChooseDialogModel> dialogModels;

    public YJPActionChooseDialogAdapter(Context context, List<ChooseDialogModel> dialogModels) {
        this.context = context;
        this.dialogModels = dialogModels;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass is used.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.dialog_choose_add_items, parent, false)) {

        };
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Views are found on every bind because the holder caches nothing.
        final ChooseDialogModel dialogModel = dialogModels.get(position);

        TextView tv_check = (TextView) holder.itemView.findViewById(R.id.tv_check);
        ImageView view_divider_for_dialog = (ImageView) holder.itemView.findViewById(R.id.view_divider_for_dialog);
        ImageView img_check = (ImageView) holder.itemView.findViewById(R.id.img_check);

        tv_check.setText(dialogModel.text);
        // Checked rows show the check icon, the divider and red text. Unchecked rows remove the
        // icon, keep the divider's space as INVISIBLE and use black text.
        img_check.setVisibility(dialogModel.checked ? View.VISIBLE : View.GONE);
        view_divider_for_dialog.setVisibility(dialogModel.checked ? View.VISIBLE : View.INVISIBLE);
        tv_check.setTextColor(dialogModel.checked ? ContextCompat.getColor(context, R.color.red2_v2) : ContextCompat.getColor(context, R.color.black_v2));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The listener is read when the row is clicked rather than when it is bound, so a
                // listener set later also serves rows already on screen.
                if(listener != null) {
                    listener.onItemClick(dialogModel);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dialogModels.size();
    }

    private OnItemClickListener listener;
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(ChooseDialogModel model);
    }

    /**
     * Replaces the contents of the shared list in place, so the owner's list changes too, and the
     * caller must notify the adapter to redraw. Passing the held list itself leaves it empty,
     * because it is cleared before the copy.
     */
    public void updateList(List<ChooseDialogModel> list) {
        dialogModels.clear();
        dialogModels.addAll(list);
    }
}
