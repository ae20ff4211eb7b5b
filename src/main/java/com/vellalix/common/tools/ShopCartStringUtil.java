/*
 * Formats cart prices from doubles with the "0.00" pattern, gives zero special output, prefixes a
 * currency sign, drops an all-zero fraction, and URL-encodes objects as JSON for navigation.
 */
package com.vellalix.common.tools;

import com.alvovo.tools.utils.GsonTools;

import java.io.UnsupportedEncodingException;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.text.DecimalFormat;

/**
 * 购物车中价格数字的格式化工具，保留两位小数
 */
public class ShopCartStringUtil {
    /**
     * Rounds half-up to two decimals but returns "0" for exactly zero. Example: 3.1 gives "3.10",
     * and 0.004 is not zero, so it gives "0.00".
     */
    public static String getDoubleNumber(double data) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        if (data == 0) {
            return "0";
        }
        return format.format(data);
    }

    /**
     * Same as getDoubleNumber except that zero gives "0.00", so output always has two decimals.
     */
    public static String getDoubleNumberTwoPoint(double data) {
        DecimalFormat format = new DecimalFormat("0.00");
        format.setRoundingMode(RoundingMode.HALF_UP);
        if (data == 0) {
            return "0.00";
        }
        return format.format(data);
    }

    public static String getRMB(){
        return "￥";
    }
    public static String getShowPriceStr(double price){
        return getRMB()+ShopCartStringUtil.getDoubleNumberTwoPoint(price);
    }

    /**
     * Uses the format's default rounding. The fraction is dropped only when it is all zeros: 5.0
     * gives "5" and 5.5 gives "5.50". If the locale's separator is not '.', the formatted string
     * is returned whole.
     */
    public static String getDoubleInt(double data) {
        DecimalFormat format = new DecimalFormat("0.00");
        String price = format.format(data);
        int point = price.indexOf(".");
        if (point != -1) {
            int lastNums = Integer.parseInt(price.substring(point + 1));
            if (lastNums <= 0) {
                return price.substring(0, point);
            }
        }
        return price;
    }

    /**
     * Serializes obj with Gson and URL-encodes it as UTF-8. If that encoding is reported
     * unsupported, the raw JSON is returned instead.
     */
    public static String getUTF8Json(Object obj) {
        String utf = null;
        try {
            utf = URLEncoder.encode(GsonTools.toJson(obj), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            utf = GsonTools.toJson(obj);
        }
        return utf;
    }
}
