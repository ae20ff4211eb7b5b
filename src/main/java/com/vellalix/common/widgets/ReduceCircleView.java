/*
 * A TextView with white, centered text that shows a two-line '立减' discount label with the amount
 * below it, and hides itself when there is no positive discount. setReducePrice chooses visibility
 * and builds the text through getReducePrice. getReducePrice formats the amount with
 * Tools.formatDouble and enlarges part of it.
 */
package com.vellalix.common.widgets;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.lantarix.util.Tools;

/** 立减圆圈，通用  慎改  */
public class ReduceCircleView
        extends AppCompatTextView{

    public ReduceCircleView(Context context){
        this(context, null);
    }
    public ReduceCircleView(Context context, AttributeSet attrs){
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public ReduceCircleView(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
        this.setTextColor(Color.WHITE);
        // Size 6 is in sp, the default unit of setTextSize(float).
        this.setTextSize(6);
        this.setGravity(Gravity.CENTER);
    }

    public void setReducePrice(double reducePrice) {
        if (reducePrice <= 0){
            setVisibility(GONE);
        }else {
            setVisibility(VISIBLE);
            setText(getReducePrice(reducePrice));
        }
    }

    private SpannableString getReducePrice(double reduceAmount) {
        if (reduceAmount <= 0) {
            this.setVisibility(View.GONE);
        }
        String text = getReducePriceText(reduceAmount);
        SpannableString spanString = new SpannableString(text);
        // Index 2 is the line break after the two label characters, so the 1.33x span covers it
        // and the digits before the decimal point; e.g. '立减\n12.5' gives the range 2 to 5, and a
        // string without '.' is enlarged to its end.
        int end = text.indexOf(".");
        if (end == -1) {
            end = text.length();
        }
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.33f);
        spanString.setSpan(relativeSizeSpan, 2, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    private String getReducePriceText(double reduceAmount) {
        return "立减" + "\n" + Tools.formatDouble(reduceAmount);
    }
}
