/*
 * Callback interface with one no-argument method, onPageFinish, that returns nothing.
 */
package com.vellalix.common.base.draglistener;

public interface OnDragFinishListener {
    void onPageFinish();
}
