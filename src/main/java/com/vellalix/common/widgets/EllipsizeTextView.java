package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

/**
 * A TextView that cuts its text, spans included, at the last line that fits maxLines and ends it
 * with "…". The platform ellipsize drops spans on multi-line text; this keeps them.
 */
public class EllipsizeTextView extends AppCompatTextView {
    private static final String ELLIPSIS = "\u2026";
    private boolean ellipsizing;

    public EllipsizeTextView(Context context) {
        super(context);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EllipsizeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Layout layout = getLayout();
        int maxLines = getMaxLines();
        if (ellipsizing || layout == null || maxLines <= 0 || layout.getLineCount() <= maxLines) {
            return;
        }
        CharSequence text = getText();
        int end = layout.getLineEnd(maxLines - 1);
        float width = layout.getWidth();
        float ellipsisWidth = getPaint().measureText(ELLIPSIS);
        int lineStart = layout.getLineStart(maxLines - 1);
        // Drop characters from the end of the last shown line until the ellipsis fits beside it.
        while (end > lineStart
                && getPaint().measureText(text, lineStart, end) + ellipsisWidth > width) {
            end--;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text, 0, end);
        builder.append(ELLIPSIS);
        ellipsizing = true;
        setText(builder);
        ellipsizing = false;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
