/*
 * Holds a navigation request as three strings and exposes them through typed getters that fall
 * back to defaults on bad input. getP and getT parse digits-only text into ints. getBase64ToD
 * returns d decoded through getUrl when isBase64 accepts it, and d unchanged otherwise. The nested
 * enums list page, order and sale type codes.
 */
package com.vellalix.common.rsbean;

import android.text.TextUtils;
import android.util.Base64;

import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.regex.Pattern;

public class Notification implements Serializable {
    /**
     * 页面
     */
    private String p;
    /**
     * 参数
     */
    private String d;
    /**
     * 进入方式
     */
    private String t;

    /**
     * 跳转页面
     */
    public int getP() {
        // An empty or non-digit p falls back to 首页 (0). matches() requires the whole string to be
        // digits, so "12a" also gives 0.
        if (StringUtil.isEmpty(p)) {
            return PagerType.首页.type;
        } else if (!p.matches("[0-9]+$")) {
            return PagerType.首页.type;
        }
        // A digits-only value beyond the int range, such as eleven nines, makes parseInt throw
        // NumberFormatException.
        return Integer.parseInt(p);
    }

    public void setP(int p) {
        this.p = String.valueOf(p);
    }

    /**
     * 参数
     */
    public String getD() {
        return d;
    }

    public String getBase64ToD() {
        // isBase64 accepts any text whose length is a multiple of four and that uses only letters,
        // digits, + and /, with up to two trailing '='. Any d of that shape is decoded.
        boolean isBase64 = isBase64(d);
        if (isBase64) {
            return getUrl(d);
        } else {
            return d;
        }
    }

    public String getUrl(String base64Url) {
        String htmlUruStr = base64Url;
        try {
            // Null or empty input becomes "". The bytes from Base64.decode become a String in the
            // platform default charset before URL decoding.
            htmlUruStr = !TextUtils.isEmpty(base64Url) ? new String(Base64.decode(base64Url.getBytes(), Base64.DEFAULT)) : "";
            // A text that is not URL-encoded (a bare '%') stays as Base64 decoded it.
            htmlUruStr = URLDecoder.decode(htmlUruStr, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            // On failure htmlUruStr keeps its last value. That is the raw input when Base64
            // decoding threw, and the Base64-decoded text when URL decoding threw.
            e.printStackTrace();
        }
        return StringUtil.isEmpty(htmlUruStr) ? "" : htmlUruStr.trim();
    }

    /*
     * 用正则表达式验证url是否是Base64编码后的内容
     * 正则为 ^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$
     */
    private boolean isBase64(String url) {
        // Null and the empty string both return false, because the final group must match at least
        // four characters.
        return url != null && Pattern.matches("^([A-Za-z0-9+/]{4})*([A-Za-z0-9+/]{4}|[A-Za-z0-9+/]{3}=|[A-Za-z0-9+/]{2}==)$", url);
    }

    public void setD(String d) {
        this.d = d;
    }

    /**
     * 进入方式(默认0)
     */
    public int getT() {
        // Uses the same digits-only rule as getP, with 0 as the default.
        if (StringUtil.isEmpty(t) || !t.matches("[0-9]+$")) {
            return 0;
        }
        return Integer.parseInt(t);
    }

    public void setT(int t) {
        this.t = String.valueOf(t);
    }

    @Override
    public String toString() {
        return "Notification{" +
                "p=" + p +
                ", d='" + d + '\'' +
                ", t=" + t +
                '}';
    }

    public enum PagerType {
        首页(0),
        商品详情(1),
        活动详情(2),
        订单详情(3),
        我的红包(4),
        我的优惠券(5),
        找货详情(6),
        投诉详情(7),
        会员俱乐部(8),
        去评价(9),
        兑奖订单(10),
        购物车(11),
        消息中心(12),
        首页1(13),
        专区首页(14),
        Base64加密网址跳转(20),
        web页面(99),
        ;

        public int type;

        private PagerType(int type) {
            this.type = type;
        }
    }

    /**
     * 订单类型(1:普通,2:退货)
     */
    public enum OrderType {
        普通(1),
        退货(2),
        ;

        public int type;

        private OrderType(int type) {
            this.type = type;
        }

        /**
         * 1 maps to 普通 and 2 maps to 退货. Any other code, including 0 or a negative number, falls
         * back to 普通.
         */
        public static OrderType getOrderType(int type) {
            OrderType saleType;
            switch (type) {
                case 1:
                    saleType = 普通;
                    break;
                case 2:
                    saleType = 退货;
                    break;
                default:
                    saleType = 普通;
            }
            return saleType;
        }
    }

    /**
     *活动类型(1:打折促销,2:限时惠,3:组合,4:凑单,5:满赠,6:满减)
     */
    public enum SaleType{
        打折促销(1),
        限时惠(2),
        组合(3),
        凑单(4),
        满赠(5),
        满减(6),
        ;

        public int type;

        private SaleType(int type){
            this.type = type;
        }
    }

}
