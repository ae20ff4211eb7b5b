/*
 * Plain stand-in for BaseRecyclerViewAdapterHelper 2.x (no registry serves the 2.x API): an item
 * that names the view type it is shown with.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
