/*
 * Places children in rows: each visible child goes right of the one before, a fixed gap apart, and
 * starts a new row when it would pass the inner width. onMeasure and onLayout repeat the same
 * wrapping rule, so a change to one must be made in the other, or children land outside the
 * measured size. setFlowLayoutTags swaps all children for small single-line text tags.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * Lays its children out left to right and wraps to a new row when a child does not fit.
 * setFlowLayoutTags fills it with one small tag per TagItem.
 */
public class FlowLayout extends ViewGroup {
    /**
     * Gap in px between tags in a row and also between rows; it is 4dp, set once in the
     * constructor.
     */
    private int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = dp(4);
    }

    /**
     * Converts dp to px with the view's density and truncates: at density 2.75, 3dp gives 8 (from
     * 8.25).
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Replaces the children with one tag per item: its text, the tagColor resource as text colour
     * and the drawableRes resource as background (0 means none).
     */
    public void setFlowLayoutTags(List<TagItem> tags) {
        removeAllViews();
        // A null list leaves the layout empty, because the old children have already been removed.
        if (tags == null) {
            return;
        }
        for (TagItem tag : tags) {
            TextView tv = new TextView(getContext());
            tv.setText(tag.tagText);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine(true);
            tv.setPadding(dp(3), dp(1), dp(3), dp(1));
            if (tag.tagColor != 0) {
                tv.setTextColor(ContextCompat.getColor(getContext(), tag.tagColor));
            }
            if (tag.drawableRes != 0) {
                tv.setBackgroundResource(tag.drawableRes);
            }
            addView(tv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means no limit, so every child stays on one row.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0, widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The x > 0 test keeps a child wider than the row on its own row instead of leaving an
            // empty row before it. Example: width 100, gap 8, children 60 and 50: after the first
            // child x is 68, and 68 + 50 > 100, so the second child wraps.
            if (x > 0 && x + w > maxWidth) {
                height += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
            // x carries a trailing gap after the last child, so the gap is taken off when
            // recording the widest row.
            widest = Math.max(widest, x - spacing);
        }
        height += rowHeight;
        // An exact width is used as given; otherwise the width is the widest row plus padding,
        // which resolveSize caps under AT_MOST.
        int width = widthMode == MeasureSpec.EXACTLY ? MeasureSpec.getSize(widthMeasureSpec)
                : widest + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxWidth = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                y += rowHeight + spacing;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + spacing;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}
