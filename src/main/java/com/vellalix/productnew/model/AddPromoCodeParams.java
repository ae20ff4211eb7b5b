/*
 * Serializable value object pairing a product SKU id and three price amounts with a CouponCodeVo
 * and a CouponCodeCantUseVo. The constructor is private, so instances come only from the nested
 * Builder, whose setters chain and whose build copies whatever was set. The class has getters but
 * no setters, so fields are fixed once built. toString lists every field and relies on the two
 * coupon objects' own toString.
 */
package com.vellalix.productnew.model;

import com.vellalix.productnew.utils.CouponCodeCantUseVo;
import com.vellalix.productnew.utils.CouponCodeVo;

import java.io.Serializable;

public class AddPromoCodeParams implements Serializable {

    private String productSkuId;
    private double fullPrice;
    private double reducePrice;
    private double shortPrice;
    /**
     * Either coupon object is null when the builder never set it.
     */
    private CouponCodeVo couponCodeVo;
    private CouponCodeCantUseVo cantUseVo;

    /**
     * Copies each builder field; reassigning builder values later does not change this instance,
     * but the two coupon objects are shared references.
     */
    private AddPromoCodeParams(final Builder builder) {
        productSkuId = builder.productSkuId;
        fullPrice = builder.fullPrice;
        reducePrice = builder.reducePrice;
        shortPrice = builder.shortPrice;
        couponCodeVo = builder.couponCodeVo;
        cantUseVo = builder.cantUseVo;
    }

    public String getProductSkuId() {
        return productSkuId;
    }

    public double getFullPrice() {
        return fullPrice;
    }

    public double getReducePrice() {
        return reducePrice;
    }

    public double getShortPrice() {
        return shortPrice;
    }

    public CouponCodeVo getCouponCodeVo() {
        return couponCodeVo;
    }

    public CouponCodeCantUseVo getCantUseVo() {
        return cantUseVo;
    }

    /**
     * A null coupon object prints as the text null.
     */
    @Override
    public String toString() {
        return "AddPromoCodeParams{" +
                "productSkuId='" + productSkuId + '\'' +
                ", fullPrice=" + fullPrice +
                ", reducePrice=" + reducePrice +
                ", shortPrice=" + shortPrice +
                ", couponCodeVo=" + couponCodeVo +
                ", cantUseVo=" + cantUseVo +
                '}';
    }

    /**
     * Unset prices default to 0.0 and unset objects to null; build checks nothing before
     * constructing.
     */
    public static final class Builder {
        private String productSkuId;
        private double fullPrice;
        private double reducePrice;
        private double shortPrice;
        private CouponCodeVo couponCodeVo;
        private CouponCodeCantUseVo cantUseVo;

        public Builder productSkuId(String productSkuId) {
            this.productSkuId = productSkuId;
            return this;
        }

        public Builder fullPrice(double fullPrice) {
            this.fullPrice = fullPrice;
            return this;
        }

        public Builder reducePrice(double reducePrice) {
            this.reducePrice = reducePrice;
            return this;
        }

        public Builder shortPrice(double shortPrice) {
            this.shortPrice = shortPrice;
            return this;
        }

        public Builder couponCodeVo(CouponCodeVo couponCodeVo) {
            this.couponCodeVo = couponCodeVo;
            return this;
        }

        public Builder cantUseVo(CouponCodeCantUseVo cantUseVo) {
            this.cantUseVo = cantUseVo;
            return this;
        }

        public AddPromoCodeParams build() {
            return new AddPromoCodeParams(this);
        }
    }
}
