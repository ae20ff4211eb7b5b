/*
 * Serializable startup advertisement record. Every field is public and filled directly, and the
 * begin and end times are held as strings rather than parsed dates, so any comparison against the
 * current time is left to whoever reads the record. It has no logic beyond toString.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class AppStartAdvertisement implements Serializable {

    public String bannerId;
    public String bannerName;
    public int bannerType;
    public String beginTime;    //广告发布开始时间
    public int countDown;       //广告倒数计数
    public String endTime;      //广告发布结束时间
    public String imgUrl;       //储存图片地址
    public boolean needUserId;  //是否需要传用户ID
    public int promotionType;
    public String skipTitle;    //在应用内做页面跳转时需要的标题
    public String skipUrl;      //跳转页地址URL
    public String targetId;     //目标页的主要参数ID（如果是广告位的商品，该处就是商品ID）
    public String targetParam;

    @Override
    public String toString() {
        return "AppStartAdvertisement{" +
                "bannerId='" + bannerId + '\'' +
                ", bannerName='" + bannerName + '\'' +
                ", bannerType=" + bannerType +
                ", beginTime='" + beginTime + '\'' +
                ", countDown=" + countDown +
                ", endTime='" + endTime + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", needUserId=" + needUserId +
                ", promotionType=" + promotionType +
                ", skipTitle='" + skipTitle + '\'' +
                ", skipUrl='" + skipUrl + '\'' +
                ", targetId='" + targetId + '\'' +
                '}';
    }
}
