/*
 * Wraps one record as a top-level row of the expandable debug list, whose children are
 * RecordDetailItem rows.
 */
package com.teldalia.analytics.debug;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 调试列表的一级条目：一条埋点记录，展开后是它的参数详情
 */
public class RecordItem extends AbstractExpandableItem<RecordDetailItem> implements MultiItemEntity {

    /**
     * Final, so a row stays bound to one record for its whole life.
     */
    public final AnalysisRecord record;

    public RecordItem(AnalysisRecord record) {
        this.record = record;
    }

    @Override
    public int getItemType() {
        return ExpandableItemAdapter.TYPE_LEVEL_0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
