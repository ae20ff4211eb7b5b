/*
 * Base pay activity where a rightward, mostly horizontal fling starting on the left half of the
 * screen finishes the page. Its checks are stricter than the plain swipe variant: at least 150 ms
 * since `onDown`, a vertical drift under 100 pixels, and a `canFinish` hook. The layout is
 * inflated with a plain `LayoutInflater`. The activity is not itself a drag listener, so the
 * caller of `setContentView(layoutId, listener)` must supply one, or swipes never finish the page.
 * Payment callbacks are empty hooks.
 */
package com.vellalix.common.base;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.vellalix.common.base.draglistener.OnDragFinishListener;
import com.vellalix.common.tools.DisplayUtil;
import com.alvovo.vellalix.R;

public class BaseSwipBackPayActivity extends BasePayActivity implements
        GestureDetector.OnGestureListener {
    private GestureDetector gestureDetector;
    protected View view = null;
    private OnDragFinishListener onDragFinishListener;
    protected int enterAnim = R.anim.fade;
    protected int exitAnim = R.anim.right_push_out;
    private long startTime = 0;


    private int verticalMinDistance = 200;
    /**
     * Upper bound on vertical travel `|e2.getY() - e1.getY()|` for a fling to count.
     */
    private int velocityYMaxDistance = 100;
    private int minVelocity = 200;

    protected void setContentView(int layoutId,
                                  OnDragFinishListener onDragFinishListener) {
        // The listener and detector are set before inflating, so they exist once the view receives
        // touches.
        this.onDragFinishListener = onDragFinishListener;
        gestureDetector = new GestureDetector(this, this);
        view = LayoutInflater.from(this).inflate(layoutId, null);
        setContentView(view);
        view.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint("ClickableViewAccessibility")
            public boolean onTouch(View v, MotionEvent event) {
                return gestureDetector.onTouchEvent(event);

            }
        });
    }


    @Override
    public void reload() {

    }


    @Override
    public boolean onDown(MotionEvent e) {
        startTime = System.currentTimeMillis();
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }


    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, final float velocityX, float velocityY) {
        boolean flag = false;
        if (e1 != null && e2 != null) {
            // The time check runs only when both events are present.
            if((System.currentTimeMillis() - startTime) < 150)
                return flag;
            if(e1.getRawX()>DisplayUtil.getWidthPixels(this)/2){
                return flag;
            }
            // Example: a travel of 250 in x, 80 in y and a velocity of 500 finish the page; the
            // same fling with 120 in y is rejected.
            if (e2.getX() - e1.getX() > verticalMinDistance
                    && Math.abs(e2.getY() - e1.getY()) < velocityYMaxDistance
                    && Math.abs(velocityX) > minVelocity) {
                // `canFinish` lets a subclass veto the swipe; when it is vetoed, the fling is
                // reported as not consumed.
                if (onDragFinishListener != null && canFinish()) {
                    onDragFinishListener.onPageFinish();
                    flag = true;
                }
            }

        }
        return flag;
    }


    @Override
    public void finish() {
        super.finish();
        mContext.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (enterAnim > 0 && exitAnim > 0) {
                    try {
                        overridePendingTransition(enterAnim, exitAnim);
                    }catch (Exception e){
                    }
                }

            }
        });

    }

    /**
     * Unlike the plain swipe variant, exceptions here are not caught and propagate to the caller.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        if (gestureDetector != null)
            gestureDetector.onTouchEvent(ev);
        ret = super.dispatchTouchEvent(ev);

        return ret;
    }

    /**
     * 支付成功
     */
    @Override
    public void onPaymentSuccess(int errcode, String errstr) {

    }

    /**
     * 支付失败
     */
    @Override
    public void onPaymentFailed(int errcode, String errstr) {

    }

    /**
     * 拖动是否可以销毁页面
     */
    public boolean canFinish(){
        // Subclasses override this to return false where a swipe must not close the page.
        return true;
    }

}
