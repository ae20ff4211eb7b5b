/*
 * Plain stand-in for BaseRecyclerViewAdapterHelper 2.x (no registry serves the 2.x API): an item
 * whose sub items are shown below it while it is expanded.
 */
package com.chad.library.adapter.base.entity;

import java.util.List;

public interface IExpandable<T> {
    boolean isExpanded();

    void setExpanded(boolean expanded);

    List<T> getSubItems();

    int getLevel();
}
