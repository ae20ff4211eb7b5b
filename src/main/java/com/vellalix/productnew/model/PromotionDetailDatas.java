/*
 * Serializable holder for an event id, an integer promotion type, a product SKU id, a special area
 * id and a PurchaseColumnListVO, built through its nested Builder. The private constructor copies
 * the builder's values into public mutable fields that callers read directly. Serializing it also
 * serializes mItem when it is non-null, so that object must be serializable at runtime for
 * serialization to succeed.
 */
package com.vellalix.productnew.model;

import com.vellalix.common.rsbean.PurchaseColumnListVO;

import java.io.Serializable;

public class PromotionDetailDatas implements Serializable {

    public String mEventId;
    /**
     * Stays 0 if mPromotionType is never called on the builder.
     */
    public int mPromotionType;
    public String mProductSkuId;
    public String mSpecialAreaId;
    public PurchaseColumnListVO mItem;

    private PromotionDetailDatas(final Builder builder) {
        mEventId = builder.mEventId;
        mPromotionType = builder.mPromotionType;
        mProductSkuId = builder.mProductSkuId;
        mSpecialAreaId = builder.mSpecialAreaId;
        mItem = builder.mItem;
    }

    /**
     * Each setter returns the same builder, so calls chain and a repeated call overwrites the
     * earlier value.
     */
    public static final class Builder {
        private String mEventId;
        private int mPromotionType;
        private String mProductSkuId;
        private String mSpecialAreaId;
        private PurchaseColumnListVO mItem;

        public Builder() {
        }

        public Builder mEventId(String mEventId) {
            this.mEventId = mEventId;
            return this;
        }

        public Builder mPromotionType(int mPromotionType) {
            this.mPromotionType = mPromotionType;
            return this;
        }

        public Builder mProductSkuId(String mProductSkuId) {
            this.mProductSkuId = mProductSkuId;
            return this;
        }

        public Builder mSpecialAreaId(String mSpecialAreaId) {
            this.mSpecialAreaId = mSpecialAreaId;
            return this;
        }

        public Builder mItem(PurchaseColumnListVO mItem) {
            this.mItem = mItem;
            return this;
        }

        public PromotionDetailDatas build() {
            return new PromotionDetailDatas(this);
        }
    }
}
