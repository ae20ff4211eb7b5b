/*
 * A ListView whose measured size can be capped in pixels with setMaxHeight and setMaxWidth; 0, the
 * default, means no cap.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可限制最大宽高的ListView
 */

public class MeasureListView extends ListView {

    private int maxHeight, maxWidth;

    public MeasureListView(Context context) {
        super(context);
    }

    public MeasureListView(Context context, AttributeSet atts) {
        super(context, atts);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The incoming spec is replaced rather than combined. A cap of 600 therefore yields
        // AT_MOST 600 even if the parent offered less or asked for an exact size.
        if (maxHeight > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight,
                    MeasureSpec.AT_MOST);
        }
        if (maxWidth > 0) {
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(maxWidth,
                    MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
