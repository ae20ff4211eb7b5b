/*
 * A stock label that turns a stock state code and counts into text with a gray or red color.
 * setStockState compares the state against ApiConstants.StockState constants. Tight stock shows
 * the total count, presale shows the presale count, and any other state shows the name getState
 * returns.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.vellalix.R;

/**
 * 库存标签
 */
public class StockStateTextview extends TextView {

    public StockStateTextview(Context context) {
        super(context);
        initViews(context);
    }


    private void initViews(Context context) {

    }

    public StockStateTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public StockStateTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }


    public StockStateTextview(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initViews(context);
    }


    public void setStockState(int state, int totalStock, int preSellStock, String unit) {
        // For the tight state the count decides: totalStock 5 with unit '件' shows '库存 5件' in gray,
        // while 0 or less shows the out-of-stock text in red.
        if (state == ApiConstants.StockState.紧张.state) {
            if (totalStock > 0) {
                setText("库存" + " " + totalStock + unit);
                setTextColor(getContext().getResources().getColor(R.color.textgray1_v2));

            } else {
                setText("库存" + " " + "缺货");
                setTextColor(getContext().getResources().getColor(R.color.red0_v2));
            }
        } else if (state == ApiConstants.StockState.预售.state) {
            // Presale with no positive presale count falls back to the same red out-of-stock text
            // as above, not a presale label.
            if (preSellStock > 0) {
                setText("预售" + " " + preSellStock + unit);
                setTextColor(getContext().getResources().getColor(R.color.textgray1_v2));

            } else {
                setText("库存" + " " + "缺货");
                setTextColor(getContext().getResources().getColor(R.color.red0_v2));
            }
        } else {
            // Any other state prints the name getState returns for it; only the 缺货 state is red.
            setText("库存" + " " + ApiConstants.StockState.getState(state));
            if (state == ApiConstants.StockState.缺货.state) {
                setTextColor(getContext().getResources().getColor(R.color.red0_v2));
            } else {
                setTextColor(getContext().getResources().getColor(R.color.textgray1_v2));
            }
        }

    }
}
