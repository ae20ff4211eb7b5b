/*
 * Holds a composite product as a list item with public fields, mostly mirroring
 * CompositeProductRO, and derives labels and ids from them. Tag helpers scan productTags for
 * ApiConstants.ProductTagType constants. getLimitCount and hasLimit both key on the 限购 tag, so
 * hasLimit can be true while getLimitCount still reports 10000. getLocalSourceIdInfo calls
 * getPromotionId, which reads discountInfo, and falls back to activityId, so discountInfo must be
 * set before that call for a promotion id to be used.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CompositeProductVO {
    public String desc;
    public double regularPrice;
    public double packagePrice;
    public int saleCount;
    public String priceUnit;
    public String name;
    public String title;
    public String imgUrl;
    public String activityId;
    public int stockState;
    public String endDate;
    public double reducePrice;
    public String companyName;
    public String companyId;
    public String commonName;
    public boolean isJoinPromotion;//是否参加特价优惠
    public boolean isJoinCouponExciting;//是否有优惠券，酒币满减的标签
    public double wineScore;
    public boolean isUseCoupon;//是否允许用券
    public boolean isUseBonus;//是否允许使用红包
    public int minDeliverCount;//配送起送数量
    public String serverDesc;//服务描述
    public String beginDate;
    public List<ProductTagItemVO> productTags;//标签
    public boolean isFavorite;
    public boolean showCountdownTime;//显示会员专享倒计时
    public String countdownTime;//倒计时时间
    public double giveWineScore;//送酒币数
    public double spendWineScore;//花费酒币数量，用于 乐享券赠酒币的
    public int stockCount;//已有库存
    public String specName;
    public boolean enjoyUserLevelDiscount;//当前商户是否享有会员专享
    public List<EnjoyPromotion> enjoyPromotions;//适用相关优惠的列表
    public String showLabel;//商品专区标签
    public int mCurrentNumber;

    /**
     * Only activityId is set; discountInfo and the lists stay null until assigned.
     */
    public CompositeProductVO(String activityId) {
        this.activityId = activityId;
    }

    /**
     * Reads only the argument, never this instance, so passing another object builds the tags from
     * that object. A null argument throws NullPointerException. isAccumulated comes from
     * isJoinCouponExciting.
     */
    public ProductTagVO setProductTagVO(CompositeProductVO compositeProductVO) {
        ProductTagVO productTagVO = new ProductTagVO();
        productTagVO.isAccumulated = compositeProductVO.isJoinCouponExciting;
        productTagVO.isUseBonus = compositeProductVO.isUseBonus;
        productTagVO.isUseCoupon = compositeProductVO.isUseCoupon;
        return productTagVO;
    }

    @Override
    public String toString() {
        // enjoyPromotions, discountInfo, enjoyUserLevelDiscount and mCurrentNumber are not
        // printed.
        return "CompositeProductVO{" +
                "activityId='" + activityId + '\'' +
                ", name='" + name + '\'' +
                ", title='" + title + '\'' +
                ", desc='" + desc + '\'' +
                ", commonName='" + commonName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", showLabel='" + showLabel +'\'' +
                ", stockState=" + stockState +
                ", regularPrice=" + regularPrice +
                ", packagePrice=" + packagePrice +
                ", saleCount=" + saleCount +
                ", wineScore=" + wineScore +
                ", isJoinPromotion=" + isJoinPromotion +
                ", isJoinCouponExciting=" + isJoinCouponExciting +
                ", minDeliverCount=" + minDeliverCount +
                ", reducePrice=" + reducePrice +
                ", isUseBonus=" + isUseBonus +
                ", isUseCoupon=" + isUseCoupon +
                ", specName='" + specName + '\'' +
                ", productTags=" + productTags +
                ", isFavorite=" + isFavorite +
                ", serverDesc='" + serverDesc + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", showCountdownTime=" + showCountdownTime +
                ", countdownTime='" + countdownTime + '\'' +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", giveWineScore=" + giveWineScore +
                ", spendWineScore=" + spendWineScore +
                ", stockCount=" + stockCount +
                '}';
    }


    public String getUserLevelName() {
        // Gives tagDetail of the first 会员专享 tag, possibly null, and "" when there is none.
        if ((productTags != null) && !productTags.isEmpty()) {
            for (ProductTagItemVO productTagItemVO : productTags) {
                if (productTagItemVO.tagType == ApiConstants.ProductTagType.会员专享.tagType) {
                    return productTagItemVO.tagDetail;
                }
            }
        }
        return "";
    }

    public int getLimitCount() {
        // Same rule as CompositeProductRO.getLimitCount: the first 限购 tag's value is parsed as an
        // int, so "3" gives 3. An unparsable or null value, or no such tag, gives 10000.
        if ((productTags != null) && !productTags.isEmpty()) {
            for (ProductTagItemVO productTagItemVO : productTags) {
                if (productTagItemVO.tagType == ApiConstants.ProductTagType.限购.tagType) {
                    try {
                        return Integer.parseInt(productTagItemVO.value);
                    } catch (Exception e) {
                        return 10000;
                    }
                }
            }
        }
        return 10000;
    }

    public boolean hasLimit(){
        // True as soon as any 限购 tag exists, whatever its value holds.
        if ((productTags != null) && !productTags.isEmpty()) {
            for (ProductTagItemVO productTagItemVO : productTags) {
                if (productTagItemVO.tagType == ApiConstants.ProductTagType.限购.tagType) {
                    return true;
                }
            }
        }
        return false;
    }

    public String getPromotionWaterMark(){
        // Only the first promotion's watermark is used. The result is null when the list is null
        // or empty, and also when that entry's watermark is null.
        if ((enjoyPromotions != null) && !enjoyPromotions.isEmpty()){
            return enjoyPromotions.get(0).promotionWatermark;
        }
        return null;
    }

    /**
     * 除送酒币以外的标签，没有标签时返回null
     */
    public List<ProductTagItemVO> getListTags() {
        // Stays null when productTags is null or empty, but becomes an empty list when every tag
        // is 送酒币, so callers can see two different no-tag results.
        List<ProductTagItemVO> productTagVOList = null;
        if ((productTags != null) && !productTags.isEmpty()) {
            productTagVOList = new ArrayList<>();
            for (ProductTagItemVO vo : productTags) {
                if (vo.tagType != ApiConstants.ProductTagType.送酒币.tagType) {
                    productTagVOList.add(vo);
                }
            }
        }
        return productTagVOList;
    }

    /**
     * 适用相关优惠的列表
     */
    public List<String> getProductTags() {
        // Never null. A 立减 entry built with StringUtil.stripTrailingZeros comes first, and only when reducePrice >
        // 0. Then the tagName of each 满减, 满赠, 送红包 and 无忧退货 tag follows in list order.
        List<String> productTagsList = new ArrayList<>();
        if (reducePrice > 0) {
            productTagsList.add("立减" + StringUtil.stripTrailingZeros(reducePrice) + "元");
        }
        if ((productTags != null) && !productTags.isEmpty()) {
            for (ProductTagItemVO productTagVO : productTags) {
                // Tags of other types are skipped. A matching tag with a null tagName still adds
                // null to the list.
                if (productTagVO.tagType == ApiConstants.ProductTagType.满减.tagType ||
                        productTagVO.tagType == ApiConstants.ProductTagType.满赠.tagType ||
                        productTagVO.tagType == ApiConstants.ProductTagType.送红包.tagType ||
                        productTagVO.tagType == ApiConstants.ProductTagType.无忧退货.tagType) {
                    productTagsList.add(productTagVO.tagName);
                }
            }
        }
        // A new list is built on each call, so callers may change it without touching productTags.
        return productTagsList;
    }
    /**
     * 获取参与的活动id时优先用限时惠id
     */
    public String getLocalSourceIdInfo() {
        // Falls back to activityId when StringUtil.isEmpty is true for the promotion id.
        String localSourceId = getPromotionId();
        if (StringUtil.isEmpty(localSourceId)) {
            localSourceId = activityId;
        }
        return localSourceId;
    }

    /**
     * Null until assigned. While null, getPromotionId returns null and getLocalSourceIdInfo
     * returns activityId.
     */
    public DiscountInfo discountInfo;

    public String getPromotionId() {
        // Only the 限时惠 and 组合产品 promotion types yield attendPromotionId, and both branches return
        // that same field. Any other type, or a null discountInfo, yields null.
        if (discountInfo != null) {
            if (discountInfo.attendPromotionType == ApiConstants.PromotionType.限时惠.type) {
                return discountInfo.attendPromotionId;
            } else if (discountInfo.attendPromotionType == ApiConstants.PromotionType.组合产品.type) {
                return discountInfo.attendPromotionId;
            }
        }
        return null;
    }
}
