/*
 * Animator evaluator that places a point on a quadratic Bezier curve from the start value to the
 * end value, bent by one fixed control point.
 */
package com.vellalix.common.widgets.addshopartanimator;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

public class BezierTypeEvaluator implements TypeEvaluator<PointF> {

    private PointF mControllPoint;

    public BezierTypeEvaluator(PointF mControllPoint) {
        this.mControllPoint = mControllPoint;
    }

    // Quadratic Bezier curve through the control point
    @Override
    public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
        // Each coordinate is (1-t)^2 start + 2t(1-t) control + t^2 end. At fraction 0.5, with
        // start (0,0), control (100,0) and end (100,100), that gives (75,25). A new PointF is
        // returned on every call.
        PointF pointF = new PointF();
        pointF.x = (1 - fraction) * (1 - fraction) * startValue.x
                + 2 * fraction * (1 - fraction) * mControllPoint.x
                + fraction * fraction * endValue.x;
        pointF.y = (1 - fraction) * (1 - fraction) * startValue.y
                + 2 * fraction * (1 - fraction) * mControllPoint.y
                + fraction * fraction * endValue.y;
        return pointF;
    }
}
