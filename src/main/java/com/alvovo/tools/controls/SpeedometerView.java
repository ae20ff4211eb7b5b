/*
 * Draws a speedometer dial: an outer circle, a pointer dot on it, a thick inner ring with tick
 * marks and labels, and the current value as text in the middle. onMeasure fixes the geometry:
 * radius is half the width and the center is at (radius, radius). onDraw reads that geometry
 * together with the range, speed and tick list, so drawing depends on measurement having run.
 * Setters change the range, speed, ticks or colors and call invalidate to redraw. animateSpeed and
 * animateTo move the speed through a ValueAnimator whose updates go through setSpeed, and values
 * map onto a 210-degree arc that starts at 165 degrees clockwise from the positive x axis.
 */
package com.alvovo.tools.controls;

import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.alvovo.tools.utils.StringUtil;

import java.util.Iterator;
import java.util.List;

/**
 * 仪表盘
 */
public class SpeedometerView extends View {
    // Default values
    private static final int DEFAULT_START_VALUE = 0;
    private static final int DEFAULT_END_VALUE = 1000;
    private static final int DEFAULT_TICK_COUNT = 6;
    // Paints
    private Paint outCirclePaint;
    private Paint inCirclePaint;
    private TextPaint textPaint;
    private Paint calibrationPaint;
    private Paint pointerPaint;
    // View dimensions
    private int viewWidth;
    private int viewHeight;
    /**
     * Set in onMeasure to half the width, and every drawing step is positioned from it, so it is
     * zero until the view is measured.
     */
    private int radius;
    private int halfWidth;
    // Speed range and position
    private int startValue = DEFAULT_START_VALUE;
    private int endValue = DEFAULT_END_VALUE;
    /**
     * setSpeed accepts any non-negative value, so this may lie outside the range; only the pointer
     * angle clamps it, and only at the upper end.
     */
    private double speed = startValue;
    /**
     * Optional custom tick values; when null or empty, onDraw falls back to tickCount + 1 evenly
     * spaced ticks.
     */
    private List<Integer> progressList;
    /**
     * Number of intervals in the default tick layout.
     */
    private int tickCount = DEFAULT_TICK_COUNT;

    public SpeedometerView(Context context) {
        super(context);
        initPaints();
    }

    public SpeedometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Leaves two outer stroke widths inside the view edge; e.g. radius 200 with a 6 px stroke
        // gives 200 - 12 = 188.
        float tempRadius = radius - outCirclePaint.getStrokeWidth() * 2;
        // draw outCircle
        canvas.save();
        canvas.translate(radius, radius);
        canvas.drawCircle(0, 0, tempRadius, outCirclePaint);
        canvas.restore();
        // draw pionter
        canvas.save();
        canvas.translate(radius, radius);
        // Speeds above endValue pin the pointer at the arc end; e.g. range 0..1000 with speed 1500
        // uses 1000.
        double currentSpeed = speed > endValue ? endValue - startValue : speed - startValue;
        // Speed 500 of 0..1000 gives 500 * 210 / 1000 + 165 = 270 degrees, straight up because the
        // canvas y axis points down.
        float angle = (float) (currentSpeed * 210 / (endValue - startValue) + 165);
        canvas.rotate(angle);
        canvas.drawPoint(tempRadius, 0, pointerPaint);
        canvas.restore();
        // draw innerCircle
        inCirclePaint.setStrokeWidth(radius / 12);
        canvas.save();
        canvas.translate(radius, radius);
        canvas.drawCircle(0, 0, radius * 9 / 10 - outCirclePaint.getStrokeWidth() * 2, inCirclePaint);
        canvas.restore();
        // outer edge of the inner ring, where the tick lines start
        int offset = (int) (radius + (radius * 9 / 10 - outCirclePaint.getStrokeWidth() * 2) + 0.5f * inCirclePaint.getStrokeWidth());
        if (progressList != null && progressList.size() != 0) {
            for (Integer value : progressList) {
                canvas.save();
                // The arithmetic is on ints, so the angle is truncated: value 250 in 0..1000 gives
                // 52500 / 1000 = 52, so 217 degrees. Rotating about the center turns the
                // horizontal line at y = radius into a radial one.
                canvas.rotate((value - startValue) * 210 / (endValue - startValue) + 165, radius, radius);
                // The tick runs inward from the ring's outer edge by one ring width, so it spans
                // the ring.
                canvas.drawLine(offset, radius, offset - inCirclePaint.getStrokeWidth(), radius, calibrationPaint);
                // text
                drawTickLabel(canvas, value);
                // Also undoes the extra rotation that drawTickLabel applies.
                canvas.restore();
            }
        } else {
            for (int i = 0; i < tickCount + 1; i++) {
                canvas.save();
                // The step is fixed at 35 degrees, so with the default six intervals the seven
                // ticks run from 165 to 375 degrees, the whole arc.
                canvas.rotate(i * 35 + 165, radius, radius);
                canvas.drawLine(offset, radius, offset - inCirclePaint.getStrokeWidth(), radius, calibrationPaint);
                // Divides before rounding in int arithmetic: range 0..1000 with six intervals
                // gives labels 0, 166, 333, 500, 666, 833, 1000. This local shadows the field,
                // which is why the speed text below uses this.speed.
                int speed = startValue + Math.round((endValue - startValue) * i / tickCount);
                // text
                drawTickLabel(canvas, speed);
                canvas.restore();
            }
        }
        // speed text
        canvas.save();
        canvas.translate(radius, radius);
        // The size is a third of the radius, or a quarter once the speed exceeds 1,000,000. It is
        // set here because the tick labels left the shared paint at 10dp.
        textPaint.setTextSize(radius / (this.speed > 1000000 ? 4 : 3));
        // The speed is truncated to int for display, so 99.9 shows 99; measuring the text first
        // centers it horizontally, with its baseline on the dial center.
        float width = textPaint.measureText(formatSpeedText((int) this.speed));
        canvas.drawText(formatSpeedText((int) this.speed), -width / 2, 0, textPaint);
        canvas.restore();
    }

    /**
     * Runs inside the caller's save/restore with the canvas already rotated to the tick angle. The
     * extra 90 degrees turns the frame's negative y axis onto the tick direction. Text drawn at y
     * = offset therefore sits on that line at radius - offset from the center, centered across it,
     * with its baseline one ring width inside the ring's inner edge.
     */
    private void drawTickLabel(Canvas canvas, int value) {
        int offset = (int) (radius * 0.1 + inCirclePaint.getStrokeWidth() * 1.5 + outCirclePaint.getStrokeWidth() * 2);
        // A fixed 10dp size on the shared paint, which onDraw resets before drawing the speed.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
        canvas.rotate(90, radius, radius);
        String text = formatTickText(value);
        float textWidth = textPaint.measureText(text);
        canvas.drawText(text, radius - textWidth / 2, offset, textPaint);
    }

    /**
     * Gets the current speed.
     *
     * @return Returns the current speed value.
     */
    public double getSpeed() {
        return speed;
    }

    /**
     * Sets the given speed.
     *
     * @param speed
     */
    public void setSpeed(double speed) {
        // Only negative values are rejected here; values outside startValue..endValue are stored
        // as given.
        if (speed < 0) {
            throw new IllegalArgumentException("Non-positive value specified as a speed.");
        }

        this.speed = speed;

        // Schedules onDraw; each animation frame also arrives through this call.
        this.invalidate();
    }

    /**
     * @TargetApi(11)
     * Method to perform a custom positions animations with a given
     * time delay.
     *
     * @param speed
     * @param animationDuration
     * @param animationDelay
     * @return Returns the reference of the used animator.
     */
    @TargetApi(11)
    public ValueAnimator animateSpeed(double speed, long animationDuration, long animationDelay) {
        if (speed < 0) {
            throw new IllegalArgumentException("Non-positive value specified as a speed.");
        }
        // Interpolates linearly from the current speed to the target; e.g. from 0 to 800, fraction
        // 0.25 gives 200. The fraction comes from the animator's own interpolator.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(
                new TypeEvaluator<Double>() {
                    @Override
                    public Double evaluate(float fraction, Double startValue, Double endValue) {
                        return interpolate(fraction, startValue, endValue);
                    }

                    public Double interpolate(float t, Double start, Double end) {
                        return start + t * (end - start);
                    }
                },
                getSpeed(), speed
        );
        valueAnimator.setDuration(animationDuration);
        valueAnimator.setStartDelay(animationDelay);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                Double animatedValue = (Double) valueAnimator.getAnimatedValue();

                // Animated values below startValue are raised to it before being applied.
                if (animatedValue != null && animatedValue < startValue) {
                    animatedValue = (double) startValue;
                }
                setSpeed(animatedValue);
            }
        });
        // Starts at once, and the returned animator lets the caller cancel it or add listeners.
        valueAnimator.start();

        return valueAnimator;
    }

    /**
     * @TargetApi(11)
     * Method to perform the animation to a custom speed.
     * Includes a delay time of 200ms.
     *
     * @param speed
     * @param animated
     */
    @TargetApi(11)
    public ValueAnimator animateTo(double speed, boolean animated) {
        // Stricter than setSpeed: any target below the range start is rejected, not only negative
        // values.
        if (speed < startValue) {
            throw new IllegalArgumentException("progress values must be greater than start values.");
        }

        if (!animated) {
            // Sets the speed at once, then still starts a zero-duration animator from the new
            // speed to itself, so both paths return an animator.
            setSpeed(speed);
            return animateSpeed(speed, 0, 0);
        }
        // The animated path runs for 1500 ms after a 200 ms delay.
        return animateSpeed(speed, 1500, 200);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only the width spec's size is used; the height spec is ignored and the height is derived
        // from the width.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        // 0.2617993877991494 rad = 15 degrees
        viewHeight = (int) ((Math.tan(0.2617993877991494) + 1) * viewWidth / 2.0);
        halfWidth = viewWidth / 2;
        radius = halfWidth;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * Removes out-of-range values from the given list itself through its iterator, so the list
     * must support removal, and the caller's list is changed and kept. If any values remain,
     * startValue and endValue are appended even when already present. A null list, or one that
     * ends up empty, makes onDraw use the default ticks.
     */
    public void setPorogress(List<Integer> progressList) {
        this.progressList = progressList;
        if (this.progressList != null) {
            for (Iterator<Integer> iterator = this.progressList.iterator(); iterator.hasNext(); ) {
                Integer progress = iterator.next();
                if (progress > endValue || progress < startValue) {
                    iterator.remove();
                }
            }
            if (!this.progressList.isEmpty()) {
                this.progressList.add(startValue);
                this.progressList.add(endValue);
            }
        }
        invalidate();
    }

    /**
     * Set start and end values for the speedometer.
     *
     * @param start value
     * @param end   value
     */
    public void setRange(int start, int end) {
        // Zero is accepted as a bound; negative bounds are rejected, and so is any start not below
        // end, which keeps endValue - startValue, the divisor in onDraw, positive.
        if (start < 0 || end < 0) {
            throw new IllegalArgumentException("Start and end values must be greater than zero.");
        }

        if (start >= end) {
            throw new IllegalArgumentException("End values must be greater than start values.");
        }

        // An existing tick list is not filtered again against the new range.
        startValue = start;
        endValue = end;

        invalidate();
    }

    /**
     * Each color setter changes one paint and then redraws.
     */
    public void setOutCircleColor(int color) {
        outCirclePaint.setColor(color);
        invalidate();
    }

    public void setInCircleColor(int color) {
        inCirclePaint.setColor(color);
        invalidate();
    }

    public void setCalibrationColor(int color) {
        calibrationPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    private void initPaints() {
        // Uses a hardware layer on API 11 and above, but not in the layout editor preview.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            if (!isInEditMode()) {
                setLayerType(LAYER_TYPE_HARDWARE, null);
            }
        }
        outCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outCirclePaint.setStyle(Paint.Style.STROKE);
        // Stroke widths are in dp scaled by display density; e.g. 3dp at density 2 is 6 px.
        outCirclePaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        outCirclePaint.setColor(Color.argb(200, 255, 255, 255));

        inCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        inCirclePaint.setStyle(Paint.Style.STROKE);
        // onDraw replaces this width with radius / 12 on every draw.
        inCirclePaint.setStrokeWidth(12 * getResources().getDisplayMetrics().density);
        inCirclePaint.setColor(Color.argb(125, 255, 255, 255));

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);

        calibrationPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        calibrationPaint.setStyle(Paint.Style.STROKE);
        calibrationPaint.setColor(Color.WHITE);
        calibrationPaint.setStrokeWidth(1 * getResources().getDisplayMetrics().density);

        pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(Color.WHITE);
        // The pointer is drawn with drawPoint, so this stroke width sets the dot's size.
        pointerPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
    }

    /**
     * Values below 10000 are shown as digits and larger ones in units of 万: 50000 gives 5万, 15000
     * passes 1.5 to formatOneDecimal, and 12345 passes 1.2345 to formatDecimal. 10000000 shows as
     * 1000万, anything above it as >1000万, and negative values give an empty string.
     */
    private String formatSpeedText(int value) {
        String text = "";
        if (value >= 0 && value < 10000) {
            text = String.valueOf(value);
        } else if (value >= 10000 && value < 10000000) {
            if (value % 10000 == 0) {
                text = value / 10000 + "万";
            } else {
                double relValue = value / 10000.0;
                if (value % 1000 == 0) {
                    text = StringUtil.formatOneDecimal(relValue) + "万";
                } else {
                    text = StringUtil.formatDecimal(relValue) + "万";
                }
            }
        } else if (value == 10000000) {
            text = "1000万";
        } else if (value > 10000000) {
            text = ">1000万";
        }
        return text;
    }

    /**
     * Applies the same rules as formatSpeedText to tick values.
     */
    private String formatTickText(int value) {
        String text = "";
        if (value >= 0 && value < 10000) {
            text = String.valueOf(value);
        } else if (value >= 10000 && value < 10000000) {
            if (value % 10000 == 0) {
                text = value / 10000 + "万";
            } else {
                double relValue = value / 10000.0;
                if (value % 1000 == 0) {
                    text = StringUtil.formatOneDecimal(relValue) + "万";
                } else {
                    text = StringUtil.formatDecimal(relValue) + "万";
                }
            }
        } else if (value == 10000000) {
            text = "1000万";
        } else if (value > 10000000) {
            text = ">1000万";
        }
        return text;
    }
}
