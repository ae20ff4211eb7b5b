/*
 * Carries a time-limited promotion: names, images, date strings, state, countdown settings,
 * product list and product tags. getUserLevelName searches productTags for the member-exclusive
 * tag type and returns that tag's detail text, or an empty string when no such tag exists.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.util.List;

/**
 * 限时促销活动
 */
public class TimelimitPromotionRO {
    /** 活动名称 */
    public String name;
    /** 活动类型 */
    public int promotionType;
    /** title名称 */
    public String title;
    /** 活动名字 */
    public String commonName;
    /** 活动图片 */
    public String imgUrl;
    /** 活动小图 */
    public String smallImgUrl;
    /** 开始日期 */
    public String beginDate;
    /** 结束日期 */
    public String endDate;
    /** 活动状态 */
    public int state;
    /** 展示标签 */
    public String showLabel;
    /** 活动描述 */
    public String activityDesc;
    /** 是否显示倒计时 */
    public boolean showCountdownTime;
    /** 倒计时时间 */
    public String countdownTime;
    /** 限时购商品 */
    public List<TimelimitPromotionProductVO> productList;
    /** 图文详情URL */
    public String describeUrl;

    /**
     * 活动商品标签
     */
    public List<ProductTagItemVO> productTags;

    /**
     * 使用等级折扣
     */
    public boolean enjoyUserLevelDiscount;

    /**
     * Leaves productTags and enjoyUserLevelDiscount out of the output.
     */
    @Override
    public String toString() {
        return "TimelimitPromotionRO{" +
                "name='" + name + '\'' +
                ", promotionType=" + promotionType +
                ", title='" + title + '\'' +
                ", commonName='" + commonName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", smallImgUrl='" + smallImgUrl + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", state=" + state +
                ", showLabel='" + showLabel + '\'' +
                ", activityDesc='" + activityDesc + '\'' +
                ", showCountdownTime=" + showCountdownTime +
                ", countdownTime='" + countdownTime + '\'' +
                ", productList=" + productList +
                ", describeUrl='" + describeUrl + '\'' +
                '}';
    }

    /**
     * 用户等级名称
     *
     * @return
     */
    public String getUserLevelName() {
        // A null or empty tag list returns an empty string rather than null.
        if (productTags == null || productTags.isEmpty()) {
            return "";
        }
        for (ProductTagItemVO itemvo : productTags) {
            // Only the first 会员专享 tag is used, and its tagDetail is returned as it is, even if
            // null. Example: tags of other type, then 会员专享 with detail "Gold", then another 会员专享,
            // give "Gold".
            if (itemvo.tagType == ApiConstants.ProductTagType.会员专享.tagType) {
                return itemvo.tagDetail;
            }
        }
        return "";
    }
}
