/*
 * Inflates R.layout.layout_dot_textview into this LinearLayout and keeps references to its
 * description text and dot image. Callers change the text and its colour through the two setters,
 * which act only on the description view.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

public class DotTextviewLayout extends LinearLayout {
    //描述文字
    private TextView tv_coupon_describe;
    //点点点
    private ImageView img_dot;

    public DotTextviewLayout(Context context) {
        super(context);
        initView(context);
    }

    public DotTextviewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DotTextviewLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public DotTextviewLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor calls this, so both fields are set before any setter runs; the inflated
     * layout must hold the tv_describe and img_dot ids, otherwise findViewById returns null and
     * the setters throw.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_dot_textview, this, true);
        tv_coupon_describe = findViewById(R.id.tv_describe);
        img_dot = findViewById(R.id.img_dot);
    }

    /**
     * 设置描述文字，为空时不更新
     */
    public void setShow(String describe) {
        // Emptiness is judged by StringUtil.isEmpty, so such input keeps the previous text rather
        // than clearing it.
        if (!StringUtil.isEmpty(describe)) {
            tv_coupon_describe.setText(describe);
        }
    }


    /**
     * Colours only the description text view; the dot image is not touched.
     */
    public void setTextColor(int color) {
        tv_coupon_describe.setTextColor(color);
    }
}
