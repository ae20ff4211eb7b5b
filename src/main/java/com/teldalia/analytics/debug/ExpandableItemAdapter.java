/*
 * Two-level RecyclerView adapter for the debug screen, built on BaseMultiItemQuickAdapter. Level 0
 * rows show a record's type, name with id, time and reported state; level 1 rows show its JSON
 * detail. Each item's view type picks one of the two layouts registered in the constructor.
 * Tapping a level 0 row toggles the expansion of its child.
 */
package com.teldalia.analytics.debug;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.teldalia.analytics.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 默认的点debug工具
 */

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_0, R.layout.analysis_debug_main_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.analysis_debug_main_expandable_lv1);
    }

    /**
     * Maps a record type constant to a Chinese label; unknown types get an empty label.
     */
    private String getTypeStr(int type) {
        switch (type) {
            case AnalysisRecord.TYPE_PAGE_START:
                return "页面开始";
            case AnalysisRecord.TYPE_PAGE_END:
                return "页面结束";
            case AnalysisRecord.TYPE_EVENT:
                return "事件";
            default:
                return "";
        }
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final RecordItem recordItem = (RecordItem) item;
                AnalysisRecord record = recordItem.record;
                // The time is formatted as hours, minutes and seconds from the record's
                // millisecond timestamp, using the device locale.
                helper.setText(R.id.analysis_debug_lv0_type, getTypeStr(record.type))
                        .setText(R.id.analysis_debug_lv0_name, record.name + " (" + record.id + ")")
                        .setText(R.id.analysis_debug_lv0_time, new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date(record.time)))
                        .setText(R.id.analysis_debug_lv0_state, record.isReported() ? "已上报" : "未上报");
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, not captured at bind time, because
                        // expanding or collapsing earlier rows shifts later positions.
                        int pos = helper.getAdapterPosition();
                        // The expansion state is taken from the item itself, so the same tap
                        // collapses an open row and opens a closed one.
                        if (recordItem.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                helper.setText(R.id.analysis_debug_lv1_detail, ((RecordDetailItem) item).detail);
                break;
            default:
                break;
        }
    }
}
