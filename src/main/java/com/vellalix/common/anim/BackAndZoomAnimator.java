/*
 * Plays a press-in effect on a view and then reverses it. start scales the view to 90% and lifts
 * it by 5% of objHeight. end plays the same motion back to full size and position. Each run takes
 * 100 ms. Before each run, the shared BackAndZoomListener gets a direction flag so it can switch
 * the backgrounds at the right moment.
 */
package com.vellalix.common.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;

public class BackAndZoomAnimator {
    private BackAndZoomListener listener;
    private Object object;
    private int objHeight;

    /**
     * The object is cast to View for the listener, so a non-View argument throws
     * ClassCastException here.
     */
    public BackAndZoomAnimator(@NonNull Activity activity, @NonNull Object object, @NonNull int objHeight) {
        this.object = object;
        this.objHeight = objHeight;
        listener = new BackAndZoomListener(activity, (View) object);
    }

    /**
     * Scale and lift play together; with objHeight 1000 the view moves from 0 to -50 px while it
     * shrinks from 1.0 to 0.9.
     */
    public void start() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(object, "scaleX", 1f, 0.9f);
        objectAnimator1.setDuration(100);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(object, "scaleY", 1f, 0.9f);
        objectAnimator2.setDuration(100);
        ObjectAnimator translate = ObjectAnimator.ofFloat(object, "translationY", 0f, -0.05f*objHeight);
        translate.setDuration(100);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(objectAnimator1, translate, objectAnimator2);
        // The flag must be set before set.start(), because the listener reads it in
        // onAnimationStart to decide whether to darken the backgrounds.
        listener.setStart(true);
        set.removeListener(listener);
        set.addListener(listener);
        set.start();
    }

    /**
     * Exact reverse of start: with objHeight 1000 the view moves from -50 px back to 0 while it
     * grows from 0.9 to 1.0.
     */
    public void end() {
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(object, "scaleX", 0.9f, 1f);
        objectAnimator1.setDuration(100);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(object, "scaleY", 0.9f, 1f);
        objectAnimator2.setDuration(100);
        ObjectAnimator translate = ObjectAnimator.ofFloat(object, "translationY", -0.05f*objHeight, 0f);
        translate.setDuration(100);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(objectAnimator1, translate, objectAnimator2);
        // A false flag makes the listener restore the default backgrounds when this animation
        // ends, not when it starts.
        listener.setStart(false);
        set.removeListener(listener);
        set.addListener(listener);
        set.start();
    }
}
