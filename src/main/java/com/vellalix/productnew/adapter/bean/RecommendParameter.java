/*
 * Carries the display settings a recommended-product list needs: login type, user audit state,
 * presale tag and the add-to-cart listener. Values are set through the nested Builder, whose
 * build() copies them into a new instance that offers only getters.
 */
package com.vellalix.productnew.adapter.bean;

import com.vellalix.productnew.adapter.viewholder.ItemRecommendProductViewHolder;

public class RecommendParameter {
    private int mLoginType;
    private int mUserState;
    private String presaleTag;
    private ItemRecommendProductViewHolder.OnAddShopCartClickListener shopCartClickListener;

    /**
     * Copies every builder field; fields never set on the builder stay 0 or null here.
     */
    private RecommendParameter(Builder builder) {
        mLoginType=builder.mLoginType;
        mUserState=builder.mUserState;
        presaleTag=builder.presaleTag;
        shopCartClickListener=builder.shopCartClickListener;
    }

    public int getLoginType() {
        return mLoginType;
    }

    public int getUserState() {
        return mUserState;
    }

    public String getPresaleTag() {
        return presaleTag;
    }

    public ItemRecommendProductViewHolder.OnAddShopCartClickListener getShopCartClickListener() {
        return shopCartClickListener;
    }

    /**
     * Each setter returns the same builder so calls can be chained; build() may be called more
     * than once, each time giving a separate instance.
     */
    public final static class Builder{

        private int mLoginType;
        private int mUserState;
        private String presaleTag;
        private ItemRecommendProductViewHolder.OnAddShopCartClickListener shopCartClickListener;

        public Builder mLoginType(int loginType) {
            this.mLoginType = loginType;
            return this;
        }

        public Builder mUserState(int userState) {
            this.mUserState = userState;
            return this;
        }

        public Builder presaleTag(String presaleTag) {
            this.presaleTag = presaleTag;
            return this;
        }

        public Builder shopCartClickListener(ItemRecommendProductViewHolder.OnAddShopCartClickListener shopCartClickListener) {
            this.shopCartClickListener = shopCartClickListener;
            return this;
        }

        public RecommendParameter build() {
            return new RecommendParameter(this);
        }
    }
}
