package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * A wave line that follows the microphone volume while listening. setVolume sets the wave's
 * height; while isStop is true the line stays flat and stops redrawing.
 */
public class VoiceLineView extends View {
    /** 是否停止波动 */
    public boolean isStop = true;
    private int volume;
    private float phase;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public VoiceLineView(Context context) {
        this(context, null);
    }

    public VoiceLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3f);
        paint.setColor(Color.parseColor("#E53935"));
    }

    /**
     * Volume in 0..100 (larger values are capped); the wave's amplitude grows with it.
     */
    public void setVolume(int volume) {
        this.volume = Math.max(0, Math.min(100, volume));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth(), h = getHeight();
        float mid = h / 2f;
        path.reset();
        path.moveTo(0, mid);
        float amplitude = isStop ? 0 : (h / 2f - 2) * volume / 100f;
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * x / Math.max(1, w) * 3 + phase;
            path.lineTo(x, (float) (mid + amplitude * Math.sin(angle)));
        }
        canvas.drawPath(path, paint);
        if (!isStop) {
            phase += 0.3f;
            postInvalidateDelayed(50);
        }
    }
}
