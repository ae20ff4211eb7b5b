/*
 * Combines an icon and a text label in one LinearLayout that is inflated from
 * widget_icontextview_v2 and attached to itself. The constructor inflates first so that initView
 * can find tv_descrip and iv_descrip, then applies the XML attributes from the IconTextView
 * styleable. Afterwards, setText and setIcon change those same two views.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvovo.vellalix.R;

/**
 * 自定义组合控件，显示图标和文字
 */

public class IconTextView extends LinearLayout {

    private ImageView iv_descrip;
    private TextView tv_descrip;
    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_icontextview_v2, this, true);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs){
        tv_descrip = findViewById(R.id.tv_descrip);
        iv_descrip = findViewById(R.id.iv_descrip);

        // Without attributes nothing is applied here, so both views keep whatever the inflated
        // layout gives them.
        if(attrs != null){
            TypedArray values = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);

            float descripTextSize = values.getDimensionPixelSize(R.styleable.IconTextView_descripTextSize, 16);
            String descripText = values.getString(R.styleable.IconTextView_descripText);
            int descripTextColor = values.getColor(R.styleable.IconTextView_descripTextColor, 0xff4c4c4c);
            int descripImgSrc = values.getResourceId(R.styleable.IconTextView_descripImgSrc, R.drawable.ic2_default);

            tv_descrip.setTextColor(descripTextColor);
            // A given descripTextSize is applied in raw pixels. When it is absent, the 16 default
            // read above goes unused and the size falls back to 12 in scaled pixels, which is the
            // unit the one-argument setTextSize uses.
            if(values.hasValue(R.styleable.IconTextView_descripTextSize)){
                tv_descrip.setTextSize(TypedValue.COMPLEX_UNIT_PX, descripTextSize);
            }else{
                tv_descrip.setTextSize(12);
            }
            tv_descrip.setText(descripText);
            iv_descrip.setImageResource(descripImgSrc);
            values.recycle();
        }
    }

    public void setText(String text){
        if(tv_descrip != null){
            tv_descrip.setText(text);
        }
    }

    public void setIcon(int resId){
        if(iv_descrip != null){
            iv_descrip.setImageResource(resId);
        }
    }
}
