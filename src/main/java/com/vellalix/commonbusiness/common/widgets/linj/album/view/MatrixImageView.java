/*
 * Shows an image through one matrix that maps drawable pixels to view pixels. fit() resets that
 * matrix to a centred fit and sets mScale to 1 whenever the drawable or the view size changes.
 * zoomBy() scales around a point within the range 1 to MAX_SCALE and then calls keepInside(),
 * which shifts the image back into place. onTouchEvent() passes every event to the tap detector
 * and pans while mDragging is set. startDrag() and stopDrag() keep that flag and OnMovingListener
 * in step for subclasses.
 */
package com.vellalix.commonbusiness.common.widgets.linj.album.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Album image drawn through a matrix: fitted to the view, moved by one finger while it is larger
 * than the view (the pager is told through OnMovingListener so it does not turn the page), zoomed
 * to twice and back by a double tap; a single tap is a click.
 */
public class MatrixImageView extends AppCompatImageView {

    public interface OnMovingListener {
        void startDrag();

        void stopDrag();
    }

    public interface OnSingleTapListener {
        void onSingleTap();
    }

    /**
     * Measured in mScale units: 4 means four times the fitted size.
     */
    protected static final float MAX_SCALE = 4f;
    protected static final float DOUBLE_TAP_SCALE = 2f;

    protected final Matrix mMatrix = new Matrix();
    /** Zoom relative to the fitted size (1 = fitted). */
    protected float mScale = 1f;
    private float mLastX;
    private float mLastY;
    protected boolean mDragging;
    private OnMovingListener mMovingListener;
    private final GestureDetector mGestureDetector;

    public MatrixImageView(Context context) {
        this(context, null);
    }

    public MatrixImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setImageMatrix only takes effect with the MATRIX scale type.
        setScaleType(ScaleType.MATRIX);
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed in, the factor 1/mScale brings the image back to fitted size (mScale
                // 3 gives 1/3, target 1). At fitted size it doubles, centred on the tapped point.
                zoomBy(mScale > 1f ? 1f / mScale : DOUBLE_TAP_SCALE, e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnMovingListener(OnMovingListener listener) {
        mMovingListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // The superclass constructor can call setImageDrawable before the field initialisers run,
        // when mMatrix is still null.
        if (mMatrix != null) {
            fit();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        fit();
    }

    /** Puts the image at fitted size in the middle of the view. */
    protected void fit() {
        Drawable d = getDrawable();
        mMatrix.reset();
        mScale = 1f;
        // Until the view and the drawable both have sizes, the matrix stays identity;
        // onSizeChanged runs fit() again after layout.
        if (d != null && getWidth() > 0 && getHeight() > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            mMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        }
        setImageMatrix(mMatrix);
    }

    /** Zooms by factor round (px, py), kept between fitted size and MAX_SCALE. */
    protected void zoomBy(float factor, float px, float py) {
        // At mScale 3, a factor of 2 aims for 6, which is clamped to 4, so the matrix scales by
        // only 4/3. A pinch factor of 0.5 at mScale 1.5 aims for 0.75, which is clamped to 1.
        float target = Math.max(1f, Math.min(MAX_SCALE, mScale * factor));
        factor = target / mScale;
        mScale = target;
        mMatrix.postScale(factor, factor, px, py);
        keepInside();
    }

    protected RectF imageRect() {
        Drawable d = getDrawable();
        // Maps the drawable bounds into view coordinates; with no drawable the result is an empty
        // rectangle at the origin.
        RectF r = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        mMatrix.mapRect(r);
        return r;
    }

    /** Moves the image back so that it covers the view where it can, and is centred where not. */
    protected void keepInside() {
        RectF r = imageRect();
        float dx = 0;
        float dy = 0;
        // An image narrower than the view is centred: view 1080, width 800, left 50 gives dx = 140
        // - 50 = 90. A wider image only has a gap at one edge closed.
        if (r.width() <= getWidth()) {
            dx = (getWidth() - r.width()) / 2 - r.left;
        } else if (r.left > 0) {
            dx = -r.left;
        } else if (r.right < getWidth()) {
            dx = getWidth() - r.right;
        }
        if (r.height() <= getHeight()) {
            dy = (getHeight() - r.height()) / 2 - r.top;
        } else if (r.top > 0) {
            dy = -r.top;
        } else if (r.bottom < getHeight()) {
            dy = getHeight() - r.bottom;
        }
        mMatrix.postTranslate(dx, dy);
        setImageMatrix(mMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true claims the whole gesture, so later MOVE and UP events still reach this
        // view.
        mGestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastX = event.getX();
                mLastY = event.getY();
                // A drag starts only when the image is zoomed in, so at fitted size swipes are
                // left to the pager.
                if (mScale > 1f) {
                    startDrag();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // With two fingers down the image is not panned; the last position is still
                // updated so the next one-finger move does not jump.
                if (mDragging && event.getPointerCount() == 1) {
                    mMatrix.postTranslate(event.getX() - mLastX, event.getY() - mLastY);
                    keepInside();
                }
                mLastX = event.getX();
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stopDrag();
                break;
            default:
                break;
        }
        return true;
    }

    protected void startDrag() {
        mDragging = true;
        if (mMovingListener != null) {
            mMovingListener.startDrag();
        }
    }

    protected void stopDrag() {
        // The listener hears stopDrag only after a startDrag, so its calls stay paired.
        if (mDragging && mMovingListener != null) {
            mMovingListener.stopDrag();
        }
        mDragging = false;
    }
}
