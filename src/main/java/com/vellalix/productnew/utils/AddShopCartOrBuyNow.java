/*
 * Holds the inputs for one add-to-cart or buy-now request: the selected SKUs, product and
 * promotion settings, destination, launch type and a success listener. Callers fill a Builder and
 * call build, which copies its fields into a new instance. sourceType and grouponGroupId are not
 * on the builder, so they are set afterwards through their setters. Utils.addShopCartOrBuyNow
 * reads the getters to pick and run a request.
 */
package com.vellalix.productnew.utils;

import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.productnew.interfaces.OnAddOrBuySuccessListener;

import java.util.List;

/**
 * 加购物车或者立即购买
 */
public class AddShopCartOrBuyNow {

    /**
     * Utils does nothing when this is null or empty, sends every entry when it holds more than one
     * or batch is set, and otherwise uses only the first.
     */
    private List<ProductSkuVO> mSkuVOs;
    private int productType;
    private String promotionId;
    private int promotionType;
    private int whereToType;
    private int launchType;
    private int addShopCartType;
    private boolean batch;
    private OnAddOrBuySuccessListener listener;
    /**
     * Stays 0 unless setSourceType is called; Utils copies it onto order items only when non-zero.
     */
    private int sourceType;
    /**
     * Null unless setGrouponGroupId is called; copied as is onto every buy-now order item.
     */
    private String grouponGroupId;

    /**
     * The SKU list is assigned by reference, so changes to that list after build show through
     * getSkuVOs.
     */
    private AddShopCartOrBuyNow (AddShopCartOrBuyNow.Builder builder) {
        mSkuVOs = builder.mSkuVOs;
        productType = builder.productType;
        promotionId = builder.promotionId;
        promotionType = builder.promotionType;
        whereToType = builder.whereToType;
        launchType = builder.launchType;
        addShopCartType = builder.addShopCartType;
        batch = builder.batch;
        listener = builder.listener;
    }

    public List<ProductSkuVO> getSkuVOs () {
        return mSkuVOs;
    }

    public int getProductType () {
        return productType;
    }

    public String getPromotionId () {
        return promotionId;
    }

    public int getPromotionType () {
        return promotionType;
    }

    public int getWhereToType () {
        return whereToType;
    }

    public int getLaunchType () {
        return launchType;
    }

    public int getAddShopCartType () {
        return addShopCartType;
    }

    public boolean isBatch () {
        return batch;
    }

    public OnAddOrBuySuccessListener getListener () {
        return listener;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public int getSourceType() {
        return sourceType;
    }


    public String getGrouponGroupId() {
        return grouponGroupId;
    }

    public void setGrouponGroupId(String grouponGroupId) {
        this.grouponGroupId = grouponGroupId;
    }

    public static final class Builder {
        private List<ProductSkuVO> mSkuVOs;
        /**
         * Defaults used when the matching setter is not called: ordinary product, all promotion
         * types, cart destination, list launch and all add-to-cart types, so an untouched builder
         * leads Utils down a cart path.
         */
        private int productType = ApiConstants.ProductType.普通商品.type;
        private String promotionId;
        private int promotionType = ApiConstants.PromotionType.所有类型.type;
        private int whereToType = ApiConstants.WhereTogoType.购物车.type;
        private int launchType = ApiConstants.LaunchType.列表.type;
        private int addShopCartType = ApiConstants.AddShopCartType.所有.type;
        /**
         * False by default, so a single SKU takes the single add-to-cart path.
         */
        private boolean batch;
        private OnAddOrBuySuccessListener listener;


        public Builder() {
        }

        public AddShopCartOrBuyNow.Builder mSkuVOs (List<ProductSkuVO> val) {
            mSkuVOs = val;
            return this;
        }

        public AddShopCartOrBuyNow.Builder productType (int val) {
            productType = val;
            return this;
        }

        public AddShopCartOrBuyNow.Builder promotionId (String val) {
            promotionId = val;
            return this;
        }

        public AddShopCartOrBuyNow.Builder promotionType (int val) {
            promotionType = val;
            return this;
        }

        public AddShopCartOrBuyNow.Builder whereToType (int val) {
            whereToType = val;
            return this;
        }

        public AddShopCartOrBuyNow.Builder launchType (int val) {
            launchType = val;
            return this;
        }

        public AddShopCartOrBuyNow.Builder addShopCartType (int val) {
            addShopCartType = val;
            return this;
        }

        public AddShopCartOrBuyNow.Builder batch (boolean val) {
            batch = val;
            return this;
        }

        public AddShopCartOrBuyNow.Builder listener (OnAddOrBuySuccessListener val) {
            listener = val;
            return this;
        }

        /**
         * Each call returns a new instance with the builder's current values, so one builder can
         * produce several requests.
         */
        public AddShopCartOrBuyNow build () {
            return new AddShopCartOrBuyNow(this);
        }

    }
}
