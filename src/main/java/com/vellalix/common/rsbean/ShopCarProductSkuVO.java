/*
 * Holds one product SKU as a shopping-cart line, built from one of several upstream shapes, and
 * answers the display and quantity questions the cart asks about it. Each constructor maps a
 * source object's fields onto the public fields; the composite constructors fix the product type
 * and listing state, and the copy constructors blank the company fields when they match a fixed
 * literal. The getters after toString then read those fields: stock state drives the presale
 * checks, sale mode drives the stock limit, and product type with unpackSale picks the unit and
 * quantity text. Fields are public and mutable, and nothing synchronizes them, so one instance is
 * meant to be filled and read by one caller at a time.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The sellPrice field assigned in several constructors is inherited from PriceVo rather than
 * declared here.
 */
public class ShopCarProductSkuVO extends PriceVo {
    /**
     * Only the two copy constructors assign this; the composite and ProductSkuRO constructors
     * leave it null.
     */
    public String shopCartId;

    public String productId;//商品id
    public String productSkuId;//商品sku
    public String productSpecId;

    /**
     * Compared against the 组合商品 type in getBuySpecName, getCount and getBuySpecBuyCount to choose
     * between composite and ordinary handling.
     */
    public int productType; //商品类型
    /**
     * isPresaleProduct compares this with the 预售 stock state, and isCollectDepositProduct builds
     * on that check.
     */
    public int stockState; //库存状态
    public String inventoryShowText;
    public String productName;
    public String priceunit;
    public String imgUrl;
    public double originalPrice;
    public double price;
    public String specName;
    /**
     * getStoreCount compares this with the 合作 mode and, on a match, ignores the stock fields
     * entirely.
     */
    public int saleMode;
    public int saleCount;
    public String saleCountDesc;
    public double reducePrice;
    public boolean isPromotion;
    public String subhead; // 组合商品的场景文案
    public boolean isAccumulated;
    public boolean isUseBonus;
    public boolean isUseCoupon;
    /**
     * Raw tag objects; the public getProductTags does not return this list but a new list of names
     * filtered from it.
     */
    public List<ProductTagItemVO> productTags;
    /**
     * Each non-copy constructor forces this to the 上架 state instead of reading it from its source.
     */
    public int state;//是否上架

    public double giveWineScore;
    public double spendWineScore;

    /**
     * Read through getMinCount; only the two copy constructors assign it, so the other
     * constructors leave it 0.
     */
    public int minPurchaseNum;
    public String companyId;//供应商ID
    public String companyName;//供应商

    public int compositeState;//组合活动状态
    public String beginDate;
    public String endDate;

    /**
     * Multiplies the per-unit score in getSpendWineScore and prefixes the quantity text in
     * getBuySpecBuyCount.
     */
    public int buyCount;
    /**
     * Used as a multiplier only when unpackSale is true, both in getCount and in
     * getBuySpecBuyCount.
     */
    public int saleSpecQuantity;
    public int specQuantity;
    public String saleUnit;

    // 商品存储单位
    public String storeUnit;

    // meta分类的单位
    public String minUnit;

    /**
     * getStoreCount does not return this field; it returns canSellStoreCount or a fixed figure.
     */
    public int storeCount;

    public int presaleStoreCount;
    public double gatherOrderPrice;
    public int gatherCount;
    public boolean userFavorite;
    //是否是预售商品
    public boolean isPresale;
    //预售商品 是否收取定金
    public boolean isCollectDeposit;
    //预售商品收取的定金
    public double depositAmount;
    //预售时选择 2天或3天的数字 方便客户端组装交付时间
    public int presaleDeliverDays;
    /**
     * Unlike most prices here this is a BigDecimal, so it can be null where the double fields
     * default to 0.0.
     */
    public BigDecimal selfPickUpPrice;
    //自选优惠
    public double selfPickUpReduceAmount;
    //销售规格ID
    public String productSaleSpecId;
    //实际可卖库存
    public int canSellStoreCount;
    public int priceDisplayType;
    //商品销售规格状态 （是否可以售卖）
    public int saleSpecState;
    //会员优惠价格
    public BigDecimal userLevelReduceAmount;

    /**
     * Only the ShopCarSkuVO constructor assigns this; the ShopCarProductSkuVO copy constructor
     * does not carry it over.
     */
    public ProductPriceModel productPrice;

    public int applyBuyState;
    //join : 如果用户选中该价格 加入后的价格是多少
    public double joinAfterReduceAmount;
    public List<EnjoyPromotion> enjoyPromotions;
    /**
     * transient keeps this out of standard Java serialization, yet both copy constructors and
     * toString still use it.
     */
    public transient String sourceId;
    public String sourceDesc;
    public String productionDateText;
    public boolean isNearExpired;

    /**
     * Switches getBuySpecName, getCount and getBuySpecBuyCount from saleUnit to minUnit and from
     * single units to multiples of saleSpecQuantity.
     */
    public boolean unpackSale;

    public DiscountInfo discountInfo;

    /**
     * Reads the three flags from the argument, not from this instance, and returns a new
     * ProductTagVO holding them; the receiver's own fields play no part.
     */
    public ProductTagVO setProductTagVO(ShopCarProductSkuVO skuVO) {
        ProductTagVO productTagVO = new ProductTagVO();
        productTagVO.isAccumulated = skuVO.isAccumulated;
        productTagVO.isUseBonus = skuVO.isUseBonus;
        productTagVO.isUseCoupon = skuVO.isUseCoupon;
        return productTagVO;
    }

    /**
     * Private, reached only through setGatherOtherAmount and getGatherOtherAmount; no constructor
     * copies it, so every new instance, copies included, starts at 0.0.
     */
    private double mOtherAmount;

    /**
     * Leaves every field at its Java default: numbers 0, booleans false, references null.
     */
    public ShopCarProductSkuVO() {

    }

    /**
     * Copies field by field from the cart SKU; list and object fields such as productTags and
     * enjoyPromotions are assigned by reference, so both objects share them. joinAfterReduceAmount
     * and discountInfo are not assigned here and keep their defaults.
     */
    public ShopCarProductSkuVO(ShopCarSkuVO shopCarSkuVO) {
        this.productPrice = shopCarSkuVO.productPrice;
        this.shopCartId = shopCarSkuVO.shopCartId;
        this.productId = shopCarSkuVO.productId;
        this.productSkuId = shopCarSkuVO.productSkuId;
        this.productSpecId = shopCarSkuVO.productSpecId;
        this.productType = shopCarSkuVO.productType;
        this.stockState = shopCarSkuVO.stockState;
        this.productName = shopCarSkuVO.productName;
        this.originalPrice = shopCarSkuVO.originalPrice;
        this.price = shopCarSkuVO.price;
        this.priceunit = shopCarSkuVO.priceunit;
        this.imgUrl = shopCarSkuVO.imgUrl;
        this.specName = shopCarSkuVO.specName;
        this.saleMode = shopCarSkuVO.saleMode;
        this.saleCount = shopCarSkuVO.saleCount;
        this.saleCountDesc = shopCarSkuVO.saleCountDesc;
        this.reducePrice = shopCarSkuVO.reducePrice;
        this.isPromotion = shopCarSkuVO.isPromotion;
        this.subhead = shopCarSkuVO.subhead;
        this.isAccumulated = shopCarSkuVO.isAccumulated;
        this.isUseBonus = shopCarSkuVO.isUseBonus;
        this.isUseCoupon = shopCarSkuVO.isUseCoupon;
        this.productTags = shopCarSkuVO.productTags;
        // Calling equals on the literal keeps this null-safe: a null companyId stays null, a value
        // equal to the literal becomes "", anything else is kept. companyName on the next line
        // follows the same rule.
        this.companyId = "示例商城".equals(shopCarSkuVO.companyId) ? "" : shopCarSkuVO.companyId;
        this.companyName = "示例商城".equals(shopCarSkuVO.companyName) ? "" : shopCarSkuVO.companyName;
        this.state = shopCarSkuVO.state;
        this.buyCount = shopCarSkuVO.buyCount;
        this.saleSpecQuantity = shopCarSkuVO.saleSpecQuantity;
        this.specQuantity = shopCarSkuVO.specQuantity;
        this.spendWineScore = shopCarSkuVO.spendWineScore;
        this.minPurchaseNum = shopCarSkuVO.minPurchaseNum;
        this.compositeState = shopCarSkuVO.compositeState;
        this.beginDate = shopCarSkuVO.beginDate;
        this.endDate = shopCarSkuVO.endDate;
        this.saleUnit = shopCarSkuVO.saleUnit;
        this.giveWineScore = shopCarSkuVO.giveWineScore;
        this.storeCount = shopCarSkuVO.storeCount;
        this.presaleStoreCount = shopCarSkuVO.presaleStoreCount;
        this.gatherOrderPrice = shopCarSkuVO.gatherOrderPrice;
        this.userFavorite = shopCarSkuVO.userFavorite;
        this.isPresale = shopCarSkuVO.isPresale;
        this.isCollectDeposit = shopCarSkuVO.isCollectDeposit;
        this.depositAmount = shopCarSkuVO.depositAmount;
        this.presaleDeliverDays = shopCarSkuVO.presaleDeliverDays;
        this.minUnit = shopCarSkuVO.minUnit;
        this.sellPrice = shopCarSkuVO.sellPrice;
        this.storeUnit = shopCarSkuVO.storeUnit;
        this.selfPickUpPrice = shopCarSkuVO.selfPickUpPrice;
        this.selfPickUpReduceAmount = shopCarSkuVO.selfPickUpReduceAmount;
        this.productSaleSpecId = shopCarSkuVO.productSaleSpecId;
        this.canSellStoreCount = shopCarSkuVO.canSellStoreCount;
        this.priceDisplayType = shopCarSkuVO.priceDisplayType;
        this.saleSpecState = shopCarSkuVO.saleSpecState;
        this.userLevelReduceAmount = shopCarSkuVO.userLevelReduceAmount;
        this.enjoyPromotions = shopCarSkuVO.enjoyPromotions;
        this.sourceId = shopCarSkuVO.sourceId;
        this.sourceDesc = shopCarSkuVO.sourceDesc;
        this.unpackSale= shopCarSkuVO.unpackSale;
    }

    /**
     * Builds a cart line for a composite product from its record, taking the id and quantity
     * separately. The same id fills both productId and productSkuId, and productSpecId is set to
     * "" rather than left null.
     */
    public ShopCarProductSkuVO(CompositeProductRO compositeProductRO,
                               String productId,
                               int buyCount) {
        this.productId = productId;
        this.productSkuId = productId;
        this.productSpecId = "";

        // Composite lines always get this type, which later makes getCount return 1 and the unit
        // text come from priceunit.
        this.productType = ApiConstants.ProductType.组合商品.type;

        this.stockState = compositeProductRO.stockState;
        this.productName = compositeProductRO.name;
        this.originalPrice = compositeProductRO.regularPrice;
        this.price = compositeProductRO.packagePrice;
        this.priceunit = compositeProductRO.priceUnit;
        this.imgUrl = compositeProductRO.imgUrl;
        this.specName = compositeProductRO.specName;
        // Takes the sale mode from the first item's SKU; a null or empty items list, a null first
        // item or a null productSku each throws here, and the catch then falls back to the 自营
        // mode.
        try {
            this.saleMode = compositeProductRO.items.get(0).productSku.saleMode;
        } catch (Exception ex) {
            this.saleMode = ApiConstants.ProductSaleMode.自营.model;
        }
        this.saleCount = compositeProductRO.saleCount;
        this.reducePrice = compositeProductRO.reducePrice;
        this.isPromotion = compositeProductRO.isJoinPromotion;
        // The composite's activity description becomes the subhead, and isJoinCouponExciting on
        // the next lines feeds isAccumulated.
        this.subhead = compositeProductRO.activityDesc;
        this.isAccumulated = compositeProductRO.isJoinCouponExciting;
        this.isUseBonus = compositeProductRO.isUseBonus;
        this.isUseCoupon = compositeProductRO.isUseCoupon;
        this.productTags = compositeProductRO.productTags;
        this.companyId = compositeProductRO.companyId;
        this.companyName = compositeProductRO.companyName;
        this.state = ApiConstants.ProductState.上架.state;
        this.buyCount = buyCount;
        this.saleSpecQuantity = compositeProductRO.saleSpecQuantity;
        // Composite records supply no sale unit, so the spec name stands in for it.
        this.saleUnit = compositeProductRO.specName;
        this.spendWineScore = compositeProductRO.spendWineScore;
        this.giveWineScore=compositeProductRO.giveWineScore;
    }

    /**
     * Maps a composite detail view, like the constructor above but taking ids and buyCount from
     * the source itself.
     */
    public ShopCarProductSkuVO(CompositeProductDetailVO compositeProductRO) {
        this.productId = compositeProductRO.productId;
        this.productSkuId = compositeProductRO.productSkuId;
        this.productSpecId = compositeProductRO.productSpecId;

        this.productType = ApiConstants.ProductType.组合商品.type;

        this.stockState = compositeProductRO.stockState;
        this.productName = compositeProductRO.productName;
        this.originalPrice = compositeProductRO.originalPrice;
        this.price = compositeProductRO.price;
        this.priceunit = compositeProductRO.priceunit;
        this.imgUrl = compositeProductRO.imgUrl;
        this.specName = compositeProductRO.specName;
        this.saleMode = compositeProductRO.saleMode;
        this.saleCount = compositeProductRO.saleCount;
        this.reducePrice = compositeProductRO.reducePrice;
        this.isPromotion = compositeProductRO.isPromotion;
        this.subhead = compositeProductRO.subhead;
        this.isAccumulated = compositeProductRO.isAccumulated;
        this.isUseBonus = compositeProductRO.isUseBonus;
        this.isUseCoupon = compositeProductRO.isUseCoupon;
        // Tags are not carried over; the line gets a new empty list, so getProductTags returns an
        // empty list for it.
        this.productTags = new ArrayList<>();
        this.companyId = compositeProductRO.companyId;
        this.companyName = compositeProductRO.companyName;
        this.state = ApiConstants.ProductState.上架.state;
        this.buyCount = compositeProductRO.buyCount;
        this.saleSpecQuantity = compositeProductRO.saleSpecQuantity;
        this.saleUnit = compositeProductRO.specName;
        this.spendWineScore = compositeProductRO.spendWineScore;
        this.giveWineScore=compositeProductRO.giveWineScore;
    }

    /**
     * Builds a line for an ordinary SKU with the given quantity; productType is never assigned
     * here and so stays 0.
     */
    public ShopCarProductSkuVO(ProductSkuRO productSkuRO,int buyCount){
        this.productId = productSkuRO.productId;
        this.productSkuId = productSkuRO.productSkuId;
        this.productSpecId = productSkuRO.productSpecId;

        this.stockState = productSkuRO.stockState;
        this.inventoryShowText = productSkuRO.inventoryShowText;
        this.productName = productSkuRO.productName;
        this.originalPrice = productSkuRO.originalPrice;
        this.price = productSkuRO.price;
        this.priceunit = productSkuRO.priceunit;
        // Takes the first image when the list exists and is non-empty, otherwise "", so imgUrl is
        // never null after this constructor.
        if(productSkuRO.imgsUrl !=null && productSkuRO.imgsUrl.size()>0) {
        this.imgUrl = productSkuRO.imgsUrl.get(0);
        }else{
        this.imgUrl = "";
        }
        this.specName = productSkuRO.specName;
        this.saleMode = productSkuRO.saleMode;
        this.saleCount = productSkuRO.saleCount;
        this.saleCountDesc = productSkuRO.saleCountDesc;
        this.reducePrice = productSkuRO.reducePrice;
        this.isPromotion = productSkuRO.isPromotion;
        this.subhead = productSkuRO.subhead;
        this.isAccumulated = productSkuRO.isAccumulated;
        this.isUseBonus = productSkuRO.isUseBonus;
        this.isUseCoupon = productSkuRO.isUseCoupon;
        this.productTags = productSkuRO.productTags;
        this.companyId = productSkuRO.companyId;
        this.companyName = productSkuRO.companyName;
        this.state = ApiConstants.ProductState.上架.state;
        this.buyCount = buyCount;
        this.saleSpecQuantity = productSkuRO.saleSpecQuantity;
        this.specQuantity = productSkuRO.specQuantity;
        this.saleUnit = productSkuRO.saleUnit;
        this.spendWineScore = productSkuRO.spendWineScore;
        this.giveWineScore=productSkuRO.giveWineScore;
        this.storeCount = productSkuRO.storeCount;
        this.presaleStoreCount=productSkuRO.presaleStoreCount;
        this.gatherOrderPrice = productSkuRO.gatherOrderPrice;
        this.isPresale = productSkuRO.isPresale;
        this.isCollectDeposit = productSkuRO.isCollectDeposit;
        this.depositAmount = productSkuRO.depositAmount;
        this.presaleDeliverDays = productSkuRO.presaleDeliverDays;
        this.sellPrice = productSkuRO.sellPrice;
        this.storeUnit = productSkuRO.storeUnit;
        this.saleUnit = productSkuRO.saleUnit;
        this.minUnit = productSkuRO.minUnit;
        this.selfPickUpPrice = productSkuRO.selfPickUpPrice;
        // Uses the source's getter rather than a field, so whatever that method computes is stored
        // as a fixed value here.
        this.selfPickUpReduceAmount = productSkuRO.getSelfPickUpReduceAmount();
        this.productSaleSpecId = productSkuRO.productSaleSpecId;
        this.canSellStoreCount = productSkuRO.canSellStoreCount;
        this.priceDisplayType = productSkuRO.priceDisplayType;
        this.userLevelReduceAmount = productSkuRO.userLevelReduceAmount;
        this.unpackSale= productSkuRO.unpackSale;
        this.discountInfo= productSkuRO.discountInfo;
    }

    /**
     * Shallow copy: lists, BigDecimal values and discountInfo are shared with the source, not
     * duplicated. It reapplies the company-literal blanking, but leaves productPrice,
     * applyBuyState, inventoryShowText, gatherCount, productionDateText, isNearExpired and the
     * private other amount at their defaults.
     */
    public ShopCarProductSkuVO(ShopCarProductSkuVO shopCarProductSkuVO) {
        this.shopCartId = shopCarProductSkuVO.shopCartId;
        this.productId = shopCarProductSkuVO.productId;
        this.productSkuId = shopCarProductSkuVO.productSkuId;
        this.productSpecId = shopCarProductSkuVO.productSpecId;
        this.productType = shopCarProductSkuVO.productType;
        this.stockState = shopCarProductSkuVO.stockState;
        this.productName = shopCarProductSkuVO.productName;
        this.originalPrice = shopCarProductSkuVO.originalPrice;
        this.price = shopCarProductSkuVO.price;
        this.priceunit = shopCarProductSkuVO.priceunit;
        this.imgUrl = shopCarProductSkuVO.imgUrl;
        this.specName = shopCarProductSkuVO.specName;
        this.saleMode = shopCarProductSkuVO.saleMode;
        this.saleCount = shopCarProductSkuVO.saleCount;
        this.saleCountDesc = shopCarProductSkuVO.saleCountDesc;
        this.reducePrice = shopCarProductSkuVO.reducePrice;
        this.isPromotion = shopCarProductSkuVO.isPromotion;
        this.subhead = shopCarProductSkuVO.subhead;
        this.isAccumulated = shopCarProductSkuVO.isAccumulated;
        this.isUseBonus = shopCarProductSkuVO.isUseBonus;
        this.isUseCoupon = shopCarProductSkuVO.isUseCoupon;
        this.productTags = shopCarProductSkuVO.productTags;
        this.companyId = "示例商城".equals(shopCarProductSkuVO.companyId) ? "" : shopCarProductSkuVO.companyId;
        this.companyName = "示例商城".equals(shopCarProductSkuVO.companyName) ? "" : shopCarProductSkuVO.companyName;
        this.state = shopCarProductSkuVO.state;
        this.buyCount = shopCarProductSkuVO.buyCount;
        this.saleSpecQuantity = shopCarProductSkuVO.saleSpecQuantity;
        this.specQuantity = shopCarProductSkuVO.specQuantity;
        this.spendWineScore = shopCarProductSkuVO.spendWineScore;
        this.minPurchaseNum = shopCarProductSkuVO.minPurchaseNum;
        this.compositeState = shopCarProductSkuVO.compositeState;
        this.beginDate = shopCarProductSkuVO.beginDate;
        this.endDate = shopCarProductSkuVO.endDate;
        this.saleUnit = shopCarProductSkuVO.saleUnit;
        this.spendWineScore = shopCarProductSkuVO.spendWineScore;
        this.giveWineScore=shopCarProductSkuVO.giveWineScore;
        this.storeCount = shopCarProductSkuVO.storeCount;
        this.presaleStoreCount=shopCarProductSkuVO.presaleStoreCount;
        this.gatherOrderPrice = shopCarProductSkuVO.gatherOrderPrice;
        this.userFavorite = shopCarProductSkuVO.userFavorite;
        this.isPresale = shopCarProductSkuVO.isPresale;
        this.isCollectDeposit = shopCarProductSkuVO.isCollectDeposit;
        this.depositAmount = shopCarProductSkuVO.depositAmount;
        this.presaleDeliverDays = shopCarProductSkuVO.presaleDeliverDays;
        this.minUnit = shopCarProductSkuVO.minUnit;
        this.sellPrice = shopCarProductSkuVO.sellPrice;
        this.storeUnit = shopCarProductSkuVO.storeUnit;
        this.selfPickUpPrice = shopCarProductSkuVO.selfPickUpPrice;
        this.productSaleSpecId = shopCarProductSkuVO.productSaleSpecId;
        this.canSellStoreCount = shopCarProductSkuVO.canSellStoreCount;
        this.priceDisplayType = shopCarProductSkuVO.priceDisplayType;
        this.saleSpecState = shopCarProductSkuVO.saleSpecState;
        this.selfPickUpReduceAmount = shopCarProductSkuVO.selfPickUpReduceAmount;
        this.userLevelReduceAmount = shopCarProductSkuVO.userLevelReduceAmount;
        this.joinAfterReduceAmount = shopCarProductSkuVO.joinAfterReduceAmount;
        this.enjoyPromotions = shopCarProductSkuVO.enjoyPromotions;
        this.sourceId = shopCarProductSkuVO.sourceId;
        this.sourceDesc = shopCarProductSkuVO.sourceDesc;
        this.unpackSale= shopCarProductSkuVO.unpackSale;
        this.discountInfo= shopCarProductSkuVO.discountInfo;
    }


    /**
     * Prints every declared field, including the private other amount and the transient sourceId.
     * String fields are wrapped in single quotes, and a null field prints as null.
     */
    @Override
    public String toString() {
        return "ShopCarProductSkuVO{" +
                "shopCartId='" + shopCartId + '\'' +
                ", productId='" + productId + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                ", productSpecId='" + productSpecId + '\'' +
                ", price=" + price +
                ", buyCount=" + buyCount +
                ", saleSpecQuantity=" + saleSpecQuantity +
                ", specQuantity=" + specQuantity +
                ", productType=" + productType +
                ", stockState=" + stockState +
                ", inventoryShowText='" + inventoryShowText + '\'' +
                ", productName='" + productName + '\'' +
                ", priceunit='" + priceunit + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", originalPrice=" + originalPrice +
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
                ", state=" + state +
                ", giveWineScore=" + giveWineScore +
                ", spendWineScore=" + spendWineScore +
                ", minPurchaseNum=" + minPurchaseNum +
                ", companyId='" + companyId + '\'' +
                ", companyName='" + companyName + '\'' +
                ", compositeState=" + compositeState +
                ", beginDate='" + beginDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", saleUnit='" + saleUnit + '\'' +
                ", storeCount=" + storeCount +
                ", presaleStoreCount=" + presaleStoreCount +
                ", gatherOrderPrice=" + gatherOrderPrice +
                ", gatherCount=" + gatherCount +
                ", userFavorite=" + userFavorite +
                ", isPresale=" + isPresale +
                ", isCollectDeposit=" + isCollectDeposit +
                ", depositAmount=" + depositAmount +
                ", presaleDeliverDays=" + presaleDeliverDays +
                ", minUnit='" + minUnit + '\'' +
                ", storeUnit='" + storeUnit + '\'' +
                ", selfPickUpPrice=" + selfPickUpPrice +
                ", selfPickUpReduceAmount=" + selfPickUpReduceAmount +
                ", productSaleSpecId='" + productSaleSpecId + '\'' +
                ", canSellStoreCount=" + canSellStoreCount +
                ", priceDisplayType=" + priceDisplayType +
                ", saleSpecState=" + saleSpecState +
                ", userLevelReduceAmount=" + userLevelReduceAmount +
                ", productPrice=" + productPrice +
                ", applyBuyState=" + applyBuyState +
                ", joinAfterReduceAmount=" + joinAfterReduceAmount +
                ", enjoyPromotions=" + enjoyPromotions +
                ", sourceDesc='" + sourceDesc + '\'' +
                ", sourceId='" + sourceId + '\'' +
                ", productionDateText='" + productionDateText + '\'' +
                ", isNearExpired=" + isNearExpired +
                ", mOtherAmount=" + mOtherAmount +
                ", discountInfo=" + discountInfo +
                '}';
    }

    /**
     * True only when the stock state is presale, the deposit is above zero and the collect flag is
     * set; for example, isCollectDeposit true with depositAmount 0 gives false.
     */
    public boolean isCollectDepositProduct() {
        return isPresaleProduct() && depositAmount > 0 && isCollectDeposit;
    }

    public boolean isPresaleProduct() {
        return stockState == ApiConstants.StockState.预售.state;
    }

    /**
     * Returns the raw field, which stays 0 unless a copy constructor or a caller set it.
     */
    public int getMinCount() {
        return this.minPurchaseNum;
    }

    /**
     * Prepends a space and a slash, so priceunit "kg" gives " /kg" and a null priceunit gives "
     * /null".
     */
    public String getPriceUnit() {
        return " /" + this.priceunit;
    }

    /**
     * Returns the total for the line, not the per-unit field: spendWineScore 2.5 with buyCount 3
     * gives 7.5, while reading the public field directly still gives 2.5.
     */
    public double getSpendWineScore() {
        return this.spendWineScore * this.buyCount;
    }

    public String getSpecName() {
        return this.specName;
    }

    /**
     * Lines in the 合作 sale mode always report 10000, whatever the stock fields hold; every other
     * mode reports canSellStoreCount rather than storeCount.
     */
    public int getStoreCount() {
        if (this.saleMode == ApiConstants.ProductSaleMode.合作.model) {
            return 10000;
        } else {
            return this.canSellStoreCount;
        }
    }

    /**
     * Stores the value in the private field that getGatherOtherAmount reads back; nothing else in
     * this class changes it.
     */
    public void setGatherOtherAmount(double amount) {
        this.mOtherAmount = amount;
    }

    public double getGatherOtherAmount() {
        return this.mOtherAmount;
    }

    /**
     * Takes the watermark of the first promotion only; it returns null when the list is null or
     * empty, and also when that first promotion has no watermark.
     */
    public String getImageWaterUrl() {
        if (null != this.enjoyPromotions && !this.enjoyPromotions.isEmpty()) {
            return this.enjoyPromotions.get(0).promotionWatermark;
        }
        return null;
    }

    /**
     * Composite lines use priceunit; ordinary lines use minUnit when sold unpacked and saleUnit
     * otherwise.
     */
    public String getBuySpecName() {
        if (this.productType == ApiConstants.ProductType.组合商品.type) {
            //组合商品
            return this.priceunit;
        } else {
            //普通商品
            return this.unpackSale ? this.minUnit : this.saleUnit;
        }
    }

    /**
     * Gives the units per purchase step: 1 for composites and for packed ordinary items,
     * saleSpecQuantity for unpacked ones, so with saleSpecQuantity 6 an unpacked item returns 6.
     */
    public int getCount() {
        if (this.productType == ApiConstants.ProductType.组合商品.type) {
            return 1;
        } else {
            //普通商品
            return this.unpackSale ? this.saleSpecQuantity : 1;
        }
    }

    /**
     * Joins a count with its unit in the same way as getBuySpecName. For an unpacked item with
     * buyCount 2, saleSpecQuantity 6 and minUnit "pc", the product 12 is computed first and gives
     * "12pc". The same item packed with saleUnit "box" gives "2box", and a composite gives
     * buyCount followed by priceunit.
     */
    public String getBuySpecBuyCount() {
        if (this.productType == ApiConstants.ProductType.组合商品.type) {
            //组合商品
            return this.buyCount + this.priceunit;
        } else {
            //普通商品
            return this.unpackSale ? this.buyCount * this.saleSpecQuantity + this.minUnit : this.buyCount + this.saleUnit;
        }
    }

    /**
     * Returns names rather than the tag objects in the field, in a new list on each call, so
     * changes to the result never reach productTags. A null or empty field gives an empty list,
     * never null.
     */
    public List<String> getProductTags() {
        List<String> result = new ArrayList<>();
        if (productTags == null || productTags.isEmpty()) {
            return result;
        }
        for (ProductTagItemVO item : productTags) {
            // Only tags of the 无忧退货 type are kept; every other tag type is dropped.
            if (item.tagType == ApiConstants.ProductTagType.无忧退货.tagType) {
                result.add(item.tagName);
            }
            //其他的 先不搞
        }
        return result;

    }
}
