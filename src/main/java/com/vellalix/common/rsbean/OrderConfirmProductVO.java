/*
 * Builds the line item used when confirming an order, on top of the shop-car SKU model. Each
 * constructor fills the base fields through super, then derives sourceId and sourceType from its
 * input: a composite product, a plain SKU, a promoted SKU, a shop-car entry or another confirm
 * item. parse converts a whole shop-car list through the shop-car constructor. clone overwrites
 * the selection, price and source fields from an OrderProductItemVO. The amount and count getters
 * compute from price, reducePrice, buyCount and saleSpecQuantity.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

public class OrderConfirmProductVO  extends ShopCarProductSkuVO implements Serializable{
    public String grouponGroupId;
    /**
     * Declaring sourceId here hides the sourceId field reached through a ShopCarProductSkuVO
     * reference, as the shop-car constructor reads it, so which of the two is read depends on the
     * static type of the reference.
     */
    public String sourceId;
    /**
     * Holds an OrderItemSourceType value, either chosen by the constructors or copied by clone and
     * the copy constructor.
     */
    public int sourceType;
    public int multPayOnlyCashPayType;

    public OrderConfirmProductVO() {
    }

    public OrderConfirmProductVO(CompositeProductRO productDetailVO, String sourceId, int buyCount) {
        super(productDetailVO, sourceId, buyCount);
        this.sourceId = sourceId;
        // A composite product always gets 组合活动商品 here, whatever its stock state.
        this.sourceType = ApiConstants.OrderItemSourceType.组合活动商品.type;
    }

    public OrderConfirmProductVO(ProductSkuRO productDetailVO, int buyCount) {
        super(productDetailVO, buyCount);
        // Reads productSkuId from this object after super has run; a presale stockState then gives
        // 预售商品 and any other state gives 普通商品.
        this.sourceId = this.productSkuId;
        if(productDetailVO.stockState== ApiConstants.StockState.预售.state){
            this.sourceType=ApiConstants.OrderItemSourceType.预售商品.type;
        }else {
            this.sourceType=ApiConstants.OrderItemSourceType.普通商品.type;
        }
    }

    public OrderConfirmProductVO(ProductSkuRO productDetailVO, String sourceId, int buyCount, int promotionType, ProductSkuSaleSpecVO saleSpecVO) {
        super(productDetailVO, buyCount);
        this.sourceId = sourceId;
        // The first matching check wins: promotion types 大宗商品, 限时惠 and 组合产品 come first, then 打折促销
        // on a presale SKU, then isUnderwritingPresaleBuy, then presale stock. So a presale SKU
        // with isUnderwritingPresaleBuy becomes 预售商品 under 打折促销 but 独家包销预售购买 under any other
        // promotion type.
        if(promotionType== ApiConstants.PromotionType.大宗商品.type){
            this.sourceType= ApiConstants.OrderItemSourceType.大宗商品.type;
        }else if(promotionType== ApiConstants.PromotionType.限时惠.type){
            this.sourceType=ApiConstants.OrderItemSourceType.限时惠.type;
        }else if(promotionType== ApiConstants.PromotionType.组合产品.type){
            this.sourceType=ApiConstants.OrderItemSourceType.组合活动商品.type;
        }else if(promotionType== ApiConstants.PromotionType.打折促销.type && productDetailVO.stockState== ApiConstants.StockState.预售.state){
            this.sourceType=ApiConstants.OrderItemSourceType.预售商品.type;
        }else if (productDetailVO.isUnderwritingPresaleBuy){
            this.sourceType=ApiConstants.OrderItemSourceType.独家包销预售购买.type;
        }else if(productDetailVO.stockState== ApiConstants.StockState.预售.state){
            this.sourceType=ApiConstants.OrderItemSourceType.预售商品.type;
        }else {
            this.sourceType=ApiConstants.OrderItemSourceType.普通商品.type;
        }
    }

    /**
     * Sets none of this class's own fields, so sourceId stays null and sourceType and
     * multPayOnlyCashPayType stay 0.
     */
    public OrderConfirmProductVO(CompositeProductDetailVO compositeProductDetailVO) {
        super(compositeProductDetailVO);
    }

    /**
     * OrderProductItemGroupVO.containsProductId calls this when a group line matches this product.
     * It copies the coupon, bonus, id, spec and source fields from itemVO and takes price from its
     * sellingPrice.
     */
    public void clone(OrderProductItemVO itemVO) {
        this.buyCount = this.buyCount != itemVO.buyCount ? this.buyCount : itemVO.buyCount;
        this.isUseBonus = itemVO.isUseBonus;
        this.isUseCoupon = itemVO.isUseCoupon;
        // priceunit keeps its current value when StringUtil.isEmpty(itemVO.priceUnit) holds.
        this.priceunit = StringUtil.isEmpty(itemVO.priceUnit) ?  priceunit : itemVO.priceUnit;
        this.productSaleSpecId = itemVO.productSaleSpecId;
        this.productSkuId = itemVO.productSkuId;
        this.productSpecId = itemVO.productSpecId;
        this.saleSpecQuantity = itemVO.saleSpecQuantity;
        this.price=itemVO.sellingPrice;
        this.sourceId=itemVO.sourceId;
        this.sourceType=itemVO.sourceType;
    }
    public OrderConfirmProductVO(OrderConfirmProductVO confirmProduct) {
        super(confirmProduct);
        this.sourceId=confirmProduct.sourceId;
        this.sourceType=confirmProduct.sourceType;
        this.multPayOnlyCashPayType=confirmProduct.multPayOnlyCashPayType;
    }
    public OrderConfirmProductVO(ShopCarProductSkuVO shopCarProduct) {
        super(shopCarProduct);
        // Defaults sourceId to productSkuId; only the 限时惠 and 临期商品 branches replace it with the
        // shop-car entry's sourceId.
        this.sourceId=this.productSkuId;

        // Product type is checked before stock state, and presale before isNearExpired, so a
        // near-expiry presale entry becomes 预售商品.
        if(shopCarProduct.productType== ApiConstants.ProductType.限时惠商品.type){
            this.sourceType=ApiConstants.OrderItemSourceType.限时惠.type;
            this.sourceId=shopCarProduct.sourceId;
        }else if(shopCarProduct.productType== ApiConstants.ProductType.组合商品.type){
            this.sourceType=ApiConstants.OrderItemSourceType.组合活动商品.type;
        }else if(shopCarProduct.productType==ApiConstants.ProductType.大宗商品.type){
            this.sourceType=ApiConstants.OrderItemSourceType.大宗商品.type;
        }else if(shopCarProduct.stockState== ApiConstants.StockState.预售.state){
            this.sourceType=ApiConstants.OrderItemSourceType.预售商品.type;
        }else if(shopCarProduct.isNearExpired){
            this.sourceType=ApiConstants.OrderItemSourceType.临期商品.type;
            this.sourceId= shopCarProduct.sourceId;
        }else {
            this.sourceType=ApiConstants.OrderItemSourceType.普通商品.type;
        }
    }
    /**
     * Returns a new list, empty for a null or empty input, with one item per entry built by the
     * shop-car constructor.
     */
    public static ArrayList<OrderConfirmProductVO> parse(ArrayList<ShopCarProductSkuVO> list) {
        ArrayList<OrderConfirmProductVO> confirmProductVOs = new ArrayList<>();
        if (list != null && list.size() > 0) {
            for (ShopCarProductSkuVO itemVO : list) {
                OrderConfirmProductVO orderItemVO = new OrderConfirmProductVO(itemVO);
                confirmProductVOs.add(orderItemVO);
            }
        }
        return confirmProductVOs;
    }

    @Override
    public String toString() {
        return "OrderConfirmProductVO{" +
                "sourceType=" + sourceType +
                ", sourceId='" + sourceId + '\'' +
                "} " + super.toString();
    }

    /**
     * BigDecimal keeps the subtraction and products free of binary rounding until the final
     * doubleValue. For example, price 10.5, reducePrice 0.5, buyCount 2 and saleSpecQuantity 6
     * give 10 × 2 × 6 = 120.0.
     */
    public double getThisProductAmount(){
        return BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(reducePrice))
                .multiply(BigDecimal.valueOf(buyCount)).multiply(BigDecimal.valueOf(saleSpecQuantity)).doubleValue();
    }

    /**
     * Computes the same expression as getThisProductAmount.
     */
    public double getThisProductAmountWithTejia(){
        return BigDecimal.valueOf(price).subtract(BigDecimal.valueOf(reducePrice))
                .multiply(BigDecimal.valueOf(buyCount)).multiply(BigDecimal.valueOf(saleSpecQuantity)).doubleValue();
    }

    /**
     * A composite product (组合商品) never counts as unpacked; for any other product, unpackSale
     * decides.
     */
    private boolean isChaibao(){
        if(productType== ApiConstants.ProductType.组合商品.type){
            return false;
        }
        return  unpackSale;
    }

    /**
     * Counts in smallest units when unpacked, so buyCount 3 with saleSpecQuantity 6 gives 18;
     * otherwise buyCount is returned as is.
     */
    public int getBuyCount(){
        return isChaibao()?buyCount *saleSpecQuantity: buyCount;
    }

    public int getMultPayOnlyCashPayType() {
        return multPayOnlyCashPayType;
    }

    /**
     * Takes the first available pay type and ignores the others, falling back to 货到付款 for a null
     * or empty list.
     */
    public void setMultPayOnlyCashPayType(ArrayList<Integer> availablePayTypeList) {
        if (availablePayTypeList != null && availablePayTypeList.size() > 0) {
            this.multPayOnlyCashPayType = availablePayTypeList.get(0);
        } else {
            this.multPayOnlyCashPayType = ApiConstants.PayType.货到付款.type;
        }
    }
}
