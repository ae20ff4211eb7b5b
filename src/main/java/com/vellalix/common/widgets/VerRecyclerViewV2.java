/*
 * RecyclerView that installs a vertical LinearLayoutManager in every constructor, so callers only
 * need to supply an adapter.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * 垂直方向滑动的一个RecyclerView
 */
public class VerRecyclerViewV2 extends RecyclerView {

    /**
     * 上下滑动的RecyclerView
     * @param context
     */
    public VerRecyclerViewV2(Context context) {
        super(context);
        initViews(context);
    }

    /**
     * 上下滑动的RecyclerView
     * @param context
     */
    public VerRecyclerViewV2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);

    }

    /**
     * 上下滑动的RecyclerView
     * @param context
     */
    public VerRecyclerViewV2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }


    /**
     * Runs after the superclass constructor, so it replaces any layout manager set up there from
     * XML attributes. A later setLayoutManager call can still replace it. The cast to
     * LinearLayoutManager in ToTopImageView.setShowItemCount holds for this view.
     */
    private void initViews(Context context) {
        // 线性布局管理器，创建时添加到RecyclerView
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // 设置布局管理器的方向为垂直方向
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        setLayoutManager(manager);
    }
}
