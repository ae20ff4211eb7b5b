/*
 * Holds one product SKU's data and turns it into the prices, limits, tags and texts that product
 * screens show. The copy constructor fills the fields from a ProductSkuVO and then calls
 * updatePriceData, so values in the nested productPrice override the flat price fields. Most
 * getters read the productTags list and return the first tag of a given
 * ApiConstants.ProductTagType, or a fixed default when no tag matches. The service-text and
 * name-tag methods need an Android Context, which they use for settings, self-pickup checks and
 * span colours. mergeImageUrls and getProductServiceName rebuild the image list by comparing file
 * names.
 */
package com.vellalix.common.rsbean;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.Util_V2;
import com.vellalix.main.presenter.GetSettingValuePresenter;
import com.vellalix.productnew.view.RoundBackgroundColorSpan;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;
import com.lantarix.util.Tools;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Extends PriceVo, which supplies sellPrice; getOriginalPrice and updatePriceData read and write
 * that inherited field.
 */
public class ProductSkuRO extends PriceVo {
    private static final long serialVersionUID = 7886199888855708602L;

    /**
     * 产品模型ID
     */
    public String productId;
    /**
     * 产品规格SKU
     */
    public String productSkuId;
    //商品库存表ID
    public String productSpecId;
    //库存状态
    public int stockState;
    /**
     * 库存状态的描述
     */
    public String inventoryShowText;

    /**
     * 库存信息
     */
    public ProductInventoryVO inventory;

    /**
     * 商品名称
     */
    public String productName;
    /**
     * 产品简介
     */
    public String subhead;

    /**
     * 销售模式
     */
    public int saleMode;

    /**
     * 价格单位
     */
    public String priceunit;    //计价单位;

    /**
     * 商品销售单位
     */
    public String saleUnit;

    /**
     * 当前价格
     */
    public double price;

    /**
     * 原价
     */
    public double originalPrice;

    /**
     * 减价
     */
    public double reducePrice;

    /**
     * 销量
     */
    public int saleCount;

    /**
     * 销量文本
     */
    public String saleCountDesc;

    /**
     * 规格
     */
    public String specName;

    /**
     * 规格显示名称
     */
    public String specDisplayName;

    /**
     * 赠送积分
     */
    public double wineScore;

    /**
     * 消耗积分
     */
    public double costWineScore;

    /**
     * 最少购买量
     */
    public int minPurchaseNum;

    /**
     * 促销信息
     */
    public String promotionInfo;

    /**
     * 积累
     */
    public boolean isAccumulated;

    /**
     * 积分是否可用
     */
    public boolean isUseBonus;

    /**
     * 是否可使用优惠券
     */
    public boolean isUseCoupon;

    /**
     * 产品溯源信息
     */
    public List<Map<String, String>> productInfo;

    /**
     * 商品标签
     */
    public List<ProductTagItemVO> productTags;

    /**
     * 政策
     */
    public List<String> policyList;

    /**
     * 是否参与营销促销活动，前段展示标签提示
     */
    public boolean isPromotion;

    /**
     * 收藏状态
     */
    public boolean favorite;

    /**
     * 服务描述
     */
    public String serverDesc;

    /**
     * 大图列表
     */
    public List<String> imgsUrl;

    /**
     * 商品规格数量
     */
    public int saleSpecQuantity;

    /**
     * 商品发布者Id
     */
    public String companyId;

    /**
     * 商品发布者名称
     */
    public String companyName;

    //商品状态
    public int productState;

    /**
     * 微信分享商品链接
     */
    public String weixinSharedLink;


    //商品描述
    public String productDesc;


    /**
     * 赠送积分值
     */
    public double giveWineScore;

    /**
     * 消耗积分值
     */
    public double spendWineScore;

    /**
     * 库存数量
     */
    public int storeCount;

    /**
     * 预售商品的库存数量
     */
    public int presaleStoreCount;

    /**
     * 团购单价
     */
    public double gatherOrderPrice;

    /**
     * 团购促销ID
     */
    public String groupBuyPromotionId;

    /**
     * 赠品列表
     */
    public List<ProductSkuGiftVO> productSkuGifts;
    /**
     * 隐藏商品
     */
    public boolean hideProduct = false;

    /**
     * 是否支持预售
     */
    public boolean isPresale;

    /**
     * 是否支持收取定金
     */
    public boolean isCollectDeposit;

    /**
     * 定金金额
     */
    public double depositAmount;

    /**
     * 预售商品发货天数
     */
    public int presaleDeliverDays;

    /**
     * 规格相关信息列表
     */
    public List<ProductSkuSaleSpecVO> saleSpecs;

    /**
     * 最小单位
     */
    public String minUnit;

    /**
     * 是否存在团购黑名单
     */
    public boolean existGatherOrderBlackList;

    /**
     * Shown only when isShowProductionDate passes; otherwise getProductionDateText returns "--".
     */
    public String productionDateText;

    /**
     * 保质期
     */
    public String shelfLife;

    /**
     * 库存单位
     */
    public String storeUnit;

    /**
     * 规格数量
     */
    public int specQuantity;

    /**
     * 自提的商品价格
     */
    public BigDecimal selfPickUpPrice;

    /** 自提的商品减价 */
    public BigDecimal selfPickUpReduceAmount;

    /**
     * 可售卖数
     */
    public int canSellStoreCount;

    /**
     * 商品销售规格id
     */
    public String productSaleSpecId;

    /** 商品所属的分类标识 */
    public String productCategoryId;

    /** 商品所属的一级分类标识 */
    public String productFirstCategoryId;

    /** 商品品牌ID */
    public String productBrandId;

    /** 商品所属的分类名称 */
    public String productCategoryName;

    /** 商品品牌名称 */
    public String productBrandName;

    /** 是否已经申请了到货通知 */
    public boolean alreadyArrivalNotice;

    /** 价格展示类型 */
    public int priceDisplayType;

    /** 会员等级价列表 */
    public List<UserLevelPriceVO> userLevelPrices;

    /**
     * Nested price source. updatePriceData copies its values over the flat price fields, and
     * getLastBuyPrice, canApplyPrice, getRetailPrice and getSaleSpecPriceText read it directly and
     * fall back when it is null.
     */
    public ProductPriceModel productPrice;
    //会员等级减价
    public BigDecimal userLevelReduceAmount;

    /**
     * When true, getServiceTypes and getServiceTypeTags append the online-payment text, taken from
     * settings or from a built-in default.
     */
    public boolean onlyOnlinePayment;//仅支持在线支付

    /**
     * 享受的促销活动
     */
    public List<EnjoyPromotion> enjoyPromotions;

    /**
     * 条形码
     */
    public String barCode;

    //配送时效提示
    public String deliveryDesc;

    //配送方式
    public int deliveryMode;

    //拆零销售; true:拆零销售
    public boolean unpackSale;

    /**
     * getShopId prefers this shop's id over productGroupInfo.shopId.
     */
    public ShopVO shopInfo;

    /**
     * Read through getPromotionList, which drops null entries and never returns null.
     */
    public List<PromotionInfoRO> promotionList;

    public int mCurrentNumber = 0;

    /**
     * Treats 0, the default for a missing value, as a quantity of 1, so callers that multiply or
     * divide by it get a usable count. Example: saleSpecQuantity 0 returns 1, and 6 returns 6.
     * getMinPurchaseNumText reads the field directly and does not use this getter.
     */
    public int getSaleSpecQuantity() {
        if (saleSpecQuantity == 0) {
            return 1;
        }
        return saleSpecQuantity;
    }

    /**
     * 促销规则配送信息
     */
    public ProductGroupInfoVO productGroupInfo;
    /**
     * 经销商促销规则
     */
    public DiscountInfo discountInfo;
    /**
     * 专区ID
     */
    public String specialAreaId;

    /**
     * 是否可以采购预售-可承接
     */
    public boolean isUnderwritingPresaleBuy;

    /**
     * Empty constructor for callers that set the public fields directly; no price sync happens
     * here.
     */
    public ProductSkuRO() {
    }

    /**
     * Copies a ProductSkuVO field by field. List fields such as productTags are assigned by
     * reference, so this object and src share the same list objects. Fields that are not assigned
     * here, such as inventory, saleSpecs, productGroupInfo, shopInfo and enjoyPromotions, keep
     * their defaults.
     */
    public ProductSkuRO(ProductSkuVO src) {
        productPrice = src.productPrice;
        sellPrice = src.sellPrice;
        productId = src.productId;
        productSkuId = src.productSkuId;
        productSpecId = src.productSpecId;
        stockState = src.stockState;
        productName = src.productName;
        subhead = src.subhead;
        saleMode = src.saleMode;
        priceunit = src.priceunit;
        saleUnit = src.saleUnit;
        price = src.price;
        originalPrice = src.originalPrice;
        reducePrice = src.reducePrice;
        saleCount = src.saleCount;
        saleCountDesc = src.saleCountDesc;
        specName = src.specName;
        // The VO's give and spend score values fill both the wineScore/costWineScore pair and the
        // giveWineScore/spendWineScore pair below.
        wineScore = src.giveWineScore;
        costWineScore = src.spendWineScore;
        // A presale SKU takes its minimum from minPresaleNum; every other stock state uses
        // minPurchaseNum.
        if (src.stockState == ApiConstants.StockState.预售.state) {
            minPurchaseNum = src.minPresaleNum;
        } else {
            minPurchaseNum = src.minPurchaseNum;
        }
        // Starts empty, so getProductTags adds no promotion tag until the field is set.
        promotionInfo = "";
        isAccumulated = src.isAccumulated;
        isUseBonus = src.isUseBonus;
        isUseCoupon = src.isUseCoupon;
        productTags = src.productTags;
        isPromotion = src.isPromotion;
        // imgsUrl becomes a one-element list only when src has a non-empty imgUrl; otherwise it
        // stays null, and mergeImageUrls then returns without changes.
        if (src.imgUrl != null && !src.imgUrl.isEmpty()) {
            imgsUrl = new ArrayList<>();
            imgsUrl.clear();
            imgsUrl.add(src.imgUrl);
        }
        companyId = src.companyId;
        companyName = src.companyName;
        saleSpecQuantity = src.saleSpecQuantity;
        // Always marked as listed, whatever the source state, so isShowProductionDate's delisted
        // check cannot fail for objects built here.
        productState = ApiConstants.ProductState.上架.state;
        giveWineScore = src.giveWineScore;
        spendWineScore = src.spendWineScore;
        storeCount = src.storeCount;
        presaleStoreCount = src.presaleStoreCount;
        gatherOrderPrice = src.gatherOrderPrice;
        hideProduct = src.hideProduct;
        isPresale = src.isPresale;
        isCollectDeposit = src.isCollectDeposit;
        depositAmount = src.depositAmount;
        presaleDeliverDays = src.presaleDeliverDays;
        storeUnit = src.storeUnit;
        specQuantity = src.specQuantity;
        saleUnit = src.saleUnit;
        minUnit = src.minUnit;
        selfPickUpPrice = src.selfPickUpPrice;
        selfPickUpReduceAmount = src.selfPickUpReduceAmount;
        canSellStoreCount = src.canSellStoreCount;
        productSaleSpecId = src.productSaleSpecId;
        userLevelReduceAmount = src.userLevelReduceAmount;
        isUnderwritingPresaleBuy = src.isUnderwritingPresaleBuy;
        specialAreaId = src.specialAreaId;
        discountInfo = src.discountInfo;
        onlyOnlinePayment = src.onlyOnlinePayment;

        unpackSale = src.unpackSale;

        // Must run last: it overwrites price, originalPrice, reducePrice, sellPrice,
        // gatherOrderPrice, depositAmount and the three BigDecimal amounts with productPrice's
        // values. Example: src.price 10 and src.productPrice.price 8 give price 8.
        updatePriceData();
    }

    /**
     * Debug text for most fields. Some fields, such as inventory, discountInfo, productGroupInfo
     * and shopInfo, are left out.
     */
    @Override
    public String toString() {
        return "ProductSkuRO{" +
                "productId='" + productId + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                ", productSpecId='" + productSpecId + '\'' +
                ", stockState=" + stockState +
                ", inventoryShowText=" + inventoryShowText +
                ", productName='" + productName + '\'' +
                ", subhead='" + subhead + '\'' +
                ", saleMode=" + saleMode +
                ", priceunit='" + priceunit + '\'' +
                ", saleUnit='" + saleUnit + '\'' +
                ", price=" + price +
                ", originalPrice=" + originalPrice +
                ", reducePrice=" + reducePrice +
                ", saleCount=" + saleCount +
                ", saleCountDesc='" + saleCountDesc + '\'' +
                ", specName='" + specName + '\'' +
                ", wineScore=" + wineScore +
                ", costWineScore=" + costWineScore +
                ", minPurchaseNum=" + minPurchaseNum +
                ", promotionInfo='" + promotionInfo + '\'' +
                ", isAccumulated=" + isAccumulated +
                ", isUseBonus=" + isUseBonus +
                ", isUseCoupon=" + isUseCoupon +
                ", productInfo=" + productInfo +
                ", productTags=" + productTags +
                ", policyList=" + policyList +
                ", isPromotion=" + isPromotion +
                ", favorite=" + favorite +
                ", serverDesc='" + serverDesc + '\'' +
                ", imgsUrl=" + imgsUrl +
                ", saleSpecQuantity=" + saleSpecQuantity +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", productState=" + productState +
                ", weixinSharedLink='" + weixinSharedLink + '\'' +
                ", productDesc='" + productDesc + '\'' +
                ", giveWineScore=" + giveWineScore +
                ", spendWineScore=" + spendWineScore +
                ", storeCount=" + storeCount +
                ", presaleStoreCount=" + presaleStoreCount +
                ", gatherOrderPrice=" + gatherOrderPrice +
                ", productSkuGifts=" + productSkuGifts +
                ", hideProduct=" + hideProduct +
                ", isPresale=" + isPresale +
                ", isCollectDeposit=" + isCollectDeposit +
                ", depositAmount=" + depositAmount +
                ", presaleDeliverDays=" + presaleDeliverDays +
                ", saleSpecs=" + saleSpecs +
                ", minUnit='" + minUnit + '\'' +
                ", existGatherOrderBlackList=" + existGatherOrderBlackList +
                ", storeUnit='" + storeUnit + '\'' +
                ", specQuantity=" + specQuantity +
                ", selfPickUpPrice=" + selfPickUpPrice +
                ", selfPickUpReduceAmount=" + selfPickUpReduceAmount +
                ", canSellStoreCount=" + canSellStoreCount +
                ", productSaleSpecId='" + productSaleSpecId + '\'' +
                ", productCategoryId='" + productCategoryId + '\'' +
                ", productBrandId='" + productBrandId + '\'' +
                ", productCategoryName='" + productCategoryName + '\'' +
                ", productBrandName='" + productBrandName + '\'' +
                ", alreadyArrivalNotice=" + alreadyArrivalNotice +
                ", priceDisplayType=" + priceDisplayType +
                ", productPrice=" + productPrice +
                ", userLevelPrices=" + userLevelPrices +
                ", userLevelReduceAmount=" + userLevelReduceAmount +
                ", onlyOnlinePayment=" + onlyOnlinePayment +
                ", unpackSale=" + unpackSale +
                ", promotionList=" + promotionList +
                '}';
    }

    /** 获取当前上架价格 */
    public double getPrice(int promotionType) {
        // Example: price 20 and gatherOrderPrice 15 return 15 for any promotion type except 限时惠;
        // with 限时惠, or with gatherOrderPrice at or below 0, the result is 20.
        double result = price;
        if (promotionType == ApiConstants.PromotionType.限时惠.type) {
            result = price;
        } else {
            if (this.gatherOrderPrice > 0) {
                result = this.gatherOrderPrice;
            }
        }
        return result;
    }

    /** 获取当前上架原价 */
    public double getOriginalPrice(int promotionType) {
        // Pairs with getPrice. When a positive group price replaces the current price, the current
        // price becomes the original price; otherwise the inherited sellPrice is used. Example:
        // price 20, gatherOrderPrice 15, non-限时惠 type returns 20.
        double result = sellPrice;
        if (promotionType == ApiConstants.PromotionType.限时惠.type) {
            result = sellPrice;
        } else {
            if (this.gatherOrderPrice > 0) {
                result = this.price;
            }
        }
        return result;
    }

    /**
     * Returns the value of the first 限购 tag as an int. With no tags, no matching tag, or a value
     * that fails to parse, it returns 10000. Example: value "5" returns 5, and "abc" returns
     * 10000.
     */
    public int getLimitCount() {
        if (productTags == null || productTags.isEmpty()) {
            return 10000;
        }

        for (ProductTagItemVO tagItem : productTags) {
            if (tagItem.tagType == ApiConstants.ProductTagType.限购.tagType) {
                int result = 10000;
                try {
                    result = Integer.parseInt(tagItem.value);
                } catch (Exception e) {
                }

                return result;
            }
        }

        return 10000;
    }

    /**
     * Returns the first 限购 tag or null; its result is meant for parseLimitTag.
     */
    public ProductTagItemVO getLimitTag() {
        if (productTags == null || productTags.isEmpty()) {
            return null;
        }

        for (ProductTagItemVO tagItem : productTags) {
            if (tagItem.tagType == ApiConstants.ProductTagType.限购.tagType) {
                return tagItem;
            }
        }

        return null;
    }

    /**
     * A dealer reads the tag's numeric value. Anyone else reads the number in tagDetail between
     * "可购买" and the first saleUnit, falling back to priceunit when saleUnit is not found. Any
     * exception, such as a bad number or index, is printed and leaves the 10000 default. A null
     * tag or empty tagDetail also gives 10000.
     */
    public int parseLimitTag(ProductTagItemVO limitTag, boolean isDealer) {
        int result = 10000;
        if (limitTag != null) {
            try {
                if (isDealer == true) {
                    result = Integer.parseInt(limitTag.value);
                } else {
                    if (!StringUtil.isEmpty(limitTag.tagDetail)) {
                        int prefixIndex = limitTag.tagDetail.indexOf("可购买");
                        int saleUnitIndex = limitTag.tagDetail.indexOf(saleUnit);
                        if (saleUnitIndex < 0) {
                            saleUnitIndex = limitTag.tagDetail.indexOf(priceunit);
                        }
                        // Example: tagDetail "每人可购买5箱" with saleUnit "箱" cuts out "5", which
                        // parses to 5.
                        String buneVal = limitTag.tagDetail.substring(prefixIndex + "可购买".length(), saleUnitIndex);
                        result = Integer.parseInt(buneVal);
                    }
                }
            } catch (Exception error) {
                error.printStackTrace();
            }
        }

        return result;
    }

    /**
     * The minimum is at least 1. For split sales it is multiplied by saleSpecQuantity and shown in
     * minUnit; otherwise it is shown in saleUnit. Example: minPurchaseNum 3, unpackSale true,
     * saleSpecQuantity 6 gives "18" + minUnit + "起订".
     */
    public String getMinPurchaseNumText() {
        int value = minPurchaseNum > 1 ? minPurchaseNum : 1;
        if (unpackSale) {
            value *= saleSpecQuantity;
        }
        return value + (unpackSale ? minUnit : saleUnit) + "起订";
    }

    /**
     * Returns the first 限购 tag's tagDetail, which may be null. Returns "" when there are no tags
     * or no matching tag.
     */
    public String getLimitDesc() {
        if (productTags == null || productTags.isEmpty()) {
            return "";
        }

        for (ProductTagItemVO tagItem : productTags) {
            if (tagItem.tagType == ApiConstants.ProductTagType.限购.tagType) {
                String result = "";
                try {
                    result = tagItem.tagDetail;
                } catch (Exception e) {
                }
                return result;
            }
        }

        return "";
    }

    /**
     * Collects the names of the five return-policy tag types in list order. Returns null when
     * productTags is null or empty, and an empty list when tags exist but none match.
     */
    private List<String> getReturnTagTexts() {
        if (productTags == null || productTags.isEmpty()) {
            return null;
        }

        List<String> results = new ArrayList<>();
        for (int i = 0, size = productTags.size(); i < size; ++i) {
            ProductTagItemVO productTagItem = productTags.get(i);
            if (productTagItem.tagType == ApiConstants.ProductTagType.无忧退货.tagType
                    || productTagItem.tagType == ApiConstants.ProductTagType.超过14天依然可退.tagType
                    || productTagItem.tagType == ApiConstants.ProductTagType.可14天内退货.tagType
                    || productTagItem.tagType == ApiConstants.ProductTagType.不支持退货.tagType
                    || productTagItem.tagType == ApiConstants.ProductTagType.可30天内退货.tagType) {
                results.add(productTagItem.tagName);
            }
        }

        return results;
    }

    /**
     * Same filter as getReturnTagTexts, but it keeps the tag objects themselves for
     * getServiceTypeTags.
     */
    private List<ProductTagItemVO> getReturnTags() {
        if (productTags == null || productTags.isEmpty()) {
            return null;
        }

        List<ProductTagItemVO> results = new ArrayList<>();
        for (int i = 0, size = productTags.size(); i < size; ++i) {
            ProductTagItemVO productTagItem = productTags.get(i);
            if (productTagItem.tagType == ApiConstants.ProductTagType.无忧退货.tagType
                    || productTagItem.tagType == ApiConstants.ProductTagType.超过14天依然可退.tagType
                    || productTagItem.tagType == ApiConstants.ProductTagType.可14天内退货.tagType
                    || productTagItem.tagType == ApiConstants.ProductTagType.不支持退货.tagType
                    || productTagItem.tagType == ApiConstants.ProductTagType.可30天内退货.tagType) {
                results.add(productTagItem);
            }
        }

        return results;
    }

    /**
     * True when the given state matches this SKU's own stockState, or the nested inventory's state
     * when inventory is present. A null argument gives false.
     */
    public boolean isStockState(ApiConstants.StockState stockState) {
        return stockState != null && (stockState.state == this.stockState || inventory != null && inventory.stockState == stockState.state);
    }

    /**
     * Without discountInfo, the result is 所有类型, which getPrice and getOriginalPrice treat as a
     * non-限时惠 type.
     */
    public int getPromotionType() {
        return discountInfo == null ? ApiConstants.PromotionType.所有类型.type : discountInfo.attendPromotionType;
    }

    /**
     * Text appears only for a presale-capable SKU with a positive day count that is currently 缺货
     * or 预售. Example: 3 days gives "预计3天内发货"; any other case gives "".
     */
    public String getPresaleDeliverDaysText() {
        if (isPresale && presaleDeliverDays > 0 && (stockState == ApiConstants.StockState.缺货.state || stockState == ApiConstants.StockState.预售.state)) {
            return "预计" + presaleDeliverDays + "天内发货";
        }

        return "";
    }

    /**
     * Returns the detail of the first 自提优惠 tag, which may be null. Falls back to "支持自提" when no
     * such tag exists.
     */
    public String getSelfPickupMsg() {
        if (productTags == null || productTags.isEmpty()) {
            return "支持自提";
        }

        for (ProductTagItemVO tagItem : productTags) {
            if (tagItem.tagType == ApiConstants.ProductTagType.自提优惠.tagType) {
                return tagItem.tagDetail;
            }
        }

        return "支持自提";
    }

    /**
     * Returns the first 会员专享 tag, or null when none exists.
     */
    public ProductTagItemVO getUserLevelTagItemVO() {
        if (productTags == null || productTags.isEmpty()) {
            return null;
        }

        for (ProductTagItemVO tagItem : productTags) {
            if (tagItem.tagType == ApiConstants.ProductTagType.会员专享.tagType) {
                return tagItem;
            }
        }
        return null;
    }

    /**
     * Joins every level as "name：price元/unit；", keeping the trailing separator. Returns null, not
     * "", when the list is null or empty.
     */
    public String getUserLevelPriceMsg() {
        String result = null;
        if (userLevelPrices != null && !userLevelPrices.isEmpty()) {
            result = "";
            for (UserLevelPriceVO usv : userLevelPrices) {
                result += usv.userLevelName + "：" + Tools.formatDouble(usv.getUserLevelPrice()) + "元/" + usv.priceUnit + "；";
            }
        }
        return result;
    }

    /**
     * Turns a missing BigDecimal into 0 so callers can do double arithmetic.
     */
    public double getUserLevelReduceAmount() {
        return userLevelReduceAmount == null ? 0 : userLevelReduceAmount.doubleValue();
    }

    /**
     * A 预售 SKU has stock only while presaleStoreCount is positive, and a 缺货 SKU never has stock.
     * Every other state counts as in stock, whatever storeCount or canSellStoreCount hold.
     */
    public boolean hasKucun() {
        boolean result = true;
        if (this.stockState == ApiConstants.StockState.预售.state) {
            if (this.presaleStoreCount <= 0) {
                result = false;
            }
        } else if (this.stockState == ApiConstants.StockState.缺货.state) {
            result = false;
        }

        return result;
    }

    /**
     * Turns a missing BigDecimal into 0, as getUserLevelReduceAmount does.
     */
    public double getSelfPickUpReduceAmount() {
        return selfPickUpReduceAmount == null ? 0 : selfPickUpReduceAmount.doubleValue();
    }

    /**
     * Coupon details come only for 经销商 sale mode, from the first 店铺优惠券申领 tag. Every other sale
     * mode, and a dealer with no such tag, gets null.
     */
    public List<TagItemDetail> getShopCouponList() {
        List<TagItemDetail> tagItemDetailList = null;

        if (productTags == null || productTags.isEmpty()) {
            return tagItemDetailList;
        }

        if (saleMode == ApiConstants.ProductSaleMode.经销商.model) {
            for (ProductTagItemVO tagItem : productTags) {
                if (tagItem.tagType == ApiConstants.ProductTagType.店铺优惠券申领.tagType) {
                    return tagItem.tagItemDetails;
                }
            }

            return null;
        }

        return tagItemDetailList;
    }

    /**
     * Full-reduction tags are ignored for 合作 and 经销商 sale modes, which return null. Otherwise the
     * first 全场满减 tag is returned, or null if there is none.
     */
    public ProductTagItemVO getFullReduceTagItemVO() {
        if (productTags == null || productTags.isEmpty() || saleMode == ApiConstants.ProductSaleMode.合作.model || saleMode == ApiConstants.ProductSaleMode.经销商.model) {
            return null;
        }

        for (ProductTagItemVO tagItem : productTags) {
            if (tagItem.tagType == ApiConstants.ProductTagType.全场满减.tagType) {
                return tagItem;
            }
        }
        return null;
    }

    /**
     * Joins the non-empty tagDesc values with ";" and drops the final separator. Example: "A", "",
     * "B" gives "A;B". A tag with no details returns null; details that are all empty return "".
     */
    public String getFullReduceDesc(ProductTagItemVO fullReduceTag) {
        String result = null;
        if (fullReduceTag != null && fullReduceTag.tagItemDetails != null) {
            result = "";
            for (TagItemDetail tagItemDetail : fullReduceTag.tagItemDetails) {
                if (!StringUtil.isEmpty(tagItemDetail.tagDesc)) {
                    result += tagItemDetail.tagDesc;
                    result += ";";
                }
            }

            if (!StringUtil.isEmpty(result)) {
                result = result.substring(0, result.length() - 1);
            }
        }

        return result;
    }

    /**
     * Builds the service lines in a fixed order: delivery description, service description,
     * self-pickup message, return-policy names, then the online-payment text. Self-pickup is shown
     * only to non-guest logins when Util_V2.canSelfPick allows it and the sale mode is neither 合作
     * nor 经销商. Each call builds a new GetSettingValuePresenter when the online-payment flag is
     * set.
     */
    public List<String> getServiceTypes(Context context, int loginType) {
        List<String> texts = new ArrayList<String>();

        String deliveryText = getDeliveryDesc();
        if (!StringUtil.isEmpty(deliveryText)) {
            texts.add(deliveryText);
        }

        if (!StringUtil.isEmpty(serverDesc)) {
            texts.add(serverDesc);
        }

        if (loginType != ApiConstants.LoginType.游客.loginType) {
            boolean canSKSelfPickup = Util_V2.canSelfPick(context);
            if (canSKSelfPickup && saleMode != ApiConstants.ProductSaleMode.合作.model && saleMode != ApiConstants.ProductSaleMode.经销商.model) {
                texts.add(getSelfPickupMsg());
            }
        }

        List<String> returnTexts = getReturnTagTexts();
        if (returnTexts != null && !returnTexts.isEmpty()) {
            texts.addAll(returnTexts);
        }

        if (onlyOnlinePayment) {
            // A setting value overrides the default text; an empty setting falls back to
            // "仅支持在线支付".
            String onlyOnlinePayMsg = new GetSettingValuePresenter(context).getValueByKey(GetSettingValuePresenter.SettingValues.仅支持在线支付显示文本.value);
            if (StringUtil.isEmpty(onlyOnlinePayMsg)) {
                onlyOnlinePayMsg = "仅支持在线支付";
            }
            texts.add(onlyOnlinePayMsg);
        }

        return texts;
    }

    /**
     * Same rules as getServiceTypes but without the delivery description. Plain texts are wrapped
     * in new ProductTagItemVO objects, while return-policy tags are added as the original objects
     * from productTags.
     */
    public List<ProductTagItemVO> getServiceTypeTags(Context context, int loginType) {
        List<ProductTagItemVO> texts = new ArrayList<ProductTagItemVO>();

        if (!StringUtil.isEmpty(serverDesc)) {
            texts.add(new ProductTagItemVO(serverDesc));
        }

        if (loginType != ApiConstants.LoginType.游客.loginType) {
            boolean canSKSelfPickup = Util_V2.canSelfPick(context);
            if (canSKSelfPickup && saleMode != ApiConstants.ProductSaleMode.合作.model && saleMode != ApiConstants.ProductSaleMode.经销商.model) {
                texts.add(new ProductTagItemVO(getSelfPickupMsg()));
            }
        }

        List<ProductTagItemVO> returnTexts = getReturnTags();
        if (returnTexts != null && !returnTexts.isEmpty()) {
            texts.addAll(returnTexts);
        }

        if (onlyOnlinePayment) {
            String onlyOnlinePayMsg = new GetSettingValuePresenter(context).getValueByKey(GetSettingValuePresenter.SettingValues.仅支持在线支付显示文本.value);
            if (StringUtil.isEmpty(onlyOnlinePayMsg)) {
                onlyOnlinePayMsg = "仅支持在线支付";
            }

            texts.add(new ProductTagItemVO(onlyOnlinePayMsg));
        }

        return texts;
    }

    /**
     * Returns 0 when no nested price exists.
     */
    public double getLastBuyPrice() {
        return productPrice == null ? 0 : productPrice.lastBuyPrice;
    }

    /**
     * Price application is offered only when the caller's visibility flag is on, the SKU is 经销商
     * mode, and no positive price is known. A null productPrice counts as no price.
     */
    public boolean canApplyPrice(boolean isSKApplyPriceVisible) {
        return isSKApplyPriceVisible && saleMode == ApiConstants.ProductSaleMode.经销商.model && (productPrice == null || productPrice.price <= 0);
    }

    /**
     * Returns a new list, so appending tags here leaves the productTags field unchanged. After the
     * real tags it adds one "促销" tag when promotionInfo is set, plus one numbered policy tag per
     * entry. Example: two policies add "政策1" and "政策2".
     */
    public List<ProductTagItemVO> getProductTags() {
        List<ProductTagItemVO> allTags = new ArrayList<>();
        if (productTags != null) {
            allTags.addAll(productTags);
        }

        if (!StringUtil.isEmpty(promotionInfo)) {
            ProductTagItemVO promotionTag = new ProductTagItemVO();
            promotionTag.tagName = "促销";
            promotionTag.tagDetail = promotionInfo;
            promotionTag.useable = true;
            allTags.add(promotionTag);
        }

        if (policyList != null) {
            for (int i = 0; i < policyList.size(); ++i) {
                ProductTagItemVO promotionTag = new ProductTagItemVO();
                promotionTag.tagName = "政策" + (i + 1);
                promotionTag.tagDetail = policyList.get(i);
                promotionTag.useable = true;
                allTags.add(promotionTag);
            }
        }

        return allTags;
    }

    /**
     * The date is hidden for 合作 mode, 预售 stock, no sellable stock, delisted state, or empty text.
     * Any one of these conditions is enough to hide it.
     */
    protected boolean isShowProductionDate() {
        if (this.saleMode == ApiConstants.ProductSaleMode.合作.model) {
            return false;
        }

        if (this.stockState == ApiConstants.StockState.预售.state) {
            return false;
        }

        if (this.canSellStoreCount <= 0) {
            return false;
        }

        if (this.productState == ApiConstants.ProductState.下架.state) {
            return false;
        }

        return !StringUtil.isEmpty(this.productionDateText);
    }

    public String getProductionDateText() {
        if (!isShowProductionDate()) {
            return "--";
        } else {
            return productionDateText;
        }
    }

    /**
     * Does nothing when productPrice is null, so the current values stay. Otherwise it overwrites
     * the flat price fields, including the inherited sellPrice, and wraps the three doubles with
     * BigDecimal.valueOf.
     */
    public void updatePriceData() {
        if (productPrice != null) {
            depositAmount = productPrice.depositAmount;
            gatherOrderPrice = productPrice.gatherOrderPrice;
            originalPrice = productPrice.originalPrice;
            price = productPrice.price;
            reducePrice = productPrice.reducePrice;
            selfPickUpPrice = BigDecimal.valueOf(productPrice.selfPickUpPrice);
            selfPickUpReduceAmount = BigDecimal.valueOf(productPrice.selfPickUpReduceAmount);
            sellPrice = productPrice.sellPrice;
            userLevelReduceAmount = BigDecimal.valueOf(productPrice.userLevelReduceAmount);
        }
    }

    /**
     * Uses the promotion id when getPromotionId gives one, and otherwise the SKU id. Example: a
     * 限时惠 discount with id "P1" gives "P1"; no discountInfo gives productSkuId.
     */
    public String getLocalSourceIdInfo() {
        String id = this.getPromotionId();
        return StringUtil.isEmpty(id) ? productSkuId : id;
    }

    /**
     * Only 限时惠 and 组合产品 promotions supply an id; any other type, or missing discountInfo, returns
     * null.
     */
    public String getPromotionId() {
        String result = null;
        if (discountInfo != null) {
            if (discountInfo.attendPromotionType == ApiConstants.PromotionType.限时惠.type) {
                return discountInfo.attendPromotionId;
            }

            if (discountInfo.attendPromotionType == ApiConstants.PromotionType.组合产品.type) {
                return discountInfo.attendPromotionId;
            }
        }

        return result;
    }

    /**
     * Only the first enjoyed promotion's watermark is used; returns null when the list is null or
     * empty.
     */
    public String getPromotionWaterMark() {
        if (enjoyPromotions != null && !enjoyPromotions.isEmpty()) {
            return enjoyPromotions.get(0).promotionWatermark;
        }
        return null;
    }

    /**
     * Returns "--" when there is no nested price or its retail price is empty.
     */
    public String getRetailPrice() {
        if (this.productPrice == null || StringUtil.isEmpty(this.productPrice.retailPrice)) {
            return "--";
        }
        return productPrice.retailPrice;
    }

    public String getProductCategoryName() {
        return StringUtil.isEmpty(productCategoryName) ? "--" : productCategoryName;
    }

    /**
     * 合作 mode always gets "【合作】" and ignores symbol. 经销商 mode gets no tag. A 预售 SKU gets the
     * caller's symbol, or "【预售】" when the symbol is empty.
     */
    public String getProductNameStartTag(String symbol) {
        if (ApiConstants.ProductSaleMode.合作.model == saleMode) {
            return "【合作】";
        } else if (ApiConstants.ProductSaleMode.经销商.model == saleMode) {
            return "";
        } else if (stockState == ApiConstants.StockState.预售.state) {
            return StringUtil.isEmpty(symbol) ? "【预售】" : symbol;
        }
        return "";
    }

    /**
     * Without a promotion id or a discount label, it returns the plain prefixed name. Otherwise
     * the label is placed before the name, and a rounded-background span covers only the label
     * characters. Example: label "满减" before "【预售】酒" gives a span over indices 0 to 2.
     */
    public CharSequence getProductNameAndTag(Context context, String symbol) {
        CharSequence name = getProductNameStartTag(symbol) + productName;
        if (discountInfo == null || StringUtil.isEmpty(discountInfo.attendPromotionId)) {
            return name;
        }

        String discountLabel = discountInfo.getDiscountLabel();
        if (StringUtil.isEmpty(discountLabel)) {
            return name;

        }
        name = discountLabel + name;
        SpannableString result = new SpannableString(name);

        RoundBackgroundColorSpan span = new RoundBackgroundColorSpan(context
                , R.color.colorPrimary
                , R.color.text_white
                , discountLabel);
        result.setSpan(span, 0, discountLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return result;
    }

    /**
     * Joins the non-empty delivery and minimum-amount texts with " | ". Example: "次日达" and
     * "满100起订" give "次日达 | 满100起订"; if both are empty the result is "".
     */
    public String getInventoryOtherInfo() {
        String[] tags = {getDeliveryDesc(), getLeastOrderAmountText()};
        StringBuilder builder = new StringBuilder();
        for (String tag : tags) {
            if (StringUtil.isEmpty(tag)) { continue; }

            if (builder.length() > 0) {
                builder.append(" | ");
            }
            builder.append(tag);
        }
        return builder.toString();
    }

    /**
     * No text without group info or with a minimum of 0 or less; the amount is formatted by
     * StringUtil.stripTrailingZeros.
     */
    private String getLeastOrderAmountText() {
        if (productGroupInfo == null || productGroupInfo.leastOrderAmount <= 0) {
            return "";
        }

        return "满" + StringUtil.stripTrailingZeros(productGroupInfo.leastOrderAmount) + "起订";
    }

    /**
     * May return null when productGroupInfo exists but has no deliveryDesc; callers check the
     * result with StringUtil.isEmpty.
     */
    private String getDeliveryDesc() {
        return productGroupInfo != null ? productGroupInfo.deliveryDesc : "";
    }

    /**
     * Prefers a non-empty shopInfo.shopId, then productGroupInfo.shopId, then null.
     */
    public String getShopId() {
        if (shopInfo != null && !StringUtil.isEmpty(shopInfo.shopId)) {
            return shopInfo.shopId;
        }
        return productGroupInfo != null ? productGroupInfo.shopId : null;
    }

    /**
     * Always returns a new list that skips null entries, so callers can iterate without null
     * checks.
     */
    public List<PromotionInfoRO> getPromotionList() {
        List<PromotionInfoRO> result = new ArrayList<>();
        if (promotionList == null || promotionList.isEmpty()) {
            return result;
        }

        for (PromotionInfoRO pr : promotionList) {
            if (pr != null) {
                result.add(pr);
            }
        }

        return result;
    }

    /**
     * Returns null when productPrice is missing.
     */
    public String getSaleSpecPriceText() {
        return productPrice != null ? productPrice.saleSpecPriceText : null;
    }

    /**
     * 合并图片地址列表
     */
    public void mergeImageUrls(List<String> srcImagUrls) {
        // Leaves imgsUrl untouched when either list is null or empty, so an empty own list never
        // takes in the source images.
        if (imgsUrl == null || imgsUrl.isEmpty()) return;
        if (srcImagUrls == null || srcImagUrls.isEmpty()) return;

        // The result starts with every source URL in source order. Own URLs follow only when their
        // file name matches no source name, the name is non-empty, and the exact URL is not
        // already present. Example: own [a/x.jpg, a/y.jpg] and source [b/x.jpg] give [b/x.jpg,
        // a/y.jpg].
        List<String> urls = new ArrayList<>();
        urls.addAll(srcImagUrls);

        for (int i = 0; i < imgsUrl.size(); ++i) {
            String productUrl = imgsUrl.get(i);
            String productImagName = getProductServiceName(productUrl);

            boolean matched = false;
            for (int j = 0; j < srcImagUrls.size(); ++j) {
                String serviceUrl = srcImagUrls.get(j);
                String serviceUrlName = getProductServiceName(serviceUrl);
                // Names are compared by last path segment. An own URL is appended only when no
                // source name matches, and never when the exact string is already in urls.
                if (TextUtils.equals(productImagName, serviceUrlName)) {
                    matched = true;
                    break;
                }
            }
            if (!matched && !StringUtil.isEmpty(productImagName) && !urls.contains(imgsUrl.get(i))) {
                urls.add(imgsUrl.get(i));
            }
        }
        // Rewrites the existing list object in place, so any other holder of this list reference
        // sees the merged contents.
        imgsUrl.clear();
        imgsUrl.addAll(urls);
    }

    /**
     * Returns the text after the last "/". Example: "h/p/img.png" gives "img.png". A URL with no
     * slash, or an empty URL, gives "". Because String.split drops trailing empty pieces, "a/b/"
     * gives "b".
     */
    private String getProductServiceName(String url) {
        String result = "";
        if (StringUtil.isEmpty(url)) {
            return result;
        }

        if (url.lastIndexOf("/") > -1) {
            String[] products = url.split("/");
            if (products != null && products.length > 0) {
                result = products[products.length - 1];
            }
        }
        return result;
    }
}
