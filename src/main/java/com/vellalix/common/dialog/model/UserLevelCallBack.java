/*
 * Bundles the parameters of a user-level callback through a builder. The constructor is private,
 * so build is the only way to create an instance. Builder starts promotionType, promotionState,
 * productType and whereTogoType at ApiConstants values; the other fields start at false or null
 * until their setters are called. Each setter returns the same Builder, so calls chain, and build
 * copies the builder's current values into a new object. Builder state stays as it was afterwards,
 * so one builder can produce several instances. The resulting fields are public and non-final, so
 * callers can still change them after build.
 */
package com.vellalix.common.dialog.model;

import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;

/**
 * 回调参数的封装
 */
public class UserLevelCallBack {
    public boolean enjoyUserLevelDiscount;
    public String promotionId;
    public int promotionType;
    public int promotionState;
    public String beginDate;
    public String endDate;
    public ProductSkuVO skuVO;
    public int productType;
    public int whereTogoType;
    public String eventLabel;


    /**
     * Copies every builder field one by one. A field added to both classes must also be copied
     * here, or instances keep its Java default whatever the builder was given.
     */
    private UserLevelCallBack(Builder builder) {
        enjoyUserLevelDiscount = builder.enjoyUserLevelDiscount;
        promotionId = builder.promotionId;
        promotionType = builder.promotionType;
        promotionState = builder.promotionState;
        beginDate = builder.beginDate;
        endDate = builder.endDate;
        skuVO = builder.skuVO;
        productType = builder.productType;
        whereTogoType = builder.whereTogoType;
        eventLabel = builder.eventLabel;
    }

    public static final class Builder {
        private boolean enjoyUserLevelDiscount;
        private String promotionId;
        /**
         * These four defaults apply whenever the matching setter is never called. Skipping
         * promotionState, for example, leaves it at the PublishState constant rather than 0.
         */
        private int promotionType = ApiConstants.PromotionType.所有类型.type;
        private int promotionState = ApiConstants.PublishState.已下架.type;
        private String beginDate;
        private String endDate;
        private ProductSkuVO skuVO;
        private int productType = ApiConstants.ProductType.普通商品.type;
        private int whereTogoType = ApiConstants.WhereTogoType.购物车.type;
        private String eventLabel;

        public Builder() {
        }

        public Builder enjoyUserLevelDiscount(boolean val) {
            enjoyUserLevelDiscount = val;
            return this;
        }

        public Builder promotionId(String val) {
            promotionId = val;
            return this;
        }

        public Builder promotionType(int val) {
            promotionType = val;
            return this;
        }

        public Builder promotionState(int val) {
            promotionState = val;
            return this;
        }

        public Builder beginDate(String val) {
            beginDate = val;
            return this;
        }

        public Builder endDate(String val) {
            endDate = val;
            return this;
        }

        public Builder skuVO(ProductSkuVO val) {
            skuVO = val;
            return this;
        }

        public Builder productType(int val) {
            productType = val;
            return this;
        }

        public Builder whereTogoType(int val) {
            whereTogoType = val;
            return this;
        }

        public Builder eventLabel(String val) {
            eventLabel = val;
            return this;
        }

        /**
         * Each call returns a new object, so later setter calls on the builder do not affect
         * instances already built.
         */
        public UserLevelCallBack build() {
            return new UserLevelCallBack(this);
        }
    }
}
