/*
 * Plain stand-in for the SwipeToLoadLayout library (served by no registry here): the listener
 * SwipeToLoadLayout calls when a refresh starts.
 */
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
