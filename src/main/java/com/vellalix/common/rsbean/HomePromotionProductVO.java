/*
 * Holds one product entry of a home-page promotion as plain public fields and converts it into a
 * ProductSkuVO. Both parse overloads copy the identity, image, state and price fields, choose how
 * the two prices map by promotion type, and wrap that type plus the watermark in one
 * EnjoyPromotion. The overload taking a HomePromotionVO also attaches a small HomePromotionVO to
 * the result that holds only the activity id, title and type. Neither method changes its inputs,
 * and each returns a new object or null.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class 	HomePromotionProductVO implements Serializable{
    /**
     * reducePrice passes straight through to ProductSkuVO.reducePrice in both parse overloads.
     */
    public double reducePrice;
    public String productSkuId;
    public String productName;
    public String productSpecName;
    /** 产品图*/
    public String imgUrl;
    /**原价*/
    public double originalPrice;
    /**促销价*/
    public double promotionPrice;
    /**价格单位*/
    public String priceUnit;
    /**产品状态*/
    public int productState;
    /**库存状态*/
    public int storeState;
    /**折扣水印*/
    public String promotionWatermark;

    /*生产日期描述*/
    public String productionDateText;
    /*产品标签*/
    public List<ProductTagItemVO> productTags;

    @Override
    public String toString() {
        return "HomePromotionProductVO{" +
            "productSkuId='" + productSkuId + '\'' +
            ", productName='" + productName + '\'' +
            ", productSpecName='" + productSpecName + '\'' +
            ", imgUrl='" + imgUrl + '\'' +
            ", promotionPrice=" + promotionPrice +
            ", originalPrice=" + originalPrice +
            ", priceUnit='" + priceUnit + '\'' +
            ", productState=" + productState +
            ", storeState=" + storeState +
            ", reducePrice=" + reducePrice +
            ", promotionWatermark='" + promotionWatermark + '\'' +
            ", productionDateText=" + productionDateText +
            ", productTags=" + productTags +
            '}';
    }

    /**
     * Returns null when promotionProduct is null. Otherwise type alone decides the price mapping
     * and becomes the promotionType of the single EnjoyPromotion that is added.
     */
    public static ProductSkuVO parse(HomePromotionProductVO promotionProduct, int type){
        ProductSkuVO productSkuVO = null;
        if (promotionProduct == null) return null;
        productSkuVO = new ProductSkuVO();

        productSkuVO.productSkuId = promotionProduct.productSkuId;
        productSkuVO.productName = promotionProduct.productName;
        productSkuVO.specName = promotionProduct.productSpecName;
        productSkuVO.imgUrl = promotionProduct.imgUrl;
        // For 凑单活动 the promotion price goes to gatherOrderPrice and the original price to price.
        // For any other type the promotion price becomes price and the original price becomes
        // sellPrice. For example, original 10.0 and promotion 8.0 give gatherOrderPrice 8.0 and
        // price 10.0 in the first case, and price 8.0 and sellPrice 10.0 in the second.
        if (type == ApiConstants.PromotionType.凑单活动.type) {
            productSkuVO.gatherOrderPrice = promotionProduct.promotionPrice;
            productSkuVO.price = promotionProduct.originalPrice;
        }else {
            productSkuVO.price = promotionProduct.promotionPrice;
            productSkuVO.sellPrice = promotionProduct.originalPrice;
        }
        productSkuVO.priceunit = promotionProduct.priceUnit;
        productSkuVO.productState = promotionProduct.productState;
        productSkuVO.stockState = promotionProduct.storeState;
        productSkuVO.reducePrice = promotionProduct.reducePrice;

        // A new list with exactly one entry is assigned, so the result carries only this
        // promotion.
        productSkuVO.enjoyPromotions = new ArrayList<>();
        EnjoyPromotion enjoyPromotion = new EnjoyPromotion();
        enjoyPromotion.promotionType = type;
        enjoyPromotion.promotionWatermark = promotionProduct.promotionWatermark;
        productSkuVO.enjoyPromotions.add(enjoyPromotion);
        productSkuVO.productionDateText = promotionProduct.productionDateText;
        return productSkuVO;
    }
    /**
     * Returns null only when product is null. homePromotionVO is dereferenced without a check, so
     * it must not be null. Its promotionType drives the same price mapping as the other overload.
     */
    public static ProductSkuVO parse(HomePromotionVO homePromotionVO, HomePromotionProductVO product){
        ProductSkuVO productSkuVO = null;
        if (product == null) return null;
        productSkuVO = new ProductSkuVO();

        productSkuVO.productSkuId = product.productSkuId;
        productSkuVO.productName = product.productName;
        productSkuVO.specName = product.productSpecName;
        productSkuVO.imgUrl = product.imgUrl;
            if (homePromotionVO.promotionType == ApiConstants.PromotionType.凑单活动.type) {
                productSkuVO.gatherOrderPrice = product.promotionPrice;
                productSkuVO.price = product.originalPrice;
            }else {
                productSkuVO.price = product.promotionPrice;
                productSkuVO.sellPrice = product.originalPrice;
            }
        productSkuVO.priceunit = product.priceUnit;
        productSkuVO.productState = product.productState;
        productSkuVO.stockState = product.storeState;
        productSkuVO.reducePrice = product.reducePrice;

        productSkuVO.enjoyPromotions = new ArrayList<>();
        EnjoyPromotion enjoyPromotion = new EnjoyPromotion();
        enjoyPromotion.promotionType = homePromotionVO.promotionType;
        enjoyPromotion.promotionWatermark = product.promotionWatermark;
        productSkuVO.enjoyPromotions.add(enjoyPromotion);

        // A new HomePromotionVO is built instead of reusing homePromotionVO, so the result holds
        // only activityId, title and promotionType and not the source's product list.
        productSkuVO.promotionVO = new HomePromotionVO();
        productSkuVO.promotionVO.activityId = homePromotionVO.activityId;
        productSkuVO.promotionVO.title = homePromotionVO.title;
        productSkuVO.promotionVO.promotionType = homePromotionVO.promotionType;
        productSkuVO.productionDateText = product.productionDateText;
        return productSkuVO;
    }
}
