/*
 * Lets the user drag the parent view down to dismiss it. A vertical drag past the touch slop with
 * little sideways motion is taken from the children and moves the parent's scroll position with
 * the finger. On release, the parent either animates back or slides down and then
 * OnFinishListener.onFinish is called. This works only while a listener is set and its canFinish
 * returns true; otherwise events get the normal RelativeLayout handling. mParentView and
 * viewHeight come from onLayout, and a Scroller driven through computeScroll performs both the
 * snap-back and the slide-out.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Scroller;

/**
 * 上下拉关闭 Activity 的控件
 */
public class TopOrBottomFinishLayout extends RelativeLayout {

    private int downX;
    private int downY;
    /**
     * Last raw Y seen, so each move scrolls by the step since the previous event rather than since
     * the down event.
     */
    private int tempY;
    private Scroller mScroller;
    private int mTouchSlop;
    private ViewGroup mParentView;
    private int viewHeight;
    /**
     * Set once the drag passes the slop test and cleared on release; until it is set, moves do not
     * scroll.
     */
    private boolean isSilding;
    /**
     * Decided on release. computeScroll checks it when the Scroller finishes to decide whether to
     * call onFinish.
     */
    private boolean isFinish;
    private OnFinishListener onFinishListener;

    public TopOrBottomFinishLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TopOrBottomFinishLayout(Context context, AttributeSet attrs,
                                   int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Touch slop is the system distance a finger may move before the motion counts as a drag.
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mScroller = new Scroller(context);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        //onFinishListener不为空且可以关闭界面，才执行拦截事件，否则直接交给子view处理
        if (null != onFinishListener && onFinishListener.canFinish())
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used so the parent's own scrolling does not shift
                    // the reference point.
                    downX = (int) ev.getRawX();
                    downY = (int) ev.getRawY();
                    tempY = downY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveY = (int) ev.getRawY();
                    // Intercepts only a mostly vertical drag: more than slop up or down and less
                    // than slop sideways. Either direction qualifies here, though only downward
                    // movement scrolls later.
                    if (Math.abs(moveY - downY) > mTouchSlop
                            && Math.abs((int) ev.getRawX() - downX) < mTouchSlop) {
                        //当手指拖动值大于mTouchSlop值时，认为应该进行滚动，拦截子控件的事件
                        return true;
                    }
                    break;
                default:
                    break;
            }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while canFinish holds keeps the rest of the gesture's events coming to
        // this view.
        boolean consume = true;
        //onFinishListener不为空且可以关闭界面，才执行拦截事件，否则直接交给子view处理
        if (null != onFinishListener) {
            if (onFinishListener.canFinish()) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        int moveY = (int) event.getRawY();
                        // When the finger moves down, deltaY is negative, and scrollBy with a
                        // negative y moves the parent's content down.
                        int deltaY = tempY - moveY;
                        tempY = moveY;
                        if (Math.abs(moveY - downY) > mTouchSlop
                                && Math.abs((int) event.getRawX() - downX) < mTouchSlop) {
                            isSilding = true;
                        }
                        //滑动方向向下时，才进行偏移
                        if (moveY - downY >= 0 && isSilding) {
                            mParentView.scrollBy(0, deltaY);//向下
                        }
                        break;

                    case MotionEvent.ACTION_UP:
                        isSilding = false;
                        // The finish threshold is a third of the height: with viewHeight 1200,
                        // scrollY -300 is above -400 and snaps back, while -500 slides out.
                        if (mParentView.getScrollY() > -viewHeight / 3) {
                            isFinish = false;
                            scrollOrigin();
                        } else {
                            isFinish = true;
                            scrollBottom();
                        }
                        break;

                    default:
                        break;
                }
            } else {
                consume = super.onTouchEvent(event);
            }

        } else {
            consume = super.onTouchEvent(event);
        }

        return consume;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
                            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Needs a ViewGroup parent and a first layout before any touch; the parent is the view
            // that moves.
            mParentView = (ViewGroup) getParent();
            viewHeight = this.getHeight();
        }
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    private void scrollBottom() {
        // Continuing the example, scrollY -500 gives dy 700. The animation goes from -500 by -699
        // to -1199, one pixel short of the full height, over 700 ms.
        int dy = viewHeight + mParentView.getScrollY();
        mScroller.startScroll(0, mParentView.getScrollY(), 0,
                -dy + 1, Math.abs(dy));
        postInvalidate();
    }

    private void scrollOrigin() {
        int dy = mParentView.getScrollY();
        mScroller.startScroll(0, mParentView.getScrollY(), 0, -dy,
                Math.abs(dy));
        postInvalidate();
    }

    @Override
    public void computeScroll() {
        // Each frame copies the Scroller's position to the parent and asks for another frame until
        // the animation ends.
        if (mScroller.computeScrollOffset()) {
            mParentView.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
            postInvalidate();
            // Only a completed slide-out triggers onFinish; with no listener, the content returns
            // to the origin instead.
            if (mScroller.isFinished() && isFinish) {
                if (null != onFinishListener) {
                    onFinishListener.onFinish();
                } else {
                    scrollOrigin();
                    isFinish = false;
                }
            }
        }
    }

    /**
     * 控件关闭的回调接口
     */
    public interface OnFinishListener {

        /**
         * 判断控件能否关闭
         *
         * @return true 可以关闭， false 不可以
         */
        boolean canFinish();

        /**
         * 在控件已消失隐藏时候执行
         */
        void onFinish();

    }
}
