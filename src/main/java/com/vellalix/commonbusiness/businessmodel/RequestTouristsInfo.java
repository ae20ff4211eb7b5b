/*
 * Request body describing a guest's store: business hours, city, coordinates, how long the store
 * has been open and its product category tags. All fields are set in one constructor, and toString
 * prints each of them.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.util.ArrayList;

/**
 * 说明:请求游客信息接口实体
 */

public class RequestTouristsInfo {

    public String businessHours;//经营时间
    public String city;//所在城市
    public double latitude;//纬度
    public double longitude;//经度
    public String openStoreTime;//开店时长 取值1：‘1-5年’,2：'6-10年',3：'11-20年',4：'20年以上‘ 服务端处理下 存1234
    public ArrayList<String> productTags;//经营品类标签

    /**
     * productTags is stored as the caller's list object, not copied, so later changes to that list
     * show in this request. openStoreTime is passed as a String, not an int.
     */
    public RequestTouristsInfo(String businessHours, String city,double latitude, double longitude, String openStoreTime, ArrayList<String> productTags) {
        this.businessHours = businessHours;
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
        this.openStoreTime = openStoreTime;
        this.productTags = productTags;
    }

    @Override
    public String toString() {
        return "RequestTouristsInfo{" +
                "businessHours='" + businessHours + '\'' +
                ", city='" + city + '\'' +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", openStoreTime='" + openStoreTime + '\'' +
                ", productTags=" + productTags +
                '}';
    }
}
