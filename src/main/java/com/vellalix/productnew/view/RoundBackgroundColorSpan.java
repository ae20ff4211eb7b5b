package com.vellalix.productnew.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.style.ReplacementSpan;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * 圆角背景标签：把一段文字（如促销标签、"默认地址"）画成带圆角背景色的小标签，放在商品名称或地址前面。
 * The span replaces the characters it covers with the tag: the text in the text colour over a
 * rounded rectangle in the background colour, vertically centred on the line.
 */
public class RoundBackgroundColorSpan extends ReplacementSpan {

    /** Tag text size and corner radius of the short form, in sp and dp. */
    private static final float DEFAULT_TEXT_SIZE_SP = 10f;
    private static final float DEFAULT_RADIUS_DP = 2f;
    /** Inner padding left/right of the tag text and the gap after the tag, in dp. */
    private static final float PADDING_DP = 3f;
    private static final float MARGIN_DP = 4f;

    private final int bgColor;
    private final int textColor;
    private final String text;
    private final float textSize;
    private final float radius;
    private final float padding;
    private final float margin;

    public RoundBackgroundColorSpan(Context context, @ColorRes int bgColorRes, @ColorRes int textColorRes,
                                    String text) {
        this(context, bgColorRes, textColorRes, text, DEFAULT_TEXT_SIZE_SP, DEFAULT_RADIUS_DP, true);
    }

    /**
     * @param textSize  size of the tag text
     * @param radius    corner radius of the background
     * @param scaled    true: textSize is in sp and radius in dp; false: both are pixels
     */
    public RoundBackgroundColorSpan(Context context, @ColorRes int bgColorRes, @ColorRes int textColorRes,
                                    String text, float textSize, float radius, boolean scaled) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.bgColor = ContextCompat.getColor(context, bgColorRes);
        this.textColor = ContextCompat.getColor(context, textColorRes);
        this.text = text;
        this.textSize = scaled ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, dm) : textSize;
        this.radius = scaled ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radius, dm) : radius;
        this.padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP, dm);
        this.margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, MARGIN_DP, dm);
    }

    private String tagText(CharSequence source, int start, int end) {
        return text != null ? text : source.subSequence(start, end).toString();
    }

    private Paint tagPaint(Paint paint) {
        Paint p = new Paint(paint);
        p.setTextSize(textSize);
        return p;
    }

    @Override
    public int getSize(@NonNull Paint paint, CharSequence source, int start, int end, Paint.FontMetricsInt fm) {
        return Math.round(tagPaint(paint).measureText(tagText(source, start, end)) + 2 * padding + margin);
    }

    @Override
    public void draw(@NonNull Canvas canvas, CharSequence source, int start, int end, float x, int top, int y,
                     int bottom, @NonNull Paint paint) {
        String tag = tagText(source, start, end);
        Paint p = tagPaint(paint);
        float width = p.measureText(tag) + 2 * padding;
        Paint.FontMetrics tm = p.getFontMetrics();
        float tagHeight = tm.descent - tm.ascent;
        // Centre the tag on the line's own text: its centre lies halfway between ascent and descent.
        Paint.FontMetrics lm = paint.getFontMetrics();
        float centerY = y + (lm.ascent + lm.descent) / 2;
        RectF rect = new RectF(x, centerY - tagHeight / 2, x + width, centerY + tagHeight / 2);

        p.setColor(bgColor);
        p.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, radius, radius, p);

        p.setColor(textColor);
        canvas.drawText(tag, x + padding, centerY - (tm.ascent + tm.descent) / 2, p);
    }
}
