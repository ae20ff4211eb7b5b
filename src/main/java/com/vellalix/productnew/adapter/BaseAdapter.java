/*
 * Base for section adapters whose item count lives in their vlayout LayoutHelper rather than in a
 * data list; setItemCount writes the count and getItemCount reads it back.
 */
package com.vellalix.productnew.adapter;

import com.alibaba.android.vlayout.LayoutHelper;
import com.vellalix.productnew.adapter.placeholder.PlaceholderDelegateAdapter;

public abstract class BaseAdapter extends PlaceholderDelegateAdapter {

    /**
     * Holds the count as well as the layout, so it must not be null: every count read and write
     * goes through it.
     */
    protected LayoutHelper mLayoutHelper;

    public BaseAdapter(LayoutHelper layoutHelper) {
        mLayoutHelper = layoutHelper;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemCount() {
        return mLayoutHelper.getItemCount();
    }

    public void setItemCount(int count) {
        mLayoutHelper.setItemCount(count);
    }
}
