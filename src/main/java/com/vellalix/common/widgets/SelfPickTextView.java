/*
 * A label that shows a self-pickup price with its unit, or hides itself.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vellalix.common.tools.Util_V2;
import com.lantarix.util.Tools;

import java.math.BigDecimal;

/**
 * 自提价标签
 */
public class SelfPickTextView extends TextView {

    public SelfPickTextView(Context context) {
        super(context);
    }

    public SelfPickTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SelfPickTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The two-argument form passes false for isCupPolicy.
     */
    public void setShow(BigDecimal selfPickPrice,String priceUnit) {
        setShow(selfPickPrice,priceUnit,false);
    }
    public void setShow(BigDecimal selfPickPrice,String priceUnit,boolean isCupPolicy) {
        // The Util_V2.cantSelfPick check wins over the price: when it returns true the label is
        // hidden whatever price is passed.
        if (Util_V2.cantSelfPick(getContext())){
            setVisibility(GONE);
            return;
        }
        // Null, zero or negative prices hide the label; e.g. 12.5 with unit '件' shows '自提价 ', then
        // the formatted 12.5, then ' 元/件'.
        if (selfPickPrice != null && selfPickPrice.doubleValue() > 0) {
            setVisibility(VISIBLE);
            setText("自提价 " + Tools.formatDouble(selfPickPrice.doubleValue()) + " 元/" + priceUnit);
        } else {
            setVisibility(GONE);
        }
    }

}
