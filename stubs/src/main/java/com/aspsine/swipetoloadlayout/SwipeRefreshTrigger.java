/*
 * Plain stand-in for the SwipeToLoadLayout library (served by no registry here): a header view
 * that SwipeToLoadLayout tells when the refresh starts.
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeRefreshTrigger {
    void onRefresh();
}
