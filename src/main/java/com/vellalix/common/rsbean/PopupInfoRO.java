/*
 * Holds the data for one popup: template title, content and style code, button text and action
 * code, link and image targets, and promotion values including the coupons tied to that promotion.
 * templateType and buttonAction are plain ints, so any value outside PopupTemplateType or
 * PopupButtonType is kept as is. PopupButtonType.getStateName maps any unknown buttonAction to the
 * name 关闭.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.List;

public class PopupInfoRO implements Serializable {
    /** 弹窗ID*/
    public String popupId;
    /** 弹窗活动名称*/
    public String popupName;
    /** 弹窗标题*/
    public String templateTitle;
    /** 弹窗内容*/
    public String templateContent;
    /** 弹窗模板样式：见 PopupTemplateType*/
    public int templateType;
    /** 按钮文本*/
    public String buttonName;
    /** 按钮动作：0=关闭, 1=跳转链接, 2=搜索详情页;见PopupButtonType*/
    public int buttonAction;
    /** 活动名称*/
    public String linkTitle;
    /** 活动跳转链接*/
    public String linkUrl;
    /** 弹窗背景图片*/
    public String backgroundImgUrl;

    /** 请求我的等级接口时才会有数据此字段供前端判断是否能领取1-5级的额外激励金，
     * 1:通,0:不通,-1:没登录,-2:没开通经销店*/
    public GradeRO gradeRO;

    /**
     *  促销ID
     *  */
    public String promotionId;

    /**
     *  促销产品ID
     *  */
    public String productSkuId;

    /**
     * 内嵌H5:产品展示使用的是该字段
     * */
    public String embedUrl;

    /**
     *  展示间隔毫秒
     *  */
    public long timeInterval;

    /**
     * 促销模板自定义参数
     *  */
    public String param;
    /**
     * 是否跳过京东配送
     *  */
    public boolean skipBLPay;

    /** 对应该促销Id的几张优惠券List*/
    public List<PopupCoupon> couponRules;

    /**
     * 促销类型“PromotionType”
     */
    public int promotionType;

    /**
     * Leaves out promotionId, productSkuId, couponRules and promotionType, and prints timeInterval
     * and skipBLPay between quotes like strings although they are a long and a boolean.
     */
    @Override
    public String toString() {
        return "PopupInfoRO{" +
                "popupId='" + popupId + '\'' +
                ", popupName='" + popupName + '\'' +
                ", templateTitle='" + templateTitle + '\'' +
                ", templateContent='" + templateContent + '\'' +
                ", templateType=" + templateType +
                ", buttonName='" + buttonName + '\'' +
                ", buttonAction=" + buttonAction +
                ", linkTitle='" + linkTitle + '\'' +
                ", linkUrl='" + linkUrl + '\'' +
                ", backgroundImgUrl='" + backgroundImgUrl + '\'' +
                ", gradeRO=" + gradeRO +
                ", embedUrl='" + embedUrl + '\'' +
                ", timeInterval='" + timeInterval + '\'' +
                ", param='" + param + '\'' +
                ", skipBLPay='" + skipBLPay + '\'' +
                '}';
    }
}
