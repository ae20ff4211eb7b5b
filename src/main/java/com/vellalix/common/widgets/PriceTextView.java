/*
 * Builds styled price text for a TextView from a header, the currency symbol, an amount and a
 * unit. Setters that take a header first rewrite it with Util_V1_V2.replaceHeader. All of them
 * except setHidePrice then join the parts and pass the string, plus the header's length, to a
 * private getPrice or getSpecPrice. Those helpers colour the text after the header and, except in
 * the showType variant, enlarge the integer part. The other setters place their size and colour
 * spans inline. getPrice(String,int,boolean) and getSpecPrice measure the screen through
 * scanForActivity, so they need a context that unwraps to an Activity; each call replaces the
 * whole text and nothing is kept between calls.
 */
package com.vellalix.common.widgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.vellalix.common.rsbean.ProductPriceModel;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.lantarix.util.Tools;

/**
 * Shows a price built from an optional header, the StringUtil.getCurrencySymbol() prefix and an amount, with spans
 * for size and colour. Headers first pass through Util_V1_V2.replaceHeader, and the length of the
 * replaced header is where price styling starts.
 */
public class PriceTextView extends TextView {
    /**
     * Values for the showType overloads: getPrice(String,int,int) colours the price part with
     * R.color.textgray1_v2 for Normal and R.color.red0_v2 for PriceNormalRed, and adds no colour
     * for any other int.
     */
    public final class ShowType {
        public static final int Normal = 0;
        public static final int PriceNormalRed = 1;
    }
    public PriceTextView(Context context) {
        super(context);
    }

    public PriceTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PriceTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * The unit is always appended after a space, even when empty, and a null unit shows as the
     * text null. Passing header.length() as priceStart makes getPrice start the enlargement one
     * character after the header, so a one-character currency symbol keeps its normal size; the
     * text is always red here.
     */
    public void setPrice(String header, double price, String unitStr) {
        header = Util_V1_V2.replaceHeader(getContext(), header);
        final String priceStr = header + StringUtil.getCurrencySymbol() + Tools.formatDouble(price) + " " + unitStr;
        setText(getPrice(priceStr, header.length(), true));
    }

    /**
     * Same layout as setPrice(String,double,String), except that the amount is formatted by
     * StringUtil.formatDecimal instead of Tools.formatDouble.
     */
    public void setPriceDoubleNumber(String header, double price, String unitStr) {
        header = Util_V1_V2.replaceHeader(getContext(), header);
        final String priceStr = header + StringUtil.getCurrencySymbol() + StringUtil.formatDecimal(price) + " " + unitStr;
        setText(getPrice(priceStr, header.length(), true));
    }

    /**
     * Defaults chain through the overloads below: the symbol at size 1f, the part from the decimal
     * point on at 0.75f, and red text.
     */
    public void setPrice(double price, String unitStr) {
        setPrice(price, unitStr, 1f);
    }

    public void setPrice(double price, String unitStr, float size) {
        setPrice(price, unitStr, size, 0.75f);
    }

    public void setPrice(double price, String unitStr, float size, float afterPointSize) {
        setPrice(price, unitStr, size, afterPointSize, true);
    }

    /**
     * Example with a one-character symbol S, formatDouble giving 12.5 and unit kg: the text is
     * S12.5 kg (length 8), the first character gets size, the dot is at 3, and afterPointSize
     * covers .5 kg from 3 to 8.
     */
    private void setPrice(double price, String unitStr, float size, float afterPointSize,
            boolean isRedColor) {
        final String priceStr = StringUtil.getCurrencySymbol() + Tools.formatDouble(price);
        final String priceReduceStr = StringUtil.isEmpty(unitStr) ? "" : " " + unitStr;
        final String text = priceStr + priceReduceStr;

        SpannableString ss = new SpannableString(text);
        RelativeSizeSpan span = new RelativeSizeSpan(size);
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final RelativeSizeSpan span2 = new RelativeSizeSpan(afterPointSize);

        int totalLen = text.length();
        // Without a dot, the small span starts at the unit instead: for S12 kg indexOf returns 3,
        // so only the unit shrinks. The dot is searched in the whole text, so a dot inside the
        // unit counts when the amount has none.
        int firstPointPos = String.valueOf(text).contains(".") ? String.valueOf(text).indexOf(".")
                : 0;
        if (firstPointPos == 0) { //如果没有小数点
            firstPointPos = String.valueOf(text).indexOf(priceReduceStr);
        }
        // Position 0 means there is nothing to shrink; that happens when there is no dot and the
        // unit is empty, since indexOf of an empty string returns 0.
        if (firstPointPos < totalLen && firstPointPos > 0) {
            ss.setSpan(span2, firstPointPos, totalLen, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // The colour span covers the whole text, symbol and unit included.
        final int color = ContextCompat.getColor(getContext(), isRedColor ? R.color.text_red : R.color.textgray1_v2);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        ss.setSpan(fcs, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ss);
    }

    /**
     * Applies size to the whole text, with no separate treatment of decimals, and colours all of
     * it; priceStr is inserted as given.
     */
    public void setPrice(String priceStr, String unitStr, float size, boolean isRedColor) {
        final String text = StringUtil.getCurrencySymbol() + priceStr + (StringUtil.isEmpty(unitStr) ? ""
                : " " + unitStr);
        SpannableString ss = new SpannableString(text);
        RelativeSizeSpan span = new RelativeSizeSpan(size);
        ss.setSpan(span, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        final int color = ContextCompat.getColor(getContext(), isRedColor ? R.color.text_red : R.color.textgray1_v2);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        ss.setSpan(fcs, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        setText(ss);
    }

    /**
     * Unlike the double overload, afterPointSize starts at the end of the amount, so it scales
     * only the space and the unit. The colour stops before the unit, which keeps the view's own
     * text colour. With an empty unit the second size span has zero length.
     */
    public void setPrice(String priceStr, String unitStr, float size, float afterPointSize,
            boolean isRedColor) {
        final String priceWithSymbol = StringUtil.getCurrencySymbol() + priceStr;
        final String text = priceWithSymbol + (StringUtil.isEmpty(unitStr) ? ""
                : " " + unitStr);
        SpannableString ss = new SpannableString(text);
        RelativeSizeSpan span = new RelativeSizeSpan(size);
        ss.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final RelativeSizeSpan span2 = new RelativeSizeSpan(afterPointSize);
        ss.setSpan(span2, priceWithSymbol.length(), text.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        final int color = ContextCompat.getColor(getContext(), isRedColor ? R.color.text_red : R.color.textgray1_v2);
        ForegroundColorSpan fcs = new ForegroundColorSpan(color);
        ss.setSpan(fcs, 0, priceWithSymbol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(ss);
    }

    /**
     * Shows the rewritten header followed by four asterisks, with no spans.
     */
    public void setHidePrice(String header) {
        header = Util_V1_V2.replaceHeader(getContext(), header);
        final String resoult = header + "****";
        setText(resoult);
    }


    /**
     * Text and spans come from Tools.DisplayPrice.parse(priceModel, 1); a price marked gone clears
     * the text.
     */
    public void setPrice(ProductPriceModel priceModel, boolean isRedColor)
    {
        Tools.DisplayPrice displayPrice = Tools.DisplayPrice.parse(priceModel, 1);
        if (displayPrice.isGone())
        {
            setText("");
        }
        else
        {
            setText(displayPrice.priceSpannable1);
        }
    }

    /**
     * 规格价格区间
     *
     * @param header
     * @param MinPrice
     * @param MaxPrice
     */
    public void setSpecPrice(String header, double MinPrice, double MaxPrice) {

        // Shows a range, for example header S1.00-2.50, with no unit; getSpecPrice enlarges both
        // integer parts and colours the range red.
        header = Util_V1_V2.replaceHeader(getContext(), header);
        final String priceStr = header + StringUtil.getCurrencySymbol() + Tools.formatDouble(MinPrice) + "-" + Tools.formatDouble(MaxPrice);
        setText(getSpecPrice(priceStr, header.length(), true));
    }

    /**
     * 原价
     *
     * @param old_price
     * @param unit
     * @param isRed
     */
    public void setPrice(String header,double old_price, String unit, boolean isRed)
    {
        // Like setPrice(String,double,String), but red is optional; the integer part is enlarged
        // either way.
        header = Util_V1_V2.replaceHeader(getContext(), header);
        final String price = header + StringUtil.getCurrencySymbol() + Tools.formatDouble(old_price) + " " + unit;
        setText(getPrice(price, header.length(), isRed));
    }

    public void setPrice(String header, String old_price, String unit, boolean isRed)
    {
        // old_price goes in verbatim, so its own dot, if any, is where the enlargement ends.
        // Without one, the enlargement runs to the end of the text, unit included.
        header = Util_V1_V2.replaceHeader(getContext(), header);
        final String price = header + StringUtil.getCurrencySymbol() + old_price + " " + unit;
        setText(getPrice(price, header.length(), isRed));
    }

    public void setPrice(String header, double old_price, String unit, int showType) {
        // Routes to the showType overload of getPrice, which colours from the header end but
        // changes no sizes.
        header = Util_V1_V2.replaceHeader(getContext(), header);
        final String price = header + StringUtil.getCurrencySymbol() + (StringUtil.formatDecimal(old_price)) + " " + unit;
        setText(getPrice(price, header.length(), showType));

    }

    /**
     * point_nagtive is the length of everything before the first dot. Example: header AB, symbol
     * S, amount 12.50 and unit kg give ABS12.50 kg; priceStart is 2 and the dot is at 5, so the
     * size span covers 3 to 5, the digits 12. With no dot anywhere the span reaches the end of the
     * text. A dot in the header would put the end before the start.
     */
    private SpannableString getPrice(String price, int priceStart, boolean isRed) {
        int point_nagtive = price.split("\\.")[0].length();
        SpannableString ss = new SpannableString(price);
        DisplayMetrics metrics = new DisplayMetrics();

        // scanForActivity returns null when the context chain holds no Activity, and this call
        // then throws NullPointerException, so the view must live in an Activity context.
        scanForActivity(getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeSizeSpan span = new RelativeSizeSpan(1.4f);
        final RelativeSizeSpan oldSpan = new RelativeSizeSpan(1.2f);

        // Screens at most 480 pixels wide get 1.2x instead of 1.4x.
        if (metrics.widthPixels <= 480) {
            ss.setSpan(oldSpan, priceStart + 1, point_nagtive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(span, priceStart + 1, point_nagtive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        // Colour starts at the header end, so the header keeps the view's own colour.
        if (isRed) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.rgb(211, 47, 47));
            ss.setSpan(fcs, priceStart, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * Example: ABS1.00-2.50 gives point_nagtive 4, point2 7 and point3 9, so the spans cover 3 to
     * 4 (the 1) and 7 to 9 (the dash and the 2).
     */
    private SpannableString getSpecPrice(String price, int priceStart, boolean isRed) {
        int point_nagtive = price.split("\\.")[0].length();
        // point3 is the first "." after the "-", which is the dot of the max price, or the end of
        // the text when the max price has none. point2 is the index of the first "-". The header
        // must contain neither "." nor "-", or both offsets land in the header.
        int point2 = price.split("\\-")[0].length();
        int point3 = price.indexOf(".", point2);
        if (point3 < 0) {
            point3 = price.length();
        }
        SpannableString ss = new SpannableString(price);
        DisplayMetrics metrics = new DisplayMetrics();

        scanForActivity(getContext()).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        RelativeSizeSpan span = new RelativeSizeSpan(1.4f);
        final RelativeSizeSpan oldSpan = new RelativeSizeSpan(1.2f);
        RelativeSizeSpan span3 = new RelativeSizeSpan(1.4f);

        // Narrow screens use 1.2x for both integer parts; wider ones use 1.4x.
        if (metrics.widthPixels <= 480) {
            ss.setSpan(oldSpan, priceStart + 1, point_nagtive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new RelativeSizeSpan(1.2f), point2, point3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        } else {
            ss.setSpan(span, priceStart + 1, point_nagtive, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(span3, point2, point3, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }


        if (isRed) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(Color.rgb(211, 47, 47));
            ss.setSpan(fcs, priceStart, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    private SpannableString getPrice(String priceStr, int priceStart, int showType) {
        // Input that StringUtil.isEmpty accepts gives empty text. Trimming drops the trailing
        // space left by an empty unit. priceStart is counted before trimming, so leading spaces in
        // the header shift where the colour starts.
        if (StringUtil.isEmpty(priceStr)) {
            return new SpannableString("");
        }
        priceStr = priceStr.trim();

        SpannableString ss = new SpannableString(priceStr);
        // Any showType other than the two constants leaves the text uncoloured.
        switch (showType) {
            case ShowType.Normal: {
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.textgray1_v2)),
                        priceStart, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            break;
            case ShowType.PriceNormalRed: {
                ss.setSpan(new ForegroundColorSpan(getResources().getColor(
                        R.color.red0_v2)),
                        priceStart, priceStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            break;
        }
        return ss;
    }

    /**
     * Unwraps ContextWrapper base contexts recursively until it meets an Activity. It returns null
     * for a null context or for a chain that ends in a non-wrapper.
     */
    private Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

}
