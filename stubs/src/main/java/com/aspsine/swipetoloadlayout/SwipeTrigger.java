/*
 * Plain stand-in for the SwipeToLoadLayout library (served by no registry here): what a header or
 * footer hears while it is dragged. y is the offset of the content: positive while pulling down
 * (refresh), negative while pulling up (load more).
 */
package com.aspsine.swipetoloadlayout;

public interface SwipeTrigger {
    void onPrepare();

    void onMove(int y, boolean isComplete, boolean automatic);

    void onRelease();

    void onComplete();

    void onReset();
}
