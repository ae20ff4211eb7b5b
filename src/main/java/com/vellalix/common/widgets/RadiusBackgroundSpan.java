/*
 * A text span that draws its characters over a rounded-rectangle background of a fixed color,
 * widened by the corner radius on each side.
 */
package com.vellalix.common.widgets;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RadiusBackgroundSpan extends ReplacementSpan {


    private int mSize;
    private int mColor;
    private int mRadius;

    public RadiusBackgroundSpan(int color, int radius) {
        super();
        mColor = color;
        mRadius = radius;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {

        // Width is the text width plus one radius per side, e.g. 40 px of text and radius 6 gives
        // 52; draw reuses this stored value, so it relies on getSize having run first.
        mSize = (int) (paint.measureText(text, start, end) + mRadius * 2);
        return mSize;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {


        // The background spans from ascent to descent around baseline y; the paint color is
        // swapped for the fill and restored before the text is drawn one radius in from x.
        int textColor = paint.getColor();
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        RectF rect = new RectF(x, y + paint.ascent(), x + mSize, y + paint.descent());
        canvas.drawRoundRect(rect, mRadius, mRadius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + mRadius, y, paint);
    }
}
