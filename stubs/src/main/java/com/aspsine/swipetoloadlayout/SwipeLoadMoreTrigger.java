/*
 * Plain stand-in for the SwipeToLoadLayout library (served by no registry here): a footer view
 * that SwipeToLoadLayout tells when the load-more starts.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeLoadMoreTrigger {
    void onLoadMore();
}
