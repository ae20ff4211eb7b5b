/*
 * Flies a round 40 dp copy of a product image along a quadratic Bezier curve from a given point to
 * endView inside layout_main, then pulses endView. addShopCartEvent builds the start, end and
 * control points, adds the image to the container and moves it with a ValueAnimator driven by
 * BezierTypeEvaluator. When the flight ends, it removes the image and notifies the listener, and
 * endView then scales from 0.6 back to full size. Each call adds and later removes its own image
 * view.
 */
package com.vellalix.common.widgets.addshopartanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;

import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.common.widgets.RoundCornerImageView;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.teldalia.webpimgloader.ImageLoader;

public class AddShopCartAnimator {

    private ViewGroup layout_main;
    private View endView;


    public AddShopCartAnimator(ViewGroup layout_main,View endView){
        this.layout_main = layout_main;
        this.endView = endView;
    }


    public void addShopCartEvent(int pointX,int pointY, int headHeight,String logoUrl, final onAnimationEndListener listener, final int productNumber){
        int[] location = new int[2];
        endView.getLocationInWindow(location);
        final PointF startP = new PointF();
        PointF endP = new PointF();
        PointF controlP = new PointF();
        Context context = layout_main.getContext();
        // Subtracting 20 dp, half the 40 dp image size, centres the image on the given point;
        // headHeight is taken off both y values, so y is measured from that offset instead of the
        // window top.
        startP.x = pointX - DisplayUtil.dip2px(context, 20);
        startP.y = pointY - DisplayUtil.dip2px(context, 20) - headHeight;
        endP.x = location[0];
        endP.y = location[1] - headHeight;
        // With the control point at the end x and the start y, the path leaves the start moving
        // horizontally and reaches endView moving vertically.
        controlP.x = endP.x;
        controlP.y = startP.y;
        final RoundCornerImageView imageView = new RoundCornerImageView(context);
        // The view is added before its size is set, because addView gives it the layout params
        // that the width and height lines below change.
        layout_main.addView(imageView);
        if (StringUtil.isEmpty(logoUrl)){
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.ic2_default));
        }
        else{
            ImageLoader.getInstance().display(logoUrl, imageView);
        }
        imageView.setCRadius(DisplayUtil.dip2px(context,20));
        imageView.getLayoutParams().width = DisplayUtil.dip2px(context,40);
        imageView.getLayoutParams().height = DisplayUtil.dip2px(context,40);
        imageView.setVisibility(View.VISIBLE);
        imageView.setX(startP.x);
        imageView.setY(startP.y);
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new BezierTypeEvaluator(controlP),startP, endP);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                PointF pointF = (PointF) animation.getAnimatedValue();
                imageView.setX(pointF.x);
                imageView.setY(pointF.y);
            }
        });

        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                imageView.setVisibility(View.GONE);
                layout_main.removeView(imageView);
                if (listener != null){
                    listener.updateShopCartNumber(productNumber);
                }
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }

        });
        ObjectAnimator oa1 = new ObjectAnimator();
        ObjectAnimator animator1 = oa1.ofFloat(endView,"scaleX",0.6f,1.0f);
        ObjectAnimator oa2 = new ObjectAnimator();
        ObjectAnimator animator2 = oa2.ofFloat(endView,"scaleY",0.6f,1.0f);
        animator1.setInterpolator(new AccelerateInterpolator());
        animator2.setInterpolator(new AccelerateInterpolator());
        AnimatorSet set = new AnimatorSet();
        // The flight plays first, then both scale animators together; setDuration on the set
        // applies to every child, so the whole sequence takes 1600 ms.
        set.play(animator1).with(animator2).after(valueAnimator);
        set.setDuration(800);
        set.start();
    }

    public interface onAnimationEndListener{
        void updateShopCartNumber(int productNumber);
    }
}
