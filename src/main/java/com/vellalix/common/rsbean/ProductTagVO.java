/*
 * Three flags: whether a product takes part in accumulation, and whether bonus coins and coupons
 * may be used. The two-argument constructor sets only the last two and leaves isAccumulated false.
 */
package com.vellalix.common.rsbean;

/**
 * @Description 产品可用标签性
 **/
public class ProductTagVO {
    public boolean isAccumulated;//是否参与积攒
    public boolean isUseBonus;//是否使用花酒币
    public boolean isUseCoupon;//是否使用优惠券

    public ProductTagVO(boolean isUseBonus, boolean isUseCoupon) {
        this.isUseBonus = isUseBonus;
        this.isUseCoupon = isUseCoupon;
    }

    public ProductTagVO() {
    }

    @Override
    public String toString() {
        return "ProductTagVO{" +
                "isAccumulated=" + isAccumulated +
                ", isUseBonus=" + isUseBonus +
                ", isUseCoupon=" + isUseCoupon +
                '}';
    }
}
