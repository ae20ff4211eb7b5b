/*
 * Groups three string lists for a pop-up hint: store opening time, business hours and product
 * guide tags. The lists may be null, and toString prints them as they are.
 */
package com.vellalix.common.rsbean;

import java.util.ArrayList;

/**
 * 弹出标签提示内容
 */
public class TouristsTag {
    /** 开店时间 */
    public ArrayList<String> openStoreTime;
    /** 营业时间 */
    public ArrayList<String> businessHours;
    /** 产品说明标签 */
    public ArrayList<String> productGuideTags;

    @Override
    public String toString() {
        return "TouristsTag{" +
                "openStoreTime=" + openStoreTime +
                ", businessHours=" + businessHours +
                ", productGuideTags=" + productGuideTags +
                '}';
    }
}
