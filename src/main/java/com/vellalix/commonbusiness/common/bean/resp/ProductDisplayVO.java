package com.vellalix.commonbusiness.common.bean.resp;

import com.alvovo.tools.utils.StringUtil;

/**
 * Each show method is true only when its flag is set and StringUtil.isEmpty returns false for the
 * matching text. displayAccumulation and displayUnAccumulation have no such helper.
 */
public class ProductDisplayVO {
    /**
     * 小区盒是否展示 true：展示 false：不展示
     */
    public boolean displayAccumulation;

    /**
     * 可用周转盒是否展示 true：展示 false：不展示
     */
    public boolean displayAvailableBonus;

    /**
     * 不可用周转盒= 小区盒+空箱 true：展示 false：不展示
     */
    public boolean displayUnAccumulation;

    /**
     * 不可用周转盒 true：展示 false：不展示
     */
    public boolean displayUnAvailableBonus;

    public String displayAccumulationInfo;

    /**
     * 不可用周转盒 0 小区盒 1 平台满减
     */
    public String unDisplayAccumulationInfo;

    /**
     * 可用周转盒的说明文案
     */
    public String displayAvailableBonusInfo;

    /**
     * 不可用周转盒的说明文案
     */
    public String unDisplayAvailableBonus;

    /**
     * 是否展示可用的消费券 true：展示 false：不展示
     */
    public boolean displayUseCoupon;

    /**
     * 是否展示不可用的消费券 true：展示 false：不展示
     */
    public boolean displayNotUseCoupon;

    public String displayUseCouponInfo;

    /**
     * 不可用的消费券的说明文案
     */
    public String unDisplayUseCouponInfo; //0不适用平台券 1小区盒


    /**
     * Pairs displayAvailableBonus with the text in displayAvailableBonusInfo.
     */
    public boolean showDisplayAvailableBonus() {
        return displayAvailableBonus && !StringUtil.isEmpty(displayAvailableBonusInfo);
    }

    /**
     * 展示不可用周转盒文案
     */
    public boolean showDisplayUnAvailableBonus() {
        // The text checked is the String unDisplayAvailableBonus, not the similarly named boolean
        // displayUnAvailableBonus.
        return displayUnAvailableBonus && !StringUtil.isEmpty(unDisplayAvailableBonus);
    }

    /**
     * 展示可用消费券文案
     */
    public boolean showDisplayUseCoupon() {
        // Pairs displayUseCoupon with the text in displayUseCouponInfo.
        return displayUseCoupon && !StringUtil.isEmpty(displayUseCouponInfo);
    }

    /**
     * 展示不可用消费券文案
     */
    public boolean showDisplayNotUseCoupon() {
        // Pairs displayNotUseCoupon with the text in unDisplayUseCouponInfo.
        return displayNotUseCoupon && !StringUtil.isEmpty(unDisplayUseCouponInfo);
    }

    @Override
    public String toString() {
        return "ProductDisplayVO{" +
                "displayAccumulation=" + displayAccumulation +
                ", displayAvailableBonus=" + displayAvailableBonus +
                ", displayUnAccumulation=" + displayUnAccumulation +
                ", displayUnAvailableBonus=" + displayUnAvailableBonus +
                ", displayAccumulationInfo='" + displayAccumulationInfo + '\'' +
                ", unDisplayAccumulationInfo='" + unDisplayAccumulationInfo + '\'' +
                ", displayAvailableBonusInfo='" + displayAvailableBonusInfo + '\'' +
                ", unDisplayAvailableBonus='" + unDisplayAvailableBonus + '\'' +
                ", displayUseCoupon=" + displayUseCoupon +
                ", displayNotUseCoupon=" + displayNotUseCoupon +
                ", displayUseCouponInfo='" + displayUseCouponInfo + '\'' +
                ", unDisplayUseCouponInfo='" + unDisplayUseCouponInfo + '\'' +
                '}';
    }
}
