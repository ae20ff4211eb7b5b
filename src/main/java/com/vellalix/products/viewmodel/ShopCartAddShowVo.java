/*
 * Holds the settings for an add-to-cart view for one SKU, built through a nested Builder. The
 * Builder collects the SKU, the promotion data and the launch options. The private constructor
 * then derives the sale spec, the stock, the minimum and maximum purchase limits and the limit
 * flag from the SKU. The object is Serializable so it can be passed along as a whole. buyCount has
 * no builder setter and starts at 0.
 */
package com.vellalix.products.viewmodel;

import com.vellalix.common.rsbean.ProductSkuSaleSpecVO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;

public class ShopCartAddShowVo implements Serializable {
    public ProductSkuVO productSkuVO;

    //加购方式
    public int addShopCartType;

    //当前限购数量
    public int maxLimit;

    //起购限量
    public int minLimit;

    //可售库存
    public int canSellStoreCount;

    //选择数量
    public int buyCount;

    //规格
    public ProductSkuSaleSpecVO specVO;

    //为何而来
    public int whereTogoType=0;

    //启动类型
    public int launchType;

    //是否有限购量
    public boolean hasLimit;

    //活动类型
    public int promotionType;

    //活动id
    public String activeId;

    //产品类型
    public int productType;

    /**
     * productSkuVO must be set on the builder, because stock and limits are read from it with no
     * null check.
     */
    private ShopCartAddShowVo(Builder builder) {
        this.productSkuVO = builder.productSkuVO;
        this.activeId = builder.activeId;
        this.productType = builder.productType;
        this.promotionType = builder.promotionType;
        this.whereTogoType = builder.whereTogoType;
        this.launchType = builder.launchType;
        this.addShopCartType = builder.addShopCartType;

        //组合产品，用组合规格id
        if (promotionType == ApiConstants.PromotionType.组合产品.type) {
            productSkuVO.productSaleSpecId = builder.activeId;
        }
        this.specVO = new ProductSkuSaleSpecVO(productSkuVO);

        //可售库存
        canSellStoreCount = productSkuVO.canSellStoreCount;

        //最小控制
        this.minLimit = productSkuVO.minPurchaseNum;

        //当前规格的可加购数量
        this.maxLimit = productSkuVO.getLimitCount();

        //判断是否显示限购信息
        this.hasLimit = productSkuVO.hasLimit();
    }


    @Override
    public String toString() {
        return "ShopCartAddShowVo{" +
                "productSkuVO=" + productSkuVO +
                ", promotionType=" + promotionType +
                ", productType=" + productType +
                ", activeId='" + activeId + '\'' +
                ", maxLimit=" + maxLimit +
                ", minLimit=" + minLimit +
                ", canSellStoreCount=" + canSellStoreCount +
                ", buyCount=" + buyCount +
                ", specVO=" + specVO +
                ", whereTogoType=" + whereTogoType +
                ", hasLimit=" + hasLimit +
                ", launchType=" + launchType +
                ", addShopCartType=" + addShopCartType +
                '}';
    }

    public static final class Builder {
        private ProductSkuVO productSkuVO;

        private int promotionType;

        private int productType;

        private String activeId;

        private int whereTogoType;

        /**
         * Defaults used when a setter is not called: launchType is 列表 and addShopCartType is 所有,
         * the other numbers are 0 and activeId is null.
         */
        private int launchType = ApiConstants.LaunchType.列表.type;

        private int addShopCartType = ApiConstants.AddShopCartType.所有.type;

        public Builder() {
        }

        public Builder productSkuVO(ProductSkuVO val) {
            productSkuVO = val;
            return this;
        }

        public Builder promotionType(int val) {
            promotionType = val;
            return this;
        }

        public Builder productType(int val) {
            productType = val;
            return this;
        }

        public Builder activeId(String val) {
            activeId = val;
            return this;
        }

        public Builder whereTogoType(int val) {
            whereTogoType = val;
            return this;
        }

        public Builder launchType(int val) {
            launchType = val;
            return this;
        }

        public Builder addShopCartType(int val) {
            addShopCartType = val;
            return this;
        }

        public ShopCartAddShowVo build() {
            return new ShopCartAddShowVo(this);
        }
    }
}
