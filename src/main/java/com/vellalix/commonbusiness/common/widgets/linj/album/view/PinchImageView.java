package com.vellalix.commonbusiness.common.widgets.linj.album.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * MatrixImageView that two fingers zoom. Its pinch mode tells the screen whether a gesture on it
 * belongs to the image: free at fitted size, scroll while one finger moves it, scale while it is
 * pinched or stays zoomed in.
 */
public class PinchImageView extends MatrixImageView {

    public static final int PINCH_MODE_FREE = 0;
    public static final int PINCH_MODE_SCROLL = 1;
    public static final int PINCH_MODE_SCALE = 2;

    private final ScaleGestureDetector mScaleDetector;
    private boolean mPinching;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScaleBegin(ScaleGestureDetector detector) {
                mPinching = true;
                startDrag();
                return true;
            }

            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }

            @Override
            public void onScaleEnd(ScaleGestureDetector detector) {
                mPinching = false;
            }
        });
    }

    public int getPinchMode() {
        if (mPinching || mScale > 1f) {
            return PINCH_MODE_SCALE;
        }
        return mDragging ? PINCH_MODE_SCROLL : PINCH_MODE_FREE;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        mScaleDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
