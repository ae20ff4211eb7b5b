/*
 * Drives a short scale-and-lift animation on one view group plus a matching restore animation, and
 * swaps the host window's background between the two. The constructor records the view's height
 * once, after its first layout. setShowAnim uses that height to move the view up, and
 * setHiddenAnim moves it back down from the same offset. The two calls are meant to be paired,
 * show first and then hide. The view's context must be an Activity, because both calls cast it to
 * reach the window.
 */
package com.vellalix.products.viewmodel;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.alvovo.vellalix.R;

public class AnimateLayoutBase {
    private ViewGroup mCompleteBg;

    //view的高度
    private float fHeight;

    public AnimateLayoutBase(ViewGroup viewGroup) {
        this.mCompleteBg = viewGroup;
        // The listener reads the height at the first global layout and then removes itself, so
        // later size changes are not picked up. Until that layout runs, fHeight stays 0 and the
        // lift distance is 0.
        mCompleteBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                fHeight = mCompleteBg.getHeight();
                mCompleteBg.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    /**
     * 弹出时的动画
     */
    public void setShowAnim() {
        ((Activity) mCompleteBg.getContext()).getWindow().setBackgroundDrawableResource(R.drawable.shape_bg_black);
        // view的缩小并上移动画
        ObjectAnimator animSX = ObjectAnimator.ofFloat(mCompleteBg, "scaleX", 1.0f, 0.9f);
        animSX.setDuration(100);
        ObjectAnimator animSY = ObjectAnimator.ofFloat(mCompleteBg, "scaleY", 1.0f, 0.9f);
        animSY.setDuration(100);
        // The lift is 5% of the measured height, so a height of 800 px gives -40 px. Scale and
        // lift run together for 100 ms.
        ObjectAnimator animStX = ObjectAnimator.ofFloat(mCompleteBg, "translationY", 0.0F, -0.05f * fHeight);
        animStX.setDuration(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animSX, animStX, animSY);
        animatorSet.start();
    }

    /**
     * 隐藏时的动画
     */
    public void setHiddenAnim() {
        // view的还原动画
        ObjectAnimator animSX = ObjectAnimator.ofFloat(mCompleteBg, "scaleX", 0.9f, 1f);
        animSX.setDuration(100);
        ObjectAnimator animSY = ObjectAnimator.ofFloat(mCompleteBg, "scaleY", 0.9f, 1f);
        animSY.setDuration(100);
        // Starts from the same -5% offset that setShowAnim ends at, then restores scale 1 and
        // offset 0 over 100 ms.
        ObjectAnimator animStX = ObjectAnimator.ofFloat(mCompleteBg, "translationY", -0.05f * fHeight, 0F);
        animStX.setDuration(100);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animSX, animStX, animSY);
        animatorSet.start();
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            // The window background goes back to bg_gray_v2 only when the set ends, which undoes
            // the black background set in setShowAnim.
            @Override
            public void onAnimationEnd(Animator animation) {
                ((Activity) mCompleteBg.getContext()).getWindow().setBackgroundDrawableResource(R.color.bg_gray_v2);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

}
