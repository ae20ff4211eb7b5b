/*
 * Child row of the expandable debug list. It holds one record's formatted parameter text and
 * reports ExpandableItemAdapter.TYPE_LEVEL_1 as its item type.
 */
package com.teldalia.analytics.debug;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 调试列表的二级条目：一条埋点记录的参数（格式化后的 JSON）
 */
public class RecordDetailItem implements MultiItemEntity {

    public final String detail;

    public RecordDetailItem(String detail) {
        this.detail = detail;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_1;
    }
}
