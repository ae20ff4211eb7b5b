/*
 * Compound view that inflates widget_coupons_time_limit into this LinearLayout and forwards text
 * to its tvLimitTime TextView. Each constructor calls initViews, so the child exists whichever
 * constructor is used, including the two-argument one used for XML inflation.
 */
package com.vellalix.common.dialog.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;

/**
 * 优惠券使用限制
 */
public class CouponsLimitTimeTextView extends LinearLayout {

    private TextView tvLimitTime;

    public CouponsLimitTimeTextView(Context context) {
        super(context);
        initViews();
    }

    public CouponsLimitTimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public CouponsLimitTimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews(){
        // Passing attachToRoot as true adds the inflated views as children of this layout, so
        // findViewById on this layout can find tvLimitTime.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_coupons_time_limit, this, true);
        tvLimitTime = (TextView) findViewById(R.id.tvLimitTime);
    }



    /**
     * This only works once initViews has bound tvLimitTime, which each constructor does.
     */
    public void setText(String text){
        tvLimitTime.setText(text);
    }
}
