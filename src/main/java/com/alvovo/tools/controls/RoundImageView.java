/*
 * Clips drawing to a circle. Each onDraw rebuilds one reused path as a circle centred in the view,
 * with a radius of half the shorter side. It clips the canvas to that circle and lets the image
 * view draw inside it.
 */
package com.alvovo.tools.controls;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * An ImageView that shows its image inside the largest circle the view holds.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        clipPath.reset();
        // For a 200 by 100 view the circle sits at (100, 50) with radius 50, so the strips left
        // and right of it stay blank.
        clipPath.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW);
        // Saving before the clip and restoring after keeps the circle from limiting later drawing
        // on the same canvas.
        canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
