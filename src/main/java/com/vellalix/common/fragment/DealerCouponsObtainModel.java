/*
 * Holds one coupon from the list response and builds the styled text the adapter shows for its
 * amount and usage line. getAmount enlarges the amount digits, bolds the price and shrinks the
 * appended limit tag. getUseDesc puts a tag image in front of the usage text, using the gray image
 * when no copies remain.
 */
package com.vellalix.common.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;

import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.common.widgets.CenterVerticalImageSpan;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.lantarix.util.Tools;

import java.io.Serializable;

public class DealerCouponsObtainModel implements Serializable {

    public double amount;
    public String expireDate;
    public String effectDate;
    public String couponDesc;
    public String promotionId;
    public int surplusCount; //剩余数量
    public int warningNum;
    public boolean alreadyReceived;//是否已经领取
    public String couponUseDesc;
    public int couponTotalCount;//经销商领取的总券数

    //优惠券列表，点击券跳转到商品列表页，需要传递当前券的属性
    public double useOrderAmountFrom;
    public String couponTemplateId;
    public int couponType;
    public String speacialAreaId;

    public SpannableString getAmount() {

        CharSequence tag = "\n限领1次";
        int lastIndex = 0;
        int startIndex = 0;
        int endIndex = 0;
        String text = "";
        String rta = StringUtil.getCurrencySymbol();
        // A whole amount is printed without decimals through the int cast. The size span starts at
        // index 1, skipping exactly one leading character for the symbol. With symbol S and amount
        // 20, the text is "S20" plus the 5-character tag, so "20" (1..3) is enlarged, "S20" (0..3)
        // is bold and the tag (3..8) is shrunk.
        if (amount % 1 == 0) {
            text = rta + (int) amount;
            lastIndex = text.length();
            text = text + tag;
            endIndex = text.length();
            startIndex = lastIndex;
        } else {
            // For a fractional amount only the digits before the point are enlarged. If
            // formatDouble gives "12.5", the text is "S12.5" plus the tag, enlarged over 1..3,
            // bold over 0..5, with the tag at 5..10.
            String amountText = Tools.formatDouble(amount);
            text = rta + amountText;
            startIndex = text.length();
            text = text + tag;
            endIndex = text.length();
            lastIndex = text.indexOf(".");
        }
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new RelativeSizeSpan(1.4F), 1, lastIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, startIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableString.setSpan(new RelativeSizeSpan(0.6875F), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    public SpannableString getUseDesc(Context context) {
        // The image span set below covers the two placeholder characters at indices 0 and 1.
        String desc = "图片 " + couponUseDesc;

        SpannableString spannableString = new SpannableString(desc);

        int resid = surplusCount <= 0 ? R.drawable.ic_dealer_coupon_tag_gray : R.drawable.ic_dealer_coupon_tag;
        Drawable mDrawable = ContextCompat.getDrawable(context, resid);

        // Adding 0.5 before the int cast rounds to the nearest pixel.
        int height = (int) ((DisplayUtil.dp2px(46.43f)) + 0.5);
        int width = (int) ((DisplayUtil.dp2px(13.00f)) + 0.5);

        if (mDrawable != null) {
            // setBounds takes right then bottom, so the image is drawn 46.43dp wide and 13dp tall.
            mDrawable.setBounds(0, 0, height, width);
        }
        CenterVerticalImageSpan span = new CenterVerticalImageSpan(mDrawable);
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        return spannableString;
    }

    @Override
    public String toString() {
        return "DealerCouponsObtainModel{" +
                "amount=" + amount +
                ", couponDesc='" + couponDesc + '\'' +
                ", effectDate='" + effectDate + '\'' +
                ", expireDate='" + expireDate + '\'' +
                ", promotionId='" + promotionId + '\'' +
                ", surplusCount=" + surplusCount +
                ", warningNum=" + warningNum +
                ", alreadyReceived=" + alreadyReceived +
                ", couponUseDesc='" + couponUseDesc + '\'' +
                ", couponTotalCount=" + couponTotalCount +
                '}';
    }
}
