/*
 * Holds the discount flags and promotion details attached to an item, and turns the promotion's
 * start and end timestamps into a short period label. getPromotionTimeAndImg wraps
 * getPromotionTime. That method compares the two instants by calendar day through isSameDay and
 * formats each one through getYearMonth. getDiscountLabel exposes the first label in the list.
 */
package com.vellalix.common.rsbean;

import android.content.Context;
import android.text.SpannableString;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DiscountInfo implements Serializable {
    public boolean isPromotion;
    public boolean isUseBonus;
    public boolean isUseCoupon;
    public boolean isAccumulated;
    /**
     * No setter here; getDiscountLabel reads only the first element.
     */
    private List<String> discountLabels;
    /**
     * Milliseconds since the epoch, as passed to new Date(long) in getPromotionTime; 0 counts as
     * unset and suppresses the label.
     */
    public long attendPromotionStartTime;
    public long attendPromotionEndTime;
    public boolean showCountdownTime;
    public String attendPromotionName;
    public String attendPromotionId;
    public int attendPromotionType = ApiConstants.PromotionType.所有类型.type;

    @Override
    public String toString() {
        return "DiscountInfo{" +
                "isPromotion=" + isPromotion +
                ", isUseBonus=" + isUseBonus +
                ", isUseCoupon=" + isUseCoupon +
                ", isAccumulated=" + isAccumulated +
                ", discountLabels=" + discountLabels +
                ", attendPromotionStartTime=" + attendPromotionStartTime +
                ", attendPromotionEndTime=" + attendPromotionEndTime +
                ", showCountdownTime=" + showCountdownTime +
                ", attendPromotionName='" + attendPromotionName + '\'' +
                ", attendPromotionId='" + attendPromotionId + '\'' +
                ", attendPromotionType=" + attendPromotionType +
                '}';
    }

    //活动时间
    public SpannableString getPromotionTimeAndImg(Context context) {
        // Delegates with an image width of 9.
        return getPromotionTimeAndImg(context, 9);
    }

    public SpannableString getPromotionTimeAndImg(Context context, float imgWidth) {
        // Returns null when either timestamp is 0, so callers must handle a missing label.
        if (attendPromotionStartTime != 0 && attendPromotionEndTime != 0) {
            String text = "活动 " + getPromotionTime();
            SpannableString spannableString;
            spannableString = new SpannableString(text);
            return spannableString;
        }
        return null;
    }

    public String getPromotionTime() {
        Date m = new Date(attendPromotionStartTime);
        Date n = new Date(attendPromotionEndTime);
        // A promotion that starts and ends on the same day shows one date followed by a suffix;
        // otherwise the start and end are joined by a dash.
        if (isSameDay(m, n)) {
            return getYearMonth(m) + "当天";
        } else {
            return getYearMonth(m) + "-" + getYearMonth(n);
        }
    }

    public boolean isSameDay(Date date1, Date date2) {
        // Compares calendar days in the device's default time zone, and the year is part of the
        // comparison.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date1).equals(sdf.format(date2));
    }

    /**
     * Output holds month and day only, each padded to two digits and joined with a dot; no year is
     * included.
     */
    private String getYearMonth(Date date) {
        String str = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.MONTH counts from 0, hence the +1; a month index of 8 becomes 9, which the
        // padding below turns into "09".
        int moon = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        str = String.valueOf(moon);
        if (str.length() == 1) {
            str = "0" + str;
        }
        str += ".";

        String d = String.valueOf(day);
        if (d.length() == 1) {
            d = "0" + d;
        }
        str += d;
        return str;
    }

    public String getDiscountLabel() {
        // A null list and an empty list both yield an empty string.
        if (discountLabels != null && !discountLabels.isEmpty()) {
            return discountLabels.get(0);
        }
        return "";
    }
}
