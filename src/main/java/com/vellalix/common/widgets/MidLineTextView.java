/*
 * A TextView that draws its text struck through, set up on its paint by every constructor.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

public class MidLineTextView extends TextView {

    public MidLineTextView(Context context) {
        super(context);
        initViews();
    }

    public MidLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public MidLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public MidLineTextView(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews();
    }

    private void initViews() {
        getPaint().setAntiAlias(true);  //去锯齿
        // setFlags replaces the whole flag set rather than adding to it, so only strike-through
        // and anti-aliasing remain afterwards.
        getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }
}
