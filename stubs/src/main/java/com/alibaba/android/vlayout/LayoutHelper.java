/*
 * Plain stand-in for vlayout's LayoutHelper: describes how one sub-adapter's items are laid out;
 * here it keeps the item count that the sub-adapter reports, and the span its items take.
 */
package com.alibaba.android.vlayout;

public abstract class LayoutHelper {

    private int itemCount;

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    /** How many columns this helper lays its items in (1 for a plain list). */
    public int getSpanCount() {
        return 1;
    }
}
