/*
 * Holder for a store flag, a promotion id, a special area id and a PurchaseColumnListVO, created
 * through its nested Builder. Its fields are public and mutable, so callers read or reassign them
 * directly after build, while the private constructor only copies the builder's values. It does
 * not implement Serializable.
 */
package com.vellalix.productnew.model;

import com.vellalix.common.rsbean.PurchaseColumnListVO;

public class CombineDetailDatas {
    public boolean isStore;
    public String mPromotionId;
    public String mSpecialAreaId;
    public PurchaseColumnListVO mSpecialData;


    private CombineDetailDatas(final Builder builder) {
        mPromotionId = builder.mPromotionId;
        mSpecialAreaId = builder.mSpecialAreaId;
        isStore = builder.isStore;
        mSpecialData = builder.mSpecialData;
    }


    /**
     * Unset values default to false for isStore and null for the ids and data; later setter calls
     * overwrite earlier ones.
     */
    public static final class Builder {
        private String mPromotionId;
        private String mSpecialAreaId;
        private boolean isStore;
        private PurchaseColumnListVO mSpecialData;

        public Builder() {
        }

        public Builder mPromotionId(String mPromotionId) {
            this.mPromotionId = mPromotionId;
            return this;
        }

        public Builder mSpecialAreaId(String mSpecialAreaId) {
            this.mSpecialAreaId = mSpecialAreaId;
            return this;
        }

        public Builder isStore(boolean isStore) {
            this.isStore = isStore;
            return this;
        }

        public Builder mSpecialData(PurchaseColumnListVO mSpecialData) {
            this.mSpecialData = mSpecialData;
            return this;
        }

        public CombineDetailDatas build() {
            return new CombineDetailDatas(this);
        }
    }
}
