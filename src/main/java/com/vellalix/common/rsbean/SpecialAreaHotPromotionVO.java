/*
 * Describes a hot promotion in a special area: its begin and end times as long values, image, ID,
 * name, type, state and whether to show a countdown. toString prints these fields.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

/**
 * 专区热门活动
 */
public class SpecialAreaHotPromotionVO implements Serializable {
    /**
     * 活动开始时间
     */
    public long beginTime;

    /**
     * 活动结束时间
     */
    public long endTime;

    /**
     * 活动图片链接
     */
    public String imgUrl;

    /**
     * 活动ID
     */
    public String promotionId;

    /**
     * 活动名称
     */
    public String promotionName;

    /**
     * 活动类型
     */
    public int promotionType;

    /**
     * 是否显示倒计时
     */
    public boolean showCountdownTime;

    /**
     * Has no doc comment and is the only field toString leaves out.
     */
    public int promotionState;

    @Override
    public String toString() {
        return "SpecialAreaHotPromotionVO{" +
                "beginTime=" + beginTime +
                ", endTime=" + endTime +
                ", imgUrl='" + imgUrl + '\'' +
                ", promotionId='" + promotionId + '\'' +
                ", promotionName='" + promotionName + '\'' +
                ", promotionType=" + promotionType +
                ", showCountdownTime=" + showCountdownTime +
                '}';
    }
}
