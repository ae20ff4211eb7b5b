/*
 * Callbacks for showing and closing the back-and-zoom animation.
 */
package com.vellalix.common.anim;

public interface OnBackAndZoomAnimListener {
    void onShowAnim();

    void onCloseAnim();
}
