/*
 * Switches an activity's backgrounds around the back-and-zoom animation. BackAndZoomAnimator sets
 * the start flag before each run. When the shrinking run begins, the view gets the main background
 * color and the window gets the black shape. When the expanding run ends, the view turns
 * transparent and the window gets the default shape back.
 */
package com.vellalix.common.anim;

import android.animation.Animator;
import android.app.Activity;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.alvovo.vellalix.R;

public class BackAndZoomListener implements Animator.AnimatorListener {
    private View parent;
    /**
     * True for the shrinking run and false for the expanding run; it is set by the animator just
     * before it starts.
     */
    private boolean start;
    private Activity activity;

    public BackAndZoomListener(@NonNull Activity activity, @NonNull View parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public void setStart(boolean start) {
        this.start = start;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Acts only at the start of the shrinking run, so the dark backdrop is in place before the
        // view pulls back.
        if (start) {
            parent.setBackgroundColor(getColor(R.color.mainbg_v2));
            activity.getWindow().setBackgroundDrawableResource(R.drawable.shape_bg_black);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Acts only after the expanding run finishes, so the backdrop stays visible until the view
        // is back at full size.
        if (!start) {
            parent.setBackgroundColor(getColor(R.color.transparent));
            activity.getWindow().setBackgroundDrawableResource(R.drawable.shape_bg_default);
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private int getColor(@ColorRes int id) {
        return ContextCompat.getColor(activity, id);
    }
}
