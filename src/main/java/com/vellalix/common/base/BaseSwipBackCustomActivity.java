/*
 * Activity base in which a rightward fling that starts on the left half of the screen finishes the
 * page. `setContentView(layoutId, listener)` inflates the layout through the AtlasManager
 * inflater, stores the listener and creates the gesture detector. Touches reach the detector
 * through both the root view's touch listener and `dispatchTouchEvent`. `onDown` records a start
 * time that `onFling` checks. The activity is itself an `OnDragFinishListener` whose
 * `onPageFinish` calls `finish`, and `finish` applies the enter and exit animations.
 */
package com.vellalix.common.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;

import com.vellalix.common.base.draglistener.OnDragFinishListener;
import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.hotfix.atlas.AtlasManager;
import com.alvovo.vellalix.R;

public class BaseSwipBackCustomActivity extends BaseActivity implements
        GestureDetector.OnGestureListener, OnDragFinishListener {
    private GestureDetector gestureDetector;
    protected View view = null;
    private OnDragFinishListener onDragFinishListener;
    protected int enterAnim = R.anim.fade;
    protected int exitAnim = R.anim.right_push_out;
    private long startTime = 0;


    /**
     * Minimum rightward travel in pixels (`e2.getX() - e1.getX()`) and minimum absolute horizontal
     * velocity in pixels per second, both required for a fling to finish the page.
     */
    private int verticalMinDistance = 200;
    private int minVelocity = 200;

    @Override
    protected void onSubCreate(Bundle savedInstanceState) {
    }

    protected void setContentView(int layoutId,
                                  OnDragFinishListener onDragFinishListener) {
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater = AtlasManager.getBundlerLayoutInflater(inflater, this, layoutId);
        view = inflater.inflate(layoutId, null);
        setContentView(view);
        this.onDragFinishListener = onDragFinishListener;
        // The detector exists only after this call; until then `dispatchTouchEvent` skips it
        // because of its null check.
        gestureDetector = new GestureDetector(this, this);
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
        // Returning true keeps the detector tracking the gesture so that `onFling` can fire.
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
        // Flings within 50 ms of `onDown` and flings starting right of mid-screen are ignored.
        // Example: with width 1080, a start at raw x 100, a travel of 300 and a velocity of 800
        // pass every check and finish the page.
        boolean flag = false;
        if ((System.currentTimeMillis() - startTime) < 50)
            return flag;
        if (e1 != null && e2 != null) {
            if(e1.getRawX()>DisplayUtil.getWidthPixels(this)/2)
                return flag;
            if (e2.getX() - e1.getX() > verticalMinDistance
                    && Math.abs(velocityX) > minVelocity) {
                // Without a listener, a qualifying fling is not consumed.
                if (onDragFinishListener != null) {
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
        // The transition is posted to the UI thread after `finish`. Setting either animation id to
        // 0 or below skips it, and any failure is ignored.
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
     * Any exception during dispatch is printed, and the event is reported as consumed.
     */
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            if (gestureDetector != null)
                gestureDetector.onTouchEvent(ev);
            ret = super.dispatchTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            ret = true;
        }

        return ret;
    }

    /**
     * Lets the activity pass itself as the drag listener so that a swipe simply finishes it.
     */
    @Override
    public void onPageFinish() {
        finish();
    }

}
