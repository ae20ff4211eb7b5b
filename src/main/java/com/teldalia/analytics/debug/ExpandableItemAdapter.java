package com.teldalia.analytics.debug;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.teldalia.analytics.R;

import java.util.List;

/**
 * 默认的点debug工具
 */

public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {


    /**
     * View types registered in the constructor. Each item's type must be one of these so the
     * adapter can pick the level 0 or level 1 layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;

    private static final String TAG = ExpandableItemAdapter.class.getSimpleName();

    public ExpandableItemAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_LEVEL_0, R.layout.analysis_debug_main_expandable_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.analysis_debug_main_expandable_lv1);
    }

    private String getTypeStr(int type) {
        return "";
    }

    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
    }
}
