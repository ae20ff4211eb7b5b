/*
 * Plain stand-in for the SwipeToLoadLayout library (served by no registry here): the listener
 * SwipeToLoadLayout calls when a load-more starts.
 */
package com.aspsine.swipetoloadlayout;

public interface OnLoadMoreListener {
    void onLoadMore();
}
