/*
 * Holds one sellable SKU as a view model: public fields are filled by constructors that copy from
 * several response and view types, and methods derive display state from them. Price getters
 * prefer the nested productPrice when it is set and otherwise fall back to the flat fields.
 * updatePriceData copies productPrice, discountInfo and inventory values into those flat fields.
 * updateShow then derives the list-display fields from the current data: stock text, buy-limit
 * text, plus/minus icons, quantity bounds, right tag and grid tags. Call it after the data and any
 * updatePriceData call are in place. Tags in productTags drive purchase limits, tag chips and the
 * full-reduction flag, with 10000 as the default upper limit.
 */
package com.vellalix.common.rsbean;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.text.SpannableString;
import android.text.Spanned;

import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.DisplayUtil;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.common.widgets.TagItem;
import com.vellalix.productnew.view.RoundBackgroundColorSpan;
import com.alvovo.vellalix.R;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品规格信息
 */
public class ProductSkuVO extends PriceVo implements Serializable, Cloneable {
    /**
     * Fixed serialization id, so serialized instances stay readable as long as the field layout
     * stays compatible.
     */
    private static final long serialVersionUID = -4179456905712578428L;

    public String productId;           //产品ID
    public String productSkuId;                     //产品sku ID

    /**
     * Compared against ApiConstants.StockState values by isPresaleProduct, isShowAddShopCart,
     * updateShow and getAddShopCarNumber; updateInventory overwrites it from inventory.
     */
    public int stockState;                     //商品状况  参考枚举：ApiConstants.StockState
    public String inventoryShowText;           //库存显示文案
    public String productName;                 //商品名称
    public double originalPrice;               //商品原价
    public double price;                        //商品价格
    public String priceunit;                   //单位
    public String imgUrl;                      //图片地址
    public String specName;                    //规格名称
    public int saleMode;                       //销售类型  参加枚举：ApiConstants.ProductSaleMode
    /**
     * Every copying constructor overwrites the -1 from its source, and the CompositeProductRO
     * constructor sets ProductState.上架 directly.
     */
    public int productState = -1;              //-1初始值
    public int saleCount;                      //已售出的数量
    public String saleCountDesc;               //已售出的描述
    public double reducePrice;                 //优惠价格
    public boolean isPromotion;                //是否属于促销商品
    public String subhead;                     //商品副标题
    public boolean isAccumulated;              //是否参与累计优惠规则
    public boolean isUseBonus;                 //是否使用优惠券
    public boolean isUseCoupon;                   //是否参与优惠券
    /**
     * Scanned by hasLimit, getLimitCount, getLimitTag, getDeliveryTypeRightTag,
     * getProductTagItems, updateShow and setGridTags. Constructors assign the source's list
     * reference, so both objects share one list.
     */
    public List<ProductTagItemVO> productTags;  //商品促销标签列表
    public boolean onlyOnlinePayment;           //是否仅供网上支付
    public String productSpecId;                //当前商品的销售规格ID
    public String brandId;                      //产品所属品牌ID
    /**
     * Multiplier applied to counts when unpackSale is true, as in getCountAndUnitStr,
     * getShopCarCurrentNumber and the limit texts built by updateShow.
     */
    public int saleSpecQuantity;                //产品级数
    public String companyId;                    //公司ID
    public String companyName;                  //公司名称
    public String saleUnit;                     //销售单位
    /**
     * Returned raw by getMinCount, but updateShow, getBuyLimitText and getBuyCount treat zero or
     * one as a minimum of one.
     */
    public int minPurchaseNum;                  //最小起购量
    public String brandName;                    //品牌名称
    public double giveWineScore;                //赠送多少积分
    public double spendWineScore;               //购买需要多少积分
    public int storeCount;                      //库存数
    public int presaleStoreCount;               //预售库存
    public double gatherOrderPrice;             //凑单价
    public boolean hideProduct = false;          //是否隐藏商品

    public boolean isPresale;                   //是否开启预售（用原有字段stockstate代替）
    public boolean isCollectDeposit;            //是否采集定金
    public double depositAmount;                //定金
    public int presaleDeliverDays;              //预售交付天数
    public String promotionInfo;                //促销信息
    public List<String> imgsUrl;                //多张图片
    public int minPresaleNum;                   //预售起订量

    public String maxUnit;                      //最大单位
    public String minUnit;                      //最小单位
    public boolean multipleSpec;                //是否开启级数
    /**
     * When true, counts are shown in minUnit and multiplied by saleSpecQuantity; composite
     * products ignore it in getCountAndUnitStr, getUnitAfterCountView, isChaibao and
     * getShopCarCurrentNumber.
     */
    public boolean unpackSale;                  //是否开启拆包
    public String storeUnit;                    //库存单位
    public int specQuantity;                    //规格级数
    public BigDecimal selfPickUpPrice;          //自提价
    public BigDecimal selfPickUpReduceAmount;    //自提价优惠过后

    /**
     * Drives maxNumber in updateShow (except in 合作 mode), the arrival-notice button when it is 0,
     * and the production-date display, which needs it above 0.
     */
    public int canSellStoreCount;               //可售库存
    public String productSaleSpecId;            //产品销售规格ID
    public boolean alreadyArrivalNotice;        //已经到货通知
    public int productType;                     //产品类型
    public int compositeState;                  //组合产品的状态，正常，失效
    public List<ProductSkuGiftVO> productSkuGifts;    //赠品sku列表
    /**
     * Chooses the price label in getPriceHeader for every sale mode except 经销商; updatePriceData
     * overwrites it from productPrice.
     */
    public int priceDisplayType;                //价格显示类型
    public BigDecimal userLevelReduceAmount;    //用户级别优惠
    public List<UserLevelPriceVO> userLevelPrices;    //用户级价格列表
    public boolean enjoyUserLevelDiscount;      //是否同时享有用户优惠
    public double orderAmount;                  //订单总价
    public boolean hasFollowed;                   //是否收藏（关注）
    /**
     * The OrderConfirmProductVO constructor fills it from the source's buyCount, and the
     * CompositeProductVO constructor copies it directly.
     */
    public int mCurrentNumber;                  //当前购买数量
    public String productionDateText;           //生产日期
    public String timeLimitPromotionId;         //限时惠ID
    public String specialAreaId;                //特卖区ID

    public List<EnjoyPromotion> enjoyPromotions;
    /**
     * Fallback shop id only; getShopId returns productGroupInfo.shopId instead whenever that value
     * is non-empty.
     */
    private String shopId;                      //经销商商品记录所属的店铺ID
    /**
     * When non-null, updateDiscountInfo copies its four flags over the flat ones. getProductType,
     * getPromotionId and getPromotionType branch on its attendPromotionType.
     */
    public DiscountInfo discountInfo;          //商品价格优惠信息
    public int deliveryMode;                   //配送方式
    /**
     * When non-null, getPrice, getReducePrice, getGatherOrderPrice, getSelfPickUpReduceAmount,
     * getLastBuyPrice and getSaleSpecPriceText read from it instead of the flat fields.
     * getPriceHeader reads it directly in 经销商 mode.
     */
    public ProductPriceModel productPrice;     //商品价格信息
    private String activityIdForSale;           //活动ID，用于商品的加购物车等操作传参
    private int activeTypeForSale;              //活动类型，用于商品的加购物车等操作传参

    public boolean isFromChangeProduct = false;  //标识商品是否是满减的替换商品
    /**
     * Each constructor seeds it differently: the composite id, the activity id, the response's
     * getLocalSourceIdInfo or productSkuId. updateShow then overwrites it with productSkuId.
     */
    public String sourceId;                     //单品活动ID（本地使用字段）
    /**
     * When non-null, updateInventory copies its stock fields into the flat ones, and isStockState
     * also accepts a match on its stockState.
     */
    public ProductInventoryVO inventory;          //商品库存信息
    /**
     * Source of shopId, shopName and deliveryDesc for getShopId, getShopName, getShopVO and
     * getDeliveryDesc.
     */
    public ProductGroupInfoVO productGroupInfo;         //产品分组信息
    public PromotionVO activityVO;
    private String promotionSourceDesc; //显示采集优惠来源活动描述
    public boolean isUnderwritingPresaleBuy;    //是否是点击商品是来自包销预售

    public String productCategoryId;            //类别id
    public String productCategoryName;          //类别名

    public HomePromotionVO promotionVO;//商品促销
    /**
     * Filled by updateShow from getDeliveryTypeRightTag; it is empty when no tag qualifies.
     */
    public String deliveryTypeRightTag;
    public boolean hasFullSale;//是否满减
    /**
     * Filled by updateShow: ic_get_coupon_bg for 经销商 mode, and shape_bg_red_con_2 otherwise.
     */
    @DrawableRes
    public int deliveryTypeRightTagBg;
    /**
     * getBuyCount truncates it to an int and uses it only when it is positive.
     */
    public double buyCount; //购买数量
    /**
     * Slot positions carry meaning. setGridTags resets the list to four empty strings, writes the
     * price-reduction text to index 2, and writes tag text to indexes 0, 1 and 3 by tag type.
     */
    public List<String> gridTags = new ArrayList<>(4);//最多四个商品优惠活动标签
    /**
     * Upper bound set by updateShow: the smaller of the stock cap and the limit tag's value.
     */
    public int maxNumber;
    /**
     * Lower bound set by updateShow: minPurchaseNum when it is above 1, else 1.
     */
    public int minNumber;
    /**
     * Written by updateShow only outside grid-floor mode; in grid-floor mode it keeps whatever
     * value it had before.
     */
    public String buyLimitText; //商品购买限制文字

    /**
     * showProductionDate and showPromotionWaterMark are recomputed on every updateShow call, and
     * promotionWaterMark comes from the first enjoyPromotions entry.
     */
    public boolean showProductionDate;  //是否显示生产日期
    public String promotionWaterMark;   //商品促销水印文字
    public boolean showPromotionWaterMark;  //是否显示商品促销水印标志

    /**
     * Leaves all fields at their defaults, with productState at -1 and gridTags empty, for callers
     * that assign fields directly.
     */
    public ProductSkuVO() {
    }

    /**
     * Reads stockState, not the isPresale flag, so the result follows any stock state that
     * updateInventory has copied in.
     */
    public boolean isPresaleProduct() {
        return stockState == ApiConstants.StockState.预售.state;
    }

    /**
     * Returns the stored value unchanged, so the result can be 0, unlike minNumber and
     * getBuyCount, which never go below 1.
     */
    public int getMinCount() {
        return minPurchaseNum;
    }

    public String getSpecName() {
        return specName;
    }

    /**
     * Display flags written by updateShow: setKuncun pairs showKuncun with its text, and
     * showAddShopCart mirrors isShowAddShopCart.
     */
    public boolean showKuncun;
    public String kuncunText;
    public boolean showAddShopCart;
    public String productFirstCategoryId;

    /**
     * Keeps the flag and the text in step; updateShow passes false together with null when no
     * stock text applies.
     */
    private void setKuncun(boolean showKuncun, String kuncunText) {
        this.showKuncun = showKuncun;
        this.kuncunText = kuncunText;
    }

    /**
     * Drawable ids chosen by updateShow: the _2 plus/minus icons when the stock state is 预售, and
     * the _1 icons otherwise.
     */
    @DrawableRes
    public int minusRes;
    @DrawableRes
    public int pulusRes;

    /**
     * Two instances are equal when o is a ProductSkuVO and both carry the same non-null
     * productSkuId. Otherwise the check falls back to PriceVo's equals.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof ProductSkuVO && productSkuId != null
                && productSkuId.equals(((ProductSkuVO) o).productSkuId)) {
            return true;
        }
        return super.equals(o);
    }

    @Override
    public int hashCode() {
        // Uses the same id that equals compares, so SKUs with equal ids hash alike; without an id,
        // the identity hash keeps distinct objects apart.
        return productSkuId != null ? productSkuId.hashCode() : System.identityHashCode(this);
    }

    /**
     * True as soon as any tag has the 限购 tag type. A null or empty tag list means there is no
     * limit.
     */
    public boolean hasLimit() {
        if (productTags == null || productTags.isEmpty()) {
            return false;
        }

        for (ProductTagItemVO temp : productTags) {
            if (temp.tagType == ApiConstants.ProductTagType.限购.tagType) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the value of the first 限购 tag parsed as an int. It returns 10000 when the list is
     * null or empty, when no such tag exists, or when the value fails to parse; for example "5"
     * gives 5 and "abc" gives 10000.
     */
    public int getLimitCount() {
        if (productTags == null || productTags.isEmpty()) {
            return 10000;
        }

        for (ProductTagItemVO temp : productTags) {
            if (temp.tagType == ApiConstants.ProductTagType.限购.tagType) {
                int limitCount = 10000;
                try {
                    // Integer.parseInt throws NumberFormatException on a null or non-numeric
                    // value, and the catch keeps the 10000 default.
                    limitCount = Integer.parseInt(temp.value);
                } catch (Exception e) {
                    // 解析失败时使用默认上限
                }
                return limitCount;
            }
        }
        return 10000;
    }

    /**
     * Returns the first 限购 tag or null; updateShow passes that result to parseLimitTag and
     * getBuyLimitText.
     */
    public ProductTagItemVO getLimitTag() {
        if (productTags == null || productTags.isEmpty()) {
            return null;
        }

        for (ProductTagItemVO temp : productTags) {
            if (temp.tagType == ApiConstants.ProductTagType.限购.tagType) {
                return temp;
            }
        }
        return null;
    }

    /**
     * With isMax it parses the tag's value. Otherwise it cuts the number out of tagDetail,
     * starting after "可购买" and ending before the first saleUnit (or priceunit); a null tag, empty
     * detail or any runtime failure leaves 10000. For example, "每人可购买1,200箱" with saleUnit "箱"
     * gives substring "1,200", then 1200.
     */
    public int parseLimitTag(ProductTagItemVO limitTag, boolean isMax) {
        int limitCount = 10000;
        if (limitTag != null) {
            try {
                if (isMax) {
                    limitCount = Integer.parseInt(limitTag.value);
                } else if (!StringUtil.isEmpty(limitTag.tagDetail)) {
                    // Adding 3 skips the three marker characters. If the marker is absent, indexOf
                    // gives -1, so the start becomes 2.
                    int startIndex = limitTag.tagDetail.indexOf("可购买") + 3;
                    // A null saleUnit makes indexOf throw NullPointerException, which the
                    // RuntimeException catch turns into the 10000 default.
                    int endIndex = limitTag.tagDetail.indexOf(saleUnit);
                    // indexOf returns -1 when saleUnit is not in the text, so priceunit is tried
                    // next. If both are missing, substring throws and the default stands.
                    if (endIndex < 0) {
                        endIndex = limitTag.tagDetail.indexOf(priceunit);
                    }
                    String temp = limitTag.tagDetail.substring(startIndex, endIndex);
                    // Thousands separators are removed before parsing, because Integer.parseInt
                    // rejects commas.
                    limitCount = Integer.parseInt(temp.replaceAll(",", ""));
                }
            } catch (RuntimeException e) {
                // Only RuntimeException is caught; the stack trace is printed and the method still
                // returns the default.
                e.printStackTrace();
            }
        }
        return limitCount;
    }

    /**
     * Built by string concatenation, so null references print as "null"; Chinese enum-backed ints
     * print as plain numbers.
     */
    @Override
    public String toString() {
        return "ProductSkuVO{" +
                "productId='" + productId + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                ", stockState=" + stockState +
                ", inventoryShowText='" + inventoryShowText + '\'' +
                ", productName='" + productName + '\'' +
                ", originalPrice=" + originalPrice +
                ", price=" + price +
                ", priceunit='" + priceunit + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", specName='" + specName + '\'' +
                ", saleMode=" + saleMode +
                ", saleCount=" + saleCount +
                ", saleCountDesc='" + saleCountDesc + '\'' +
                ", reducePrice=" + reducePrice +
                ", isPromotion=" + isPromotion +
                ", subhead='" + subhead + '\'' +
                ", isAccumulated=" + isAccumulated +
                ", isUseBonus=" + isUseBonus +
                ", isUseCoupon=" + isUseCoupon +
                ", productTags=" + productTags +
                ", productSpecId='" + productSpecId + '\'' +
                ", brandId='" + brandId + '\'' +
                ", saleSpecQuantity=" + saleSpecQuantity +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", saleUnit='" + saleUnit + '\'' +
                ", minPurchaseNum=" + minPurchaseNum +
                ", brandName='" + brandName + '\'' +
                ", giveWineScore=" + giveWineScore +
                ", spendWineScore=" + spendWineScore +
                ", storeCount=" + storeCount +
                ", presaleStoreCount=" + presaleStoreCount +
                ", gatherOrderPrice=" + gatherOrderPrice +
                ", productState=" + productState +
                ", hideProduct=" + hideProduct +
                ", isPresale=" + isPresale +
                ", isCollectDeposit=" + isCollectDeposit +
                ", depositAmount=" + depositAmount +
                ", presaleDeliverDays=" + presaleDeliverDays +
                ", promotionInfo='" + promotionInfo + '\'' +
                ", imgsUrl=" + imgsUrl +
                ", minPresaleNum=" + minPresaleNum +
                ", maxUnit='" + maxUnit + '\'' +
                ", minUnit='" + minUnit + '\'' +
                ", multipleSpec=" + multipleSpec +
                ", unpackSale=" + unpackSale +
                ", storeUnit='" + storeUnit + '\'' +
                ", specQuantity=" + specQuantity +
                ", selfPickUpPrice=" + selfPickUpPrice +
                ", selfPickUpReduceAmount=" + selfPickUpReduceAmount +
                ", canSellStoreCount=" + canSellStoreCount +
                ", productSaleSpecId='" + productSaleSpecId + '\'' +
                ", alreadyArrivalNotice=" + alreadyArrivalNotice +
                ", priceDisplayType=" + priceDisplayType +
                ", productSkuGifts=" + productSkuGifts +
                ", userLevelPrices=" + userLevelPrices +
                ", userLevelReduceAmount=" + userLevelReduceAmount +
                ", productType=" + productType +
                ", compositeState=" + compositeState +
                ", enjoyUserLevelDiscount=" + enjoyUserLevelDiscount +
                ", productPrice=" + productPrice +
                ", deliveryMode=" + deliveryMode +
                ", orderAmount=" + orderAmount +
                ", enjoyPromotions=" + enjoyPromotions +
                ", mCurrentNumber=" + mCurrentNumber +
                ", shopId='" + shopId + '\'' +
                ", hasFollowed=" + hasFollowed +
                ", activityIdForSale='" + activityIdForSale + '\'' +
                ", activeTypeForSale=" + activeTypeForSale +
                ", sourceId='" + sourceId + '\'' +
                ", isFromChangeProduct=" + isFromChangeProduct +
                ", activityVO=" + activityVO +
                ", promotionSourceDesc='" + promotionSourceDesc + '\'' +
                ", isUnderwritingPresaleBuy=" + isUnderwritingPresaleBuy +
                ", specialAreaId='" + specialAreaId + '\'' +
                ", timeLimitPromotionId='" + timeLimitPromotionId + '\'' +
                ", discountInfo=" + discountInfo +
                ", productCategoryId='" + productCategoryId + '\'' +
                ", productCategoryName='" + productCategoryName + '\'' +
                ", promotionVO=" + promotionVO +
                ", hasFullSale=" + hasFullSale +
                ", promotionWaterMark='" + promotionWaterMark + '\'' +
                ", showPromotionWaterMark=" + showPromotionWaterMark +
                ", showKuncun=" + showKuncun +
                ", kuncunText='" + kuncunText + '\'' +
                ", showProductionDate=" + showProductionDate +
                ", productionDateText='" + productionDateText + '\'' +
                ", showAddShopCart=" + showAddShopCart +
                ", minusRes=" + minusRes +
                ", pulusRes=" + pulusRes +
                ", minNumber=" + minNumber +
                ", maxNumber=" + maxNumber +
                ", deliveryTypeRightTag='" + deliveryTypeRightTag + '\'' +
                ", deliveryTypeRightTagBg=" + deliveryTypeRightTagBg +
                '}';
    }

    /**
     * Builds a composite-product SKU. The given id becomes productSkuId, productSaleSpecId and
     * sourceId, and the source's priceUnit fills priceunit, saleUnit and storeUnit. packagePrice
     * becomes price, while regularPrice fills both originalPrice and sellPrice. Sale mode, product
     * state and product type are set directly to 自营, 上架 and 组合商品.
     */
    public ProductSkuVO(CompositeProductRO productRO, String compositeProductID) {
        productSkuId = compositeProductID;
        // productSpecId is set to an empty string rather than left null.
        productSpecId = "";
        productSaleSpecId = productSkuId;
        stockState = productRO.stockState;
        productName = productRO.name;
        subhead = productRO.title;
        saleMode = ApiConstants.ProductSaleMode.自营.model;
        priceunit = productRO.priceUnit;
        saleUnit = productRO.priceUnit;
        price = productRO.packagePrice;
        originalPrice = productRO.regularPrice;
        sellPrice = productRO.regularPrice;
        reducePrice = productRO.reducePrice;
        saleCount = productRO.saleCount;
        specName = productRO.specName;
        giveWineScore = productRO.wineScore;
        storeCount = productRO.stockCount;
        // storeCount and canSellStoreCount both take the source's stockCount, so maxNumber in
        // updateShow is capped by it.
        canSellStoreCount = productRO.stockCount;
        spendWineScore = productRO.wineScore;
        minPurchaseNum = productRO.minDeliverCount;
        promotionInfo = "";
        isAccumulated = productRO.isJoinCouponExciting;
        isUseBonus = productRO.isUseBonus;
        isUseCoupon = productRO.isUseCoupon;
        productTags = productRO.productTags;
        onlyOnlinePayment = productRO.onlyOnlinePayment;
        // Always marked as a promotion, whatever the source says.
        isPromotion = true;
        imgUrl = productRO.imgUrl;
        // imgsUrl stays null when the image url is null or empty; otherwise it becomes a new
        // one-element list holding that url.
        if (!(productRO.imgUrl == null || productRO.imgUrl.isEmpty())) {
            imgsUrl = new ArrayList<String>();
            imgsUrl.clear();
            imgsUrl.add(productRO.imgUrl);
        }
        companyId = productRO.companyId;
        companyName = productRO.companyName;
        saleSpecQuantity = productRO.saleSpecQuantity;
        productState = ApiConstants.ProductState.上架.state;//组合商品默认是上架的
        giveWineScore = productRO.giveWineScore;
        spendWineScore = productRO.spendWineScore;
        storeUnit = productRO.priceUnit;
        productType = ApiConstants.ProductType.组合商品.type;
        sourceId = compositeProductID;
    }

    /**
     * Builds a SKU from a composite activity. activityId fills productSkuId, productSaleSpecId and
     * sourceId, sellPrice comes from regularPrice, and isAccumulated is set to false. productId,
     * productSpecId and productPrice are left at their defaults.
     */
    public ProductSkuVO(CompositeProductVO compositeProductVO) {
        productSkuId = compositeProductVO.activityId;
        productSaleSpecId = compositeProductVO.activityId;
        stockState = compositeProductVO.stockState;
        productName = compositeProductVO.name;
        price = compositeProductVO.packagePrice;
        priceunit = compositeProductVO.priceUnit;
        imgUrl = compositeProductVO.imgUrl;
        specName = compositeProductVO.specName;
        saleMode = ApiConstants.ProductSaleMode.自营.model;
        saleCount = compositeProductVO.saleCount;
        reducePrice = compositeProductVO.reducePrice;
        isPromotion = compositeProductVO.isJoinPromotion;
        isUseBonus = compositeProductVO.isUseBonus;
        isUseCoupon = compositeProductVO.isUseCoupon;
        isAccumulated = false;
        productTags = compositeProductVO.productTags;
        companyId = compositeProductVO.companyId;
        companyName = compositeProductVO.companyName;
        saleUnit = compositeProductVO.specName;
        minPurchaseNum = compositeProductVO.minDeliverCount;
        giveWineScore = compositeProductVO.giveWineScore;
        spendWineScore = compositeProductVO.spendWineScore;
        productState = compositeProductVO.stockState;
        storeCount = compositeProductVO.stockCount;
        canSellStoreCount = compositeProductVO.stockCount;
        storeUnit = compositeProductVO.priceUnit;
        mCurrentNumber = compositeProductVO.mCurrentNumber;
        enjoyPromotions = compositeProductVO.enjoyPromotions;
        enjoyUserLevelDiscount = compositeProductVO.enjoyUserLevelDiscount;
        sourceId = compositeProductVO.activityId;
        sellPrice = compositeProductVO.regularPrice;
    }

    /**
     * Copies most fields from another ProductSkuVO, sharing rather than duplicating references
     * such as productTags, imgsUrl, productPrice, discountInfo and productGroupInfo. Fields set by
     * updateShow, and inventory, sourceId and maxUnit, are not copied and start at their defaults.
     */
    public ProductSkuVO(ProductSkuVO productSkuRsVO) {
        productId = productSkuRsVO.productId;
        productSkuId = productSkuRsVO.productSkuId;
        stockState = productSkuRsVO.stockState;
        productName = productSkuRsVO.productName;
        originalPrice = productSkuRsVO.originalPrice;
        price = productSkuRsVO.price;
        sellPrice = productSkuRsVO.sellPrice;
        priceunit = productSkuRsVO.priceunit;
        imgUrl = productSkuRsVO.imgUrl;
        specName = productSkuRsVO.specName;
        saleMode = productSkuRsVO.saleMode;
        saleCount = productSkuRsVO.saleCount;
        saleCountDesc = productSkuRsVO.saleCountDesc;
        reducePrice = productSkuRsVO.reducePrice;
        isPromotion = productSkuRsVO.isPromotion;
        subhead = productSkuRsVO.subhead;
        isAccumulated = productSkuRsVO.isAccumulated;
        isUseBonus = productSkuRsVO.isUseBonus;
        isUseCoupon = productSkuRsVO.isUseCoupon;
        productTags = productSkuRsVO.productTags;
        productSpecId = productSkuRsVO.productSpecId;
        brandId = productSkuRsVO.brandId;
        saleSpecQuantity = productSkuRsVO.saleSpecQuantity;
        companyId = productSkuRsVO.companyId;
        companyName = productSkuRsVO.companyName;
        saleUnit = productSkuRsVO.saleUnit;
        minPurchaseNum = productSkuRsVO.minPurchaseNum;
        brandName = productSkuRsVO.brandName;
        giveWineScore = productSkuRsVO.giveWineScore;
        spendWineScore = productSkuRsVO.spendWineScore;
        storeCount = productSkuRsVO.storeCount;
        presaleStoreCount = productSkuRsVO.presaleStoreCount;
        gatherOrderPrice = productSkuRsVO.gatherOrderPrice;
        productState = productSkuRsVO.productState;
        hideProduct = productSkuRsVO.hideProduct;
        isPresale = productSkuRsVO.isPresale;
        isCollectDeposit = productSkuRsVO.isCollectDeposit;
        depositAmount = productSkuRsVO.depositAmount;
        presaleDeliverDays = productSkuRsVO.presaleDeliverDays;
        promotionInfo = productSkuRsVO.promotionInfo;
        imgsUrl = productSkuRsVO.imgsUrl;
        minPresaleNum = productSkuRsVO.minPresaleNum;
        minUnit = productSkuRsVO.minUnit;
        multipleSpec = productSkuRsVO.multipleSpec;
        unpackSale = productSkuRsVO.unpackSale;
        storeUnit = productSkuRsVO.storeUnit;
        specQuantity = productSkuRsVO.specQuantity;
        selfPickUpPrice = productSkuRsVO.selfPickUpPrice;
        selfPickUpReduceAmount = productSkuRsVO.selfPickUpReduceAmount;
        canSellStoreCount = productSkuRsVO.canSellStoreCount;
        productSaleSpecId = productSkuRsVO.productSaleSpecId;
        alreadyArrivalNotice = productSkuRsVO.alreadyArrivalNotice;
        priceDisplayType = productSkuRsVO.priceDisplayType;
        productSkuGifts = productSkuRsVO.productSkuGifts;
        userLevelPrices = productSkuRsVO.userLevelPrices;
        userLevelReduceAmount = productSkuRsVO.userLevelReduceAmount;
        productType = productSkuRsVO.productType;
        compositeState = productSkuRsVO.compositeState;
        enjoyUserLevelDiscount = productSkuRsVO.enjoyUserLevelDiscount;
        productPrice = productSkuRsVO.productPrice;
        deliveryMode = productSkuRsVO.deliveryMode;
        orderAmount = productSkuRsVO.orderAmount;
        hasFollowed = productSkuRsVO.hasFollowed;
        specialAreaId = productSkuRsVO.specialAreaId;
        timeLimitPromotionId = productSkuRsVO.timeLimitPromotionId;
        discountInfo = productSkuRsVO.discountInfo;
        onlyOnlinePayment = productSkuRsVO.onlyOnlinePayment;
        // The private shopId is read directly, not through getShopId, so productGroupInfo's shop
        // id is not substituted here.
        shopId = productSkuRsVO.shopId;
        productGroupInfo = productSkuRsVO.productGroupInfo;
    }

    /**
     * Builds from a SKU response. imgsUrl itself is not kept, only its first entry as imgUrl.
     */
    public ProductSkuVO(ProductSkuRO productSkuRsVO) {
        productPrice = productSkuRsVO.productPrice;
        productId = productSkuRsVO.productId;
        productSkuId = productSkuRsVO.productSkuId;
        stockState = productSkuRsVO.stockState;
        inventoryShowText = productSkuRsVO.inventoryShowText;
        productName = productSkuRsVO.productName;
        originalPrice = productSkuRsVO.originalPrice;
        price = productSkuRsVO.price;
        priceunit = productSkuRsVO.priceunit;
        // imgUrl stays null when the response's image list is null or empty.
        if (productSkuRsVO.imgsUrl != null && productSkuRsVO.imgsUrl.size() > 0) {
            imgUrl = productSkuRsVO.imgsUrl.get(0);
        }
        specName = productSkuRsVO.specName;
        saleMode = productSkuRsVO.saleMode;
        saleCount = productSkuRsVO.saleCount;
        saleCountDesc = productSkuRsVO.saleCountDesc;
        reducePrice = productSkuRsVO.reducePrice;
        isPromotion = productSkuRsVO.isPromotion;
        subhead = productSkuRsVO.subhead;
        isAccumulated = productSkuRsVO.isAccumulated;
        isUseBonus = productSkuRsVO.isUseBonus;
        isUseCoupon = productSkuRsVO.isUseCoupon;
        productTags = productSkuRsVO.productTags;
        productSpecId = productSkuRsVO.productSpecId;
        saleSpecQuantity = productSkuRsVO.saleSpecQuantity;
        companyId = productSkuRsVO.companyId;
        companyName = productSkuRsVO.companyName;
        saleUnit = productSkuRsVO.saleUnit;
        minPurchaseNum = productSkuRsVO.minPurchaseNum;
        giveWineScore = productSkuRsVO.giveWineScore;
        spendWineScore = productSkuRsVO.spendWineScore;
        storeCount = productSkuRsVO.storeCount;
        presaleStoreCount = productSkuRsVO.presaleStoreCount;
        gatherOrderPrice = productSkuRsVO.gatherOrderPrice;
        productState = productSkuRsVO.productState;
        hideProduct = productSkuRsVO.hideProduct;
        isPresale = productSkuRsVO.isPresale;
        isCollectDeposit = productSkuRsVO.isCollectDeposit;
        depositAmount = productSkuRsVO.depositAmount;
        presaleDeliverDays = productSkuRsVO.presaleDeliverDays;
        sellPrice = productSkuRsVO.sellPrice;
        minUnit = productSkuRsVO.minUnit;
        storeUnit = productSkuRsVO.storeUnit;
        specQuantity = productSkuRsVO.specQuantity;
        selfPickUpPrice = productSkuRsVO.selfPickUpPrice;
        selfPickUpReduceAmount = productSkuRsVO.selfPickUpReduceAmount;
        canSellStoreCount = productSkuRsVO.canSellStoreCount;
        productSaleSpecId = productSkuRsVO.productSaleSpecId;
        alreadyArrivalNotice = productSkuRsVO.alreadyArrivalNotice;

        productSkuGifts = productSkuRsVO.productSkuGifts;
        priceDisplayType = productSkuRsVO.priceDisplayType;
        userLevelReduceAmount = productSkuRsVO.userLevelReduceAmount;
        userLevelPrices = productSkuRsVO.userLevelPrices;
        productionDateText = productSkuRsVO.productionDateText;
        specialAreaId = productSkuRsVO.specialAreaId;
        discountInfo = productSkuRsVO.discountInfo;
        onlyOnlinePayment = productSkuRsVO.onlyOnlinePayment;
        unpackSale = productSkuRsVO.unpackSale;
        // shopId and sourceId go through the response's getters, so they take whatever those
        // methods derive rather than raw fields.
        shopId = productSkuRsVO.getShopId();
        sourceId = productSkuRsVO.getLocalSourceIdInfo();
        productGroupInfo = productSkuRsVO.productGroupInfo;
    }

    /**
     * Builds a SKU from a gift product, mapping the gift's unit to saleUnit. productId is not set,
     * so equals and hashCode rely on productSkuId alone.
     */
    public ProductSkuVO(GiftProductVO giftProduct) {
        productPrice = giftProduct.productPrice;
        productSkuId = giftProduct.productSkuId;
        saleUnit = giftProduct.unit;
        imgUrl = giftProduct.imgUrl;
        isPromotion = giftProduct.isPromotion;
        saleMode = giftProduct.saleMode;
        productName = giftProduct.productName;
        stockState = giftProduct.stockState;
        specName = giftProduct.specName;
        this.price = giftProduct.price;
        gatherOrderPrice = giftProduct.gatherOrderPrice;
        priceunit = giftProduct.priceunit;
        originalPrice = giftProduct.originalPrice;
        isCollectDeposit = giftProduct.isCollectDeposit;
        depositAmount = giftProduct.depositAmount;
        stockState = giftProduct.stockState;
        reducePrice = giftProduct.reducePrice;
        productState = giftProduct.productState;
        saleSpecQuantity = giftProduct.saleSpecQuantity;
        isAccumulated = giftProduct.isAccumulated;
        isUseBonus = giftProduct.isUseBonus;
        isUseCoupon = giftProduct.isUseCoupon;
        sellPrice = giftProduct.sellPrice;
        minPresaleNum = giftProduct.minPurchaseNum;
        minUnit = giftProduct.minUnit;
        multipleSpec = giftProduct.multipleSpec;
        unpackSale = giftProduct.unpackSale;
        storeUnit = giftProduct.storeUnit;
        specQuantity = giftProduct.specQuantity;
        storeCount = giftProduct.storeCount;
        selfPickUpPrice = giftProduct.selfPickUpPrice;
        productSaleSpecId = giftProduct.productSaleSpecId;
        discountInfo = giftProduct.discountInfo;
        onlyOnlinePayment = giftProduct.onlyOnlinePayment;
        productGroupInfo = giftProduct.productGroupInfo;
    }

    /**
     * Builds a SKU from a gather-order product; sourceId is set to the product's SKU id.
     */
    public ProductSkuVO(GatherOrderProductSkuVO productSkuRsVO) {
        productId = productSkuRsVO.productId;
        productSkuId = productSkuRsVO.productSkuId;
        productSpecId = productSkuRsVO.productSpecId;
        productSaleSpecId = productSkuRsVO.productSaleSpecId;
        brandId = productSkuRsVO.brandId;
        stockState = productSkuRsVO.stockState;
        productName = productSkuRsVO.productName;
        originalPrice = productSkuRsVO.originalPrice;
        price = productSkuRsVO.price;
        priceunit = productSkuRsVO.priceunit;
        saleUnit = productSkuRsVO.saleUnit;
        imgUrl = productSkuRsVO.imgUrl;
        specName = productSkuRsVO.specName;
        saleMode = productSkuRsVO.saleMode;
        saleCount = productSkuRsVO.saleMode;
        reducePrice = productSkuRsVO.reducePrice;
        isPromotion = productSkuRsVO.isPromotion;
        subhead = productSkuRsVO.subhead;
        isAccumulated = productSkuRsVO.isAccumulated;
        isUseBonus = productSkuRsVO.isUseBonus;
        saleSpecQuantity = productSkuRsVO.saleSpecQuantity;
        minPurchaseNum = productSkuRsVO.minPurchaseNum;
        giveWineScore = productSkuRsVO.giveWineScore;
        spendWineScore = productSkuRsVO.spendWineScore;
        gatherOrderPrice = productSkuRsVO.gatherOrderPrice;
        selfPickUpPrice = productSkuRsVO.selfPickUpPrice;
        selfPickUpReduceAmount = productSkuRsVO.selfPickUpReduceAmount;
        productState = productSkuRsVO.productState;
        sellPrice = productSkuRsVO.sellPrice;
        productTags = productSkuRsVO.productTags;
        storeUnit = productSkuRsVO.storeUnit;
        storeCount = productSkuRsVO.storeCount;
        presaleStoreCount = productSkuRsVO.presaleStoreCount;
        saleCountDesc = productSkuRsVO.saleCountDesc;
        saleCount = productSkuRsVO.saleCount;
        canSellStoreCount = productSkuRsVO.canSellStoreCount;
        alreadyArrivalNotice = productSkuRsVO.alreadyArrivalNotice;

        productSkuGifts = productSkuRsVO.productSkuGifts;
        priceDisplayType = productSkuRsVO.priceDisplayType;
        userLevelReduceAmount = productSkuRsVO.userLevelReduceAmount;
        userLevelPrices = productSkuRsVO.userLevelPrices;
        productPrice = productSkuRsVO.productPrice;
        deliveryMode = productSkuRsVO.deliveryMode;
        sourceId = productSkuRsVO.productSkuId;
        unpackSale = productSkuRsVO.unpackSale;
    }

    /**
     * Builds a SKU from an order-confirm line. The source's state becomes productState, buyCount
     * becomes mCurrentNumber, and sourceDesc is stored through setPromotionSourceDesc.
     */
    public ProductSkuVO(OrderConfirmProductVO orderConfirmProductVO) {
        productPrice = orderConfirmProductVO.productPrice;
        productId = orderConfirmProductVO.productId;
        productSkuId = orderConfirmProductVO.productSkuId;
        stockState = orderConfirmProductVO.stockState;
        productName = orderConfirmProductVO.productName;
        originalPrice = orderConfirmProductVO.originalPrice;
        price = orderConfirmProductVO.price;
        priceunit = orderConfirmProductVO.priceunit;
        imgUrl = orderConfirmProductVO.imgUrl;
        specName = orderConfirmProductVO.specName;
        saleMode = orderConfirmProductVO.saleMode;
        saleCount = orderConfirmProductVO.saleCount;
        saleCountDesc = orderConfirmProductVO.saleCountDesc;
        reducePrice = orderConfirmProductVO.reducePrice;
        isPromotion = orderConfirmProductVO.isPromotion;
        subhead = orderConfirmProductVO.subhead;
        isAccumulated = orderConfirmProductVO.isAccumulated;
        isUseBonus = orderConfirmProductVO.isUseBonus;
        isUseCoupon = orderConfirmProductVO.isUseCoupon;
        productTags = orderConfirmProductVO.productTags;
        saleSpecQuantity = orderConfirmProductVO.saleSpecQuantity;
        companyId = orderConfirmProductVO.companyId;
        companyName = orderConfirmProductVO.companyName;
        saleUnit = orderConfirmProductVO.saleUnit;
        minPurchaseNum = orderConfirmProductVO.minPurchaseNum;
        giveWineScore = orderConfirmProductVO.giveWineScore;
        spendWineScore = orderConfirmProductVO.spendWineScore;
        storeCount = orderConfirmProductVO.storeCount;
        presaleStoreCount = orderConfirmProductVO.presaleStoreCount;
        gatherOrderPrice = orderConfirmProductVO.gatherOrderPrice;
        productState = orderConfirmProductVO.state;
        isPresale = orderConfirmProductVO.isPresale;
        isCollectDeposit = orderConfirmProductVO.isCollectDeposit;
        depositAmount = orderConfirmProductVO.depositAmount;
        presaleDeliverDays = orderConfirmProductVO.presaleDeliverDays;
        sellPrice = orderConfirmProductVO.sellPrice;
        minUnit = orderConfirmProductVO.minUnit;
        storeUnit = orderConfirmProductVO.storeUnit;
        specQuantity = orderConfirmProductVO.specQuantity;
        selfPickUpPrice = orderConfirmProductVO.selfPickUpPrice;
        productSaleSpecId = orderConfirmProductVO.productSaleSpecId;
        setPromotionSourceDesc(orderConfirmProductVO.sourceDesc);
        mCurrentNumber = orderConfirmProductVO.buyCount;
        unpackSale = orderConfirmProductVO.unpackSale;
        discountInfo = orderConfirmProductVO.discountInfo;
    }

    /**
     * Returns an empty string when discountInfo is null; otherwise it returns attendPromotionId as
     * stored, which may itself be null.
     */
    public String getDiscountInfoAttendPromotionId() {
        return discountInfo == null ? "" : discountInfo.attendPromotionId;
    }

    public void setActiveTypeForSale(int activeTypeForSale) {
        this.activeTypeForSale = activeTypeForSale;
    }

    /**
     * Prefers productPrice.price whenever productPrice is set. The flat price matches it only
     * after updatePriceData has copied it.
     */
    public double getPrice() {
        return productPrice != null ? productPrice.price : price;
    }

    /**
     * Same precedence as getPrice: productPrice's reducePrice first, else the flat field.
     */
    public double getReducePrice() {
        return productPrice != null ? productPrice.reducePrice : this.reducePrice;
    }

    /**
     * Reads the three flags from the passed SKU, not from this one, and returns a new
     * ProductTagVO; this instance is neither read nor changed.
     */
    public ProductTagVO setProductTagVO(ProductSkuVO productSkuVO) {
        ProductTagVO productTagVO = new ProductTagVO();
        productTagVO.isAccumulated = productSkuVO.isAccumulated;
        productTagVO.isUseBonus = productSkuVO.isUseBonus;
        productTagVO.isUseCoupon = productSkuVO.isUseCoupon;
        return productTagVO;
    }

    /**
     * Delegates to the superclass clone; this class adds no copying of its own lists or nested
     * objects.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Sale mode is checked first: 合作 gives "【合作】" and 经销商 gives "". Only other modes look at the
     * 预售 stock state, which uses the category name when it is non-empty and "【预售】" otherwise. For
     * example, a presale 自营 SKU with category "X" gets "X", and any other case gets "".
     */
    public String getProductNameStartTag(String productCategoryName) {
        String starTag = "";
        if (ApiConstants.ProductSaleMode.合作.model == saleMode) {
            starTag = "【合作】";
        } else if (ApiConstants.ProductSaleMode.经销商.model == saleMode) {
            starTag = "";
        } else if (stockState == ApiConstants.StockState.预售.state) {
            if (StringUtil.isEmpty(productCategoryName))
                starTag = "【预售】";
            else
                starTag = productCategoryName;
        }
        return starTag;
    }

    /**
     * Uses the type prefix with text sizes 14 and 10.
     */
    public CharSequence getProductNameAndTag(Context context, String productCategoryName) {
        return getProductNameAndTag(context, productCategoryName, true, 14, 10);
    }

    /**
     * Passes a null category, so a presale SKU falls back to "【预售】" when the prefix is requested.
     */
    public CharSequence getProductNameAndTag(Context context, boolean shouldAddTypeText) {
        return getProductNameAndTag(context, null, shouldAddTypeText, 14, 10);
    }

    /**
     * 获取商品名称或商品名称+促销标签
     *
     * @param context
     * @param productCategoryName         预售，合作等级的名称
     * @param shouldAddTypeText           是否加商品类型tag
     * @param textSize                    商品名称字号大小
     * @param textSizeInizationgBackGound 促销标签字号大小
     * @return CharSequence
     */
    public CharSequence getProductNameAndTag(Context context, String productCategoryName,
                                             boolean shouldAddTypeText, float textSize, float textSizeInizationgBackGound) {
        // This local shadows the field; this.productName is the raw name, and the local adds the
        // optional type prefix.
        String productName = (shouldAddTypeText ? getProductNameStartTag(productCategoryName) : "") + this.productName;
        // The label is added only when discountInfo has a non-empty attendPromotionId and
        // getDiscountLabel returns a non-empty label. Otherwise a plain String is returned, not a
        // SpannableString.
        if (discountInfo != null && !StringUtil.isEmpty(discountInfo.attendPromotionId)) {
            String discountInfoLabel = discountInfo.getDiscountLabel();
            if (!StringUtil.isEmpty(discountInfoLabel)) {
                // The label goes in front of the prefix and name, so the span can start at index
                // 0.
                productName = discountInfoLabel + productName;
                SpannableString spannableString = new SpannableString(productName);
                RoundBackgroundColorSpan roundBackgroundColorSpan = new RoundBackgroundColorSpan(context, R.color.colorPrimary,
                        R.color.text_white, discountInfoLabel, textSize, textSizeInizationgBackGound, true);
                // The span covers exactly the label's characters, from 0 up to its length, so only
                // the label gets the rounded background. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge outside the span.
                spannableString.setSpan(roundBackgroundColorSpan, 0, discountInfoLabel.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                return spannableString;
            }
        }
        return productName;
    }

    /**
     * In 経销商 mode, productPrice must be non-null.
     */
    public String getPriceHeader() {
        // 经销商 mode reads productPrice directly: a positive price gives "批价 ", else a positive
        // lastBuyPrice gives "上次进货价为", else "批价 ".
        if (saleMode == ApiConstants.ProductSaleMode.经销商.model) {
            return productPrice.price > 0 ? "批价 " : (productPrice.lastBuyPrice > 0 ? "上次进货价为" : "批价 ") ;
        }

        // Other modes map priceDisplayType to "批价 ", "凑单价 " or "会员价 ", and any other value falls
        // back to "批价 ".
        return priceDisplayType == ApiConstants.PriceDisplayType.显示批价.type ? "批价 " : (priceDisplayType == ApiConstants.PriceDisplayType.显示凑单价.type ? "凑单价 " :
                (priceDisplayType == ApiConstants.PriceDisplayType.显示会员价.type ? "会员价 " : "批价 "));
    }

    /**
     * A null BigDecimal counts as 0.
     */
    public double getUserLevelReduceAmount() {
        return userLevelReduceAmount == null ? 0 : userLevelReduceAmount.doubleValue();
    }

    /**
     * A 下架 product or 缺货 stock always hides the button. Otherwise 合作 mode shows it at any stock
     * state, and other modes need 充足, 紧张 or 预售.
     */
    public boolean isShowAddShopCart() {
        if (productState == ApiConstants.ProductState.下架.state
                || stockState == ApiConstants.StockState.缺货.state)
            return false;

        return saleMode == ApiConstants.ProductSaleMode.合作.model
                || stockState == ApiConstants.StockState.充足.state
                || stockState == ApiConstants.StockState.紧张.state
                || stockState == ApiConstants.StockState.预售.state;
    }

    /**
     * Copies each price from productPrice into the flat fields, then applies discountInfo flags
     * and inventory stock. Each step is skipped when its source is null, leaving the old values in
     * place.
     */
    public void updatePriceData() {
        if (productPrice != null) {
            this.price = productPrice.price;
            // BigDecimal.valueOf uses the double's canonical string form, so 0.1 becomes 0.1
            // rather than its exact binary expansion.
            this.selfPickUpPrice = BigDecimal.valueOf(productPrice.selfPickUpPrice);
            this.selfPickUpReduceAmount = BigDecimal.valueOf(productPrice.selfPickUpReduceAmount);
            this.sellPrice = productPrice.sellPrice;
            this.originalPrice = productPrice.originalPrice;
            this.reducePrice = productPrice.reducePrice;
            this.gatherOrderPrice = productPrice.gatherOrderPrice;
            this.depositAmount = productPrice.depositAmount;
            this.userLevelReduceAmount = BigDecimal.valueOf(productPrice.userLevelReduceAmount);
            this.priceDisplayType = productPrice.priceDisplayType;
        }

        // These two read separate sources, so they run even when productPrice is null.
        updateDiscountInfo();
        updateInventory();
    }

    /**
     * Overwrites isPromotion, isUseBonus, isUseCoupon and isAccumulated from discountInfo; with no
     * discountInfo, the constructor values stay.
     */
    private void updateDiscountInfo() {
        if (this.discountInfo != null) {
            isPromotion = discountInfo.isPromotion;
            isUseBonus = discountInfo.isUseBonus;
            isUseCoupon = discountInfo.isUseCoupon;
            isAccumulated = discountInfo.isAccumulated;
        }
    }

    /**
     * Returns 0 when there is no productPrice, which lets callers test for a positive value.
     */
    public double getLastBuyPrice() {
        return this.productPrice == null ? 0 : this.productPrice.lastBuyPrice;
    }

    /**
     * Returns "" without group info; otherwise the delivery description after
     * StringUtil.nullToEmpty.
     */
    public String getDeliveryDesc() {
        return productGroupInfo != null ? StringUtil.nullToEmpty(productGroupInfo.deliveryDesc) : "";
    }

    /**
     * Returns at the first matching tag. In 经销商 mode, the first 店铺优惠券申领 tag gives its first
     * detail's tagDesc, or "" with no details. Other non-合作 modes use the first 全场满减 tag's
     * tagDetail. 合作 mode, a null or empty list, or no match gives "".
     */
    public String getDeliveryTypeRightTag() {
        String rightTag = "";
        if (productTags != null && !productTags.isEmpty()
                && saleMode != ApiConstants.ProductSaleMode.合作.model) {
            for (ProductTagItemVO temp : productTags) {
                if (saleMode == ApiConstants.ProductSaleMode.经销商.model
                        && temp.tagType == ApiConstants.ProductTagType.店铺优惠券申领.tagType) {
                    List<TagItemDetail> tagItemDetails = temp.tagItemDetails;
                    return tagItemDetails != null && !tagItemDetails.isEmpty()
                            ? tagItemDetails.get(0).tagDesc
                            : "";
                } else if (saleMode != ApiConstants.ProductSaleMode.经销商.model
                        && temp.tagType == ApiConstants.ProductTagType.全场满减.tagType) {
                    return temp.tagDetail;
                }
            }
        }
        return rightTag;
    }

    @DrawableRes
    public int getDeliveryTypeRightTagBg() {
        // The background follows the same sale-mode split as getDeliveryTypeRightTag.
        return saleMode == ApiConstants.ProductSaleMode.经销商.model
                ? R.drawable.ic_get_coupon_bg
                : R.drawable.shape_bg_red_con_2;
    }

    /**
     * Non-grid form, which separates return-policy tags and adds the delivery description.
     */
    public List<TagItem> getProductTagItems() {
        return getProductTagItems(false);
    }

    /**
     * Chip order is the 立减 price reduction first, then promotion tags in list order (red), then
     * return-policy tags (blue), then the delivery description (blue), which is added only outside
     * the grid floor. In grid-floor mode every tag goes through isPromotionType, so return-policy
     * tags are dropped.
     */
    public List<TagItem> getProductTagItems(boolean isGridFloor) {
        List<TagItem> dataList = new ArrayList<>();
        // Only a positive productPrice.reducePrice adds this chip; the flat reducePrice field is
        // not consulted.
        if (productPrice != null && productPrice.reducePrice > 0) {
            // For example, a reducePrice of 5 gives "立减" + the text StringUtil.stripTrailingZeros produces for 5 +
            // "元".
            String tag = "立减" + StringUtil.stripTrailingZeros(productPrice.reducePrice) + "元";
            dataList.add(new TagItem(tag, R.color.red0_v2, R.drawable.border_red_btn_v2));
        }

        // Return tags are collected separately so they land after all promotion chips, whatever
        // their position in productTags.
        List<TagItem> returnTags = new ArrayList();
        if (productTags != null && !productTags.isEmpty()) {
            for (ProductTagItemVO tempInfo : productTags) {
                if (isGridFloor || !isReturnTagType(tempInfo.tagType)) {
                    if (isPromotionType(tempInfo.tagType, isGridFloor)) {
                        dataList.add(new TagItem(tempInfo.tagName, R.color.red0_v2,
                                R.drawable.border_red_btn_v2));
                    }
                } else {
                    returnTags.add(new TagItem(tempInfo.tagName, R.color.text_blue2,
                            R.drawable.border_blue_btn));
                }
            }
        }

        if (!returnTags.isEmpty()) dataList.addAll(returnTags);
        if (!isGridFloor) {
            String deliveryDesc = getDeliveryDesc();
            if (!StringUtil.isEmpty(deliveryDesc)) {
                dataList.add(new TagItem(deliveryDesc, R.color.text_blue2, R.drawable.border_blue_btn));
            }
        }
        return dataList;
    }

    /**
     * 送红包, 满赠 and 满减 always count as promotion types; 领券满减 counts only outside the grid floor.
     */
    private boolean isPromotionType(int tagType, boolean isGridFloor) {
        return tagType == ApiConstants.ProductTagType.送红包.tagType
                || tagType == ApiConstants.ProductTagType.满赠.tagType
                || tagType == ApiConstants.ProductTagType.满减.tagType
                || (!isGridFloor && tagType == ApiConstants.ProductTagType.领券满减.tagType);
    }

    /**
     * The five return-policy tag types that getProductTagItems shows in blue after the promotion
     * chips.
     */
    private boolean isReturnTagType(int tagType) {
        return tagType == ApiConstants.ProductTagType.无忧退货.tagType
                || tagType == ApiConstants.ProductTagType.超过14天依然可退.tagType
                || tagType == ApiConstants.ProductTagType.可14天内退货.tagType
                || tagType == ApiConstants.ProductTagType.不支持退货.tagType
                || tagType == ApiConstants.ProductTagType.可30天内退货.tagType;
    }


    /**
     * True when specQuantity equals saleSpecQuantity, the same test getSpecQuantityDesc uses to
     * return "件".
     */
    public boolean isLargeSpec() {
        return specQuantity == saleSpecQuantity;
    }

    /**
     * Prefers productPrice's value over the flat field, which matters before updatePriceData has
     * run.
     */
    public double getGatherOrderPrice() {
        return productPrice == null ? gatherOrderPrice : productPrice.gatherOrderPrice;
    }

    /**
     * With no productPrice and no stored BigDecimal, the result is 0.
     */
    public double getSelfPickUpReduceAmount() {
        return productPrice == null ?
                (selfPickUpReduceAmount == null ? 0 : this.selfPickUpReduceAmount.doubleValue()) :
                productPrice.selfPickUpReduceAmount;
    }

    /**
     * A positive reduction gives price minus the reduction, computed in double before wrapping;
     * for example, 100 and 8.5 give 91.5. With no reduction it returns the stored selfPickUpPrice,
     * which may be null.
     */
    public BigDecimal getSelfPickUpPrice(double price) {
        double selfPickUpReduceAmount = getSelfPickUpReduceAmount();
        return selfPickUpReduceAmount <= 0 ? this.selfPickUpPrice
                : BigDecimal.valueOf(price - selfPickUpReduceAmount);
    }

    /**
     * Uses only the first enjoyed promotion's watermark, and returns null when the list is null or
     * empty.
     */
    public String getPromotionWaterMark() {
        return enjoyPromotions == null || enjoyPromotions.isEmpty() ? null : enjoyPromotions.get(0).promotionWatermark;
    }

    /**
     * 限时惠 promotions return sellPrice. Otherwise price is returned when gatherOrderPrice is
     * positive, else sellPrice; for example, gatherOrderPrice 12 with price 15 gives 15. Only the
     * flat fields are read, so values follow updatePriceData.
     */
    public double getOriginalPrice(int promotionType) {
        return promotionType == ApiConstants.PromotionType.限时惠.type
                ? sellPrice
                : gatherOrderPrice > 0 ? price : sellPrice;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    /**
     * A non-empty productGroupInfo.shopId takes precedence over the shopId field set by setShopId
     * or a constructor.
     */
    public String getShopId() {
        if (productGroupInfo != null && !StringUtil.isEmpty(productGroupInfo.shopId))
            return productGroupInfo.shopId;
        return shopId;
    }

    /**
     * Default list form: not grid floor and not a time-limited promotion.
     */
    public void updateShow() {
        updateShow(false, false);
    }

    /**
     * Recomputes every display field from the current data. Setters and getters here don't call
     * it, so run it again after changing data or after updatePriceData.
     */
    public void updateShow(boolean isGridFloor, boolean isTime) {
        // Reset first so a stale true can't survive when the tags or sale mode no longer qualify.
        hasFullSale = false;
        if (productTags != null && !productTags.isEmpty()) {
            if (saleMode == ApiConstants.ProductSaleMode.合作.model
                    || saleMode == ApiConstants.ProductSaleMode.经销商.model) {
                hasFullSale = false;
            } else {
                // The last 全场满减 tag wins, because each match overwrites hasFullSale with whether
                // its detail is non-empty. Null entries are skipped.
                for (ProductTagItemVO tempTagVO : productTags) {
                    if (tempTagVO == null) {
                        continue;
                    }
                    if (tempTagVO.tagType == ApiConstants.ProductTagType.全场满减.tagType) {
                        hasFullSale = !StringUtil.isEmpty(tempTagVO.tagDetail);
                    }
                }
            }
        }
        promotionWaterMark = getPromotionWaterMark();
        showPromotionWaterMark = !StringUtil.isEmpty(promotionWaterMark);
        ProductTagItemVO limitTag = getLimitTag();
        // In grid-floor mode buyLimitText is left as it was.
        if (isGridFloor == false) {
            buyLimitText = getBuyLimitText(limitTag, isTime);
        }
        // The stock text follows a priority order: 下架, then inventoryShowText, then (grid floor
        // only) the minimum purchase, then (grid floor only) the limit, else hidden. For example,
        // a grid floor with unpackSale, minPurchaseNum 2, saleSpecQuantity 6 and minUnit "瓶" gives
        // "起购12瓶".
        if (productState == ApiConstants.ProductState.下架.state) {
            setKuncun(true, "已下架");
        } else if (!StringUtil.isEmpty(inventoryShowText)) {
            setKuncun(true, inventoryShowText);
        } else if (isGridFloor && minPurchaseNum > 1) {
            setKuncun(true, "起购" + (unpackSale ? minPurchaseNum * saleSpecQuantity : minPurchaseNum) + (unpackSale ? minUnit : saleUnit));
        } else if (isGridFloor && limitTag != null) {
            // Reads the number from tagDetail, not from value; a failed parse gives 10000, which
            // then appears in the text.
            int limitCount = parseLimitTag(limitTag, false);
            setKuncun(true, "限购" + (unpackSale ? limitCount * saleSpecQuantity : limitCount) + (unpackSale ? minUnit : saleUnit));
        } else {
            setKuncun(false, null);
        }

        showProductionDate = isShowProductionDate();
        showAddShopCart = isShowAddShopCart();

        // This local shadows the isPresale field and is derived from stockState.
        boolean isPresale = stockState == ApiConstants.StockState.预售.state;
        minusRes = isPresale ? R.drawable.ic_product_list_minus_2 : R.drawable.ic_product_list_minus_1;
        pulusRes = isPresale ? R.drawable.ic_product_list_plus_2 : R.drawable.ic_product_list_plus_1;

        // minNumber is never below 1, even when minPurchaseNum is 0.
        minNumber = minPurchaseNum > 1 ? minPurchaseNum : 1;
        // 合作 mode ignores stock and uses 10000 as the cap.
        int maxTempCount = saleMode == ApiConstants.ProductSaleMode.合作.model ? 10000 : canSellStoreCount;
        int maxLimitCount = parseLimitTag(limitTag, true);
        // maxNumber takes the smaller cap. For example, canSellStoreCount 50 with a limit value
        // "20" gives 20; without a limit tag, parseLimitTag returns 10000, so stock alone decides.
        maxNumber = maxTempCount > maxLimitCount ? maxLimitCount : maxTempCount;

        deliveryTypeRightTag = getDeliveryTypeRightTag();
        deliveryTypeRightTagBg = getDeliveryTypeRightTagBg();

        setGridTags();

        // Replaces whatever source id a constructor set with the SKU id, on every call.
        sourceId = productSkuId;
    }

    /**
     * The prefix is added even when productionDateText is empty; isShowProductionDate decides
     * whether it is shown.
     */
    public String getProductionDateText() {
        return "生产日期:" + productionDateText;
    }

    /**
     * All five must hold: not 合作, not presale, sellable stock above 0, not 下架, and a non-empty
     * date text.
     */
    private boolean isShowProductionDate() {
        return saleMode != ApiConstants.ProductSaleMode.合作.model
                && stockState != ApiConstants.StockState.预售.state
                && canSellStoreCount > 0
                && productState != ApiConstants.ProductState.下架.state
                && !StringUtil.isEmpty(productionDateText);
    }

    public String getPromotionSourceDesc() {
        return promotionSourceDesc;
    }

    public void setPromotionSourceDesc(String promotionSourceDesc) {
        this.promotionSourceDesc = promotionSourceDesc;
    }

    /**
     * Composite products use priceunit; otherwise unpacked sale multiplies by saleSpecQuantity and
     * uses minUnit. For example, count 2 with saleSpecQuantity 6 gives String.valueOf(12.0), which
     * is "12.0", passed through DisplayUtil.subZeroAndDot and followed by minUnit.
     */
    public String getCountAndUnitStr(double count) {
        if (productType == ApiConstants.ProductType.组合商品.type) {
            return DisplayUtil.subZeroAndDot(String.valueOf(count)) + priceunit;
        } else if (!unpackSale) {
            return DisplayUtil.subZeroAndDot(String.valueOf(count)) + saleUnit;
        } else {
            return DisplayUtil.subZeroAndDot(String.valueOf(saleSpecQuantity * count)) + minUnit;
        }
    }

    /**
     * Same unit choice as getCountAndUnitStr, without the count.
     */
    public String getUnitAfterCountView() {
        if (productType == ApiConstants.ProductType.组合商品.type) {
            return priceunit;
        } else {
            return !unpackSale ? saleUnit : minUnit;
        }
    }

    /**
     * Requires zero sellable stock, a login type other than 游客 from SPStorage, and a sale mode
     * other than 经销商.
     */
    public boolean showNotifyBtn(Context context) {
        return canSellStoreCount == 0
                && SPStorage.getLoginType(context) != ApiConstants.LoginType.游客.loginType
                && saleMode != ApiConstants.ProductSaleMode.经销商.model;
    }

    /**
     * True for any sale mode other than 经销商 and 合作.
     */
    public boolean isSelfSaleProduct() {
        return !(saleMode == ApiConstants.ProductSaleMode.经销商.model
                || saleMode == ApiConstants.ProductSaleMode.合作.model);
    }

    /**
     * Composite products never count as unpacked, whatever unpackSale says.
     */
    public boolean isChaibao() {
        return productType == ApiConstants.ProductType.组合商品.type ? false : unpackSale;
    }

    /**
     * 获取购物车商品展示数量
     *
     * @param currentNumber 原商品数量
     * @return 购物车数量
     */
    public int getShopCarCurrentNumber(int currentNumber) {
        // Only non-composite unpacked SKUs are scaled; for example, 2 with saleSpecQuantity 6
        // becomes 12.
        return productType != ApiConstants.ProductType.组合商品.type && unpackSale
                ? currentNumber * saleSpecQuantity
                : currentNumber;
    }

    /**
     * Presale SKUs start from minPresaleNum and others from minPurchaseNum, with 1 when that value
     * isn't positive, then the count is scaled by getShopCarCurrentNumber. For example,
     * minPurchaseNum 3 with unpackSale and saleSpecQuantity 12 gives 36.
     */
    public int getAddShopCarNumber() {
        int addShopCarNumber;
        if (stockState == ApiConstants.StockState.预售.state) {
            addShopCarNumber = minPresaleNum > 0
                    ? getShopCarCurrentNumber(minPresaleNum)
                    : getShopCarCurrentNumber(1);
        } else {
            addShopCarNumber = minPurchaseNum > 0 ? getShopCarCurrentNumber(minPurchaseNum) : getShopCarCurrentNumber(1);
        }
        return addShopCarNumber;
    }

    /**
     * Returns "件" for the large spec, otherwise the spec count followed by priceunit; for example,
     * 6 and "瓶" give "6瓶".
     */
    public String getSpecQuantityDesc() {
        if (specQuantity == saleSpecQuantity) {
            return "件";
        } else {
            return saleSpecQuantity + priceunit;
        }
    }

    /**
     * Refills the list to exactly four slots so the set calls by index can't go out of range.
     * Later matching tags overwrite the same slot.
     */
    private void setGridTags() {
        gridTags.clear();
        for (int i = 0; i < 4; i++) {
            gridTags.add("");
        }
        String tag;
        // The price-reduction slot is filled before the tag check, so it survives even when
        // productTags is null or empty.
        if (this.productPrice != null && this.productPrice.reducePrice > 0) {
            tag = "立减" + StringUtil.stripTrailingZeros(productPrice.reducePrice) + "元";
            gridTags.set(2, tag);
        }

        if (productTags == null || productTags.isEmpty()) {
            return;
        }
        for (ProductTagItemVO temp : productTags) {
            if (temp.tagType == ApiConstants.ProductTagType.满减.tagType) {
                gridTags.set(0, "满减");
            } else if (temp.tagType == ApiConstants.ProductTagType.满赠.tagType) {
                gridTags.set(1, "满减");
            } else if (temp.tagType == ApiConstants.ProductTagType.送红包.tagType) {
                gridTags.set(3, "送红包");
            }
        }
    }

    /**
     * Derived from discountInfo.attendPromotionType, not from the productType field, which
     * getCountAndUnitStr and isChaibao read: 限时惠 gives 限时惠商品, 组合产品 gives 组合商品, and anything else
     * or a null discountInfo gives 普通商品.
     */
    public int getProductType() {
        if (this.discountInfo == null) {
            return ApiConstants.ProductType.普通商品.type;
        } else if (this.discountInfo.attendPromotionType == ApiConstants.PromotionType.限时惠.type) {
            return ApiConstants.ProductType.限时惠商品.type;
        } else if (this.discountInfo.attendPromotionType == ApiConstants.PromotionType.组合产品.type) {
            return ApiConstants.ProductType.组合商品.type;
        } else {
            return ApiConstants.ProductType.普通商品.type;
        }
    }

    /**
     * Uses the promotion id for 限时惠 or 组合产品 discounts, and productSkuId when that id is null or
     * empty.
     */
    public String getLocalSourceIdInfo() {
        String promotionId = getPromotionId();
        return StringUtil.isEmpty(promotionId) ? productSkuId : promotionId;
    }

    /**
     * Returns null for any other promotion type or when there is no discountInfo.
     */
    public String getPromotionId() {
        String promotionId = null;
        if (this.discountInfo != null) {
            if (this.discountInfo.attendPromotionType == ApiConstants.PromotionType.限时惠.type) {
                promotionId = this.discountInfo.attendPromotionId;
            } else if (this.discountInfo.attendPromotionType == ApiConstants.PromotionType.组合产品.type) {
                promotionId = this.discountInfo.attendPromotionId;
            }
        }
        return promotionId;
    }

    /**
     * Mirrors getProductType: 限时惠 and 组合产品 pass through, and everything else, including a null
     * discountInfo, becomes 所有类型.
     */
    public int getPromotionType() {
        return this.discountInfo == null
                ? ApiConstants.PromotionType.所有类型.type
                : this.discountInfo.attendPromotionType == ApiConstants.PromotionType.限时惠.type
                ? ApiConstants.PromotionType.限时惠.type
                : this.discountInfo.attendPromotionType == ApiConstants.PromotionType.组合产品.type
                ? ApiConstants.PromotionType.组合产品.type
                : ApiConstants.PromotionType.所有类型.type;
    }

    /**
     * Starts with the minimum order; for example, minPurchaseNum 2 with unpackSale,
     * saleSpecQuantity 6 and minUnit "瓶" gives "12瓶起订". A limit tag adds " | " followed by either
     * the time-promotion text or the tag's own detail.
     */
    private String getBuyLimitText(ProductTagItemVO limitTag, boolean isTimePromotion) {
        final StringBuilder buyLimitText = new StringBuilder();
        buyLimitText.append((minPurchaseNum > 1 ? minPurchaseNum : 1)
                * (unpackSale ? saleSpecQuantity : 1)
                + (unpackSale ? minUnit : saleUnit) + "起订");
        if (limitTag != null) {
            if (buyLimitText.length() > 0) {
                buyLimitText.append(" | ");
            }
            String value = isTimePromotion
                    ? getTimePromotionDetailLimitText(limitTag)
                    : limitTag.tagDetail;
            buyLimitText.append(value);
        }

        return buyLimitText.toString();
    }

    /**
     * With unpackSale the parsed value is multiplied by saleSpecQuantity; for example, "3" with 6
     * gives "限购18", then minUnit and the over-limit suffix. Without unpackSale, the raw value
     * string is used as is.
     */
    private String getTimePromotionDetailLimitText(ProductTagItemVO tag) {
        int value = 0;
        try {
            value = Integer.parseInt(tag.value);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return "限购" + (unpackSale ? String.valueOf(value * saleSpecQuantity) : tag.value)
                + (unpackSale ? minUnit : saleUnit) + "，超出部分按原价购买";
    }

    /**
     * Returns null unless the sale mode is 经销商. Otherwise it takes shop id and name from
     * productGroupInfo when present, else from companyId and companyName.
     */
    public ShopVO getShopVO() {
        ShopVO shopVO = null;
        if (ApiConstants.ProductSaleMode.经销商.model == this.saleMode) {
            shopVO = new ShopVO();
            if (productGroupInfo != null) {
                shopVO.shopId = productGroupInfo.shopId;
                shopVO.shopName = productGroupInfo.shopName;
            } else {
                shopVO.shopId = companyId;
                shopVO.shopName = companyName;
            }
        }

        return shopVO;
    }

    /**
     * Overwrites the stock fields, the display text and the production date from inventory;
     * updatePriceData calls it last.
     */
    private void updateInventory() {
        if (inventory == null) {
            return;
        }
        this.stockState = inventory.stockState;
        this.storeCount = inventory.storeCount;
        this.presaleStoreCount = inventory.preSaleStoreCount;
        this.canSellStoreCount = inventory.canSellStoreCount;
        this.storeUnit = inventory.storeUnit;
        this.inventoryShowText = inventory.inventoryShowText;
        this.productionDateText = inventory.productionDateText;
    }

    /**
     * A positive buyCount is truncated, so 2.7 gives 2. Otherwise minPurchaseNum is used when
     * positive, else 1.
     */
    public int getBuyCount() {
        return buyCount > 0 ? (int) buyCount : minPurchaseNum > 0 ? minPurchaseNum : 1;
    }

    /**
     * 商品状态比较
     */
    public boolean isStockState(ApiConstants.StockState stockState) {
        // A null state never matches.
        if (stockState == null)
            return false;

        // Matches either the flat stockState or inventory's, so the check holds even before
        // updateInventory has copied the inventory value.
        return stockState.state == this.stockState
                || (inventory != null && inventory.stockState == stockState.state);
    }

    /**
     * Returns null without productPrice.
     */
    public String getSaleSpecPriceText() {
        return productPrice == null ? null : productPrice.saleSpecPriceText;
    }

    /**
     * Returns "" without group info; with group info, shopName is returned as stored.
     */
    public String getShopName() {
        return productGroupInfo == null ? "" : productGroupInfo.shopName;
    }

    /**
     * Shown only for 经销商 SKUs whose group info carries a non-empty shop name.
     */
    public boolean showShopInfo() {
        return saleMode == ApiConstants.ProductSaleMode.经销商.model
                && !StringUtil.isEmpty(getShopName());
    }
}
