package com.vellalix.common.tools;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Lets a floating view be dragged inside its parent and, when let go, snaps it to the nearer side
 * edge. A touch that does not move past the touch slop is a click.
 */
public class OnMoveViewTouchListener implements View.OnTouchListener {

    private final int touchSlop;
    /**
     * Left limit in px: the view is kept right of it and snaps to it on the left side.
     */
    private final int left;

    private float downRawX;
    private float downRawY;
    private float startX;
    private float startY;
    private boolean dragging;

    public OnMoveViewTouchListener(Context context, int left) {
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        this.left = left;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        View parent = (View) v.getParent();
        if (parent == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = v.getX();
                startY = v.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true;
                }
                if (dragging) {
                    v.setX(clamp(startX + dx, left, parent.getWidth() - v.getWidth()));
                    v.setY(clamp(startY + dy, 0, parent.getHeight() - v.getHeight()));
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    snapToEdge(v, parent);
                } else {
                    v.performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    snapToEdge(v, parent);
                }
                dragging = false;
                return true;
            default:
                return false;
        }
    }

    /**
     * A view whose centre is left of the middle between the left limit and the parent's right edge
     * goes to the left limit, any other to the right edge.
     */
    private void snapToEdge(View v, View parent) {
        float center = v.getX() + v.getWidth() / 2f;
        if (center < (left + parent.getWidth()) / 2f) {
            v.setX(left);
        } else {
            v.setX(parent.getWidth() - v.getWidth());
        }
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
