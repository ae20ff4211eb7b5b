/*
 * A TextView that always reports itself as focused and ignores focus changes, so its marquee keeps
 * scrolling without real focus. Each constructor also makes the view focusable.
 */
package com.vellalix.productnew.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

public class AutoMarqueeTextView extends TextView {
    public AutoMarqueeTextView(Context context) {
        super(context);
        this.setFocusable(true);
    }

    public AutoMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setFocusable(true);
    }

    public AutoMarqueeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setFocusable(true);
    }

    @Override
    public boolean isFocused() {
        return true;    // 一直获取焦点
    }

    /**
     * Because super is never called, focus loss never reaches TextView's own handling.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // 忽略焦点变化，保持跑马灯滚动
    }
}
