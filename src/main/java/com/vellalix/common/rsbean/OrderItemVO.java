/*
 * Models one line of an order, including gift lines and the state of a return or exchange request.
 * Items come from the copy constructor, the gift constructor or the two parse methods, and each of
 * these fills a different subset of fields. compareTo sorts non-gift lines before gift lines and,
 * within each, selectable lines first. isReturnOrExchange picks whether canReturnMinUnitNum or
 * swappableCount decides selectability, and canSelected and the count getters use the same choice.
 * The remaining getters return display text with fallbacks or derive counts from
 * product.saleSpecQuantity.
 */
package com.vellalix.common.rsbean;

import android.support.annotation.NonNull;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderItemVO implements Serializable, Comparable<OrderItemVO> {
    /**
     * Kept fixed so previously serialized instances still deserialize; changing it makes Java
     * reject them with InvalidClassException.
     */
    private static final long serialVersionUID = -4401727095756201133L;
    public String itemId;
    public boolean giftProduct;
    public double count;
    public ProductSkuVO product;//商品
    public int sourceType;//sourceId对应的类型
    public String sourceId;
    /**
     * Returnable quantity in smallest units; it is read instead of swappableCount when
     * isReturnOrExchange is true.
     */
    public double canReturnMinUnitNum ;
    /**
     * 赠品描述：如 该商品正在活动中
     */
    public String giftSourceDesc;
    public ProductSkuSaleSpecVO saleSpec;//sale spec
    public int saleSpecQuantity;
    public String giftUnit;
    public String maxUnit;
    public boolean defaultProduct = true;
    public boolean hiddenProduct = false;//欠品被隐藏
    public String oldProductId;//修改前的商品ID.

    /**
     * 预估的商品价格，不包含运费
     */
    public double itemEstimatePrice;
    /**
     * 可换货数量
     */
    public int swappableCount;
    public int optionalDecimalDigit;
    /**
     * 商品的退货方式，具体参照商品类中定义的方式值
     */
    public int returnMethod;
    public String alreadyReturnDesc;
    public String canReturnNumDesc;
    public String returnCountDesc;
    public String cannotReturnReason;
    public boolean isSelected = false;
    /**
     * Switches selection, sorting and getCanReturnOrExchangeCount between canReturnMinUnitNum and
     * swappableCount.
     */
    public boolean isReturnOrExchange = false;//是否退换货标志。
    //退换货申请新增的字段
    public int currentReturnCount;
    public double currentReturnCountDecimal;
    public String currentReturnCountDecimalMaxNumber;//最大数量的位数
    public String currentReturnCountDecimalMinNumber;//最小数量的位数
    public boolean unpackSale;//是否拆零销售，true表示支持拆零
    public OrderItemVO() {
    }

    /**
     * Makes a shallow copy: product and saleSpec are shared with the source, so changing that
     * ProductSkuVO through one item shows in the other.
     */
    public OrderItemVO(OrderItemVO product) {
        this.itemId = product.itemId;
        this.giftProduct = product.giftProduct;
        this.count = product.count;
        this.product = product.product;
        this.sourceType=product.sourceType;
        this.sourceId=product.sourceId;
        this.canReturnMinUnitNum=product.canReturnMinUnitNum;
        this.giftSourceDesc = product.giftSourceDesc;
        this.saleSpec = product.saleSpec;
        this.saleSpecQuantity = product.saleSpecQuantity;
        this.giftUnit = product.giftUnit;
        this.maxUnit = product.maxUnit;
        this.defaultProduct = product.defaultProduct;
        this.hiddenProduct = product.hiddenProduct;
        this.oldProductId = product.oldProductId;
        this.itemEstimatePrice = product.itemEstimatePrice;
        this.swappableCount = product.swappableCount;
        this.optionalDecimalDigit = product.optionalDecimalDigit;
        this.returnMethod = product.returnMethod;
        this.alreadyReturnDesc = product.alreadyReturnDesc;
        this.canReturnNumDesc = product.canReturnNumDesc;
        this.returnCountDesc = product.returnCountDesc;
        this.cannotReturnReason = product.cannotReturnReason;
        this.isSelected = product.isSelected;
        this.isReturnOrExchange = product.isReturnOrExchange;

        this.currentReturnCount = product.currentReturnCount;
        this.currentReturnCountDecimal = product.currentReturnCountDecimal;
        this.currentReturnCountDecimalMaxNumber = product.currentReturnCountDecimalMaxNumber;
        this.currentReturnCountDecimalMinNumber = product.currentReturnCountDecimalMinNumber;
        this.unpackSale = product.unpackSale;
    }

    /**
     * Marks the line as a gift and wraps the gift in a new ProductSkuVO. itemId comes from
     * productId, while sourceId and saleSpec stay null.
     */
    public OrderItemVO(GiftProductVO productVO) {
        this.itemId = productVO.productId;
        this.giftProduct = true;
        this.count = productVO.buyCount;
        this.giftSourceDesc = productVO.sourceDesc;
        this.saleSpecQuantity = productVO.saleSpecQuantity;
        this.giftUnit = productVO.giftUnit;
        this.maxUnit = productVO.maxUnit;
        this.sourceType = productVO.sourceType;
        this.product = new ProductSkuVO(productVO);
        this.defaultProduct = productVO.defaultProduct;
        this.unpackSale = productVO.unpackSale;
    }

    /**
     * vos must not be null; an empty list gives an empty result. Unlike the gift constructor, this
     * stores the gift object itself as product and leaves giftProduct false and itemId null.
     */
    public static ArrayList<OrderItemVO> parse(ArrayList<GiftProductVO> vos) {
        ArrayList<OrderItemVO> itemVOs = new ArrayList<>();
        for (GiftProductVO productVO : vos) {
            OrderItemVO itemVO = new OrderItemVO();
            itemVO.count = productVO.buyCount;
            itemVO.product = productVO;
            itemVO.giftSourceDesc = productVO.sourceDesc;
            itemVO.giftUnit = productVO.giftUnit;
            itemVO.maxUnit = productVO.maxUnit;
            itemVO.saleSpecQuantity = productVO.saleSpecQuantity;
            itemVO.sourceType = productVO.sourceType;
            itemVO.unpackSale = productVO.unpackSale;
            itemVOs.add(itemVO);
        }
        return itemVOs;
    }

    /**
     * products must not be null. count takes the raw buyCount rather than getBuyCount, and
     * sourceId is not copied.
     */
    public static ArrayList<OrderItemVO> parse(List<OrderConfirmProductVO> products) {
        ArrayList<OrderItemVO> itemVOs = new ArrayList<>();
        for (OrderConfirmProductVO productVO : products) {
            OrderItemVO itemVO = new OrderItemVO();
            itemVO.count = productVO.buyCount;
            itemVO.product = new ProductSkuVO(productVO);
            itemVO.sourceType = productVO.sourceType;
            itemVO.unpackSale = productVO.unpackSale;
            itemVOs.add(itemVO);
        }
        return itemVOs;
    }

    @Override
    public String toString() {
        return "OrderItemVO{" +
                "itemId='" + itemId + '\'' +
                ", giftProduct=" + giftProduct +
                ", count=" + count +
                ", product=" + product +
                ", sourceType=" + sourceType +
                ", sourceId='" + sourceId + '\'' +
                ", canReturnMinUnitNum=" + canReturnMinUnitNum +
                ", giftSourceDesc='" + giftSourceDesc + '\'' +
                ", saleSpec=" + saleSpec +
                ", saleSpecQuantity=" + saleSpecQuantity +
                ", giftUnit='" + giftUnit + '\'' +
                ", maxUnit='" + maxUnit + '\'' +
                ", defaultProduct=" + defaultProduct +
                ", hiddenProduct=" + hiddenProduct +
                ", oldProductId='" + oldProductId + '\'' +
                ", itemEstimatePrice=" + itemEstimatePrice +
                ", swappableCount=" + swappableCount +
                ", optionalDecimalDigit=" + optionalDecimalDigit +
                ", returnMethod=" + returnMethod +
                ", alreadyReturnDesc='" + alreadyReturnDesc + '\'' +
                ", canReturnNumDesc='" + canReturnNumDesc + '\'' +
                ", returnCountDesc='" + returnCountDesc + '\'' +
                ", cannotReturnReason='" + cannotReturnReason + '\'' +
                ", isSelected=" + isSelected +
                ", isReturnOrExchange=" + isReturnOrExchange +
                ", currentReturnCount=" + currentReturnCount +
                ", currentReturnCountDecimal=" + currentReturnCountDecimal +
                ", currentReturnCountDecimalMaxNumber=" + currentReturnCountDecimalMaxNumber +
                ", currentReturnCountDecimalMinNumber=" + currentReturnCountDecimalMinNumber +
                ", unpackSale=" + unpackSale +
                '}';
    }

    /**
     * Scales the unit estimate by buyCount, so 12.5 for 3 gives 37.5.
     */
    public double getItemEstimatePrice(int buyCount) {
        return this.itemEstimatePrice * buyCount;
    }


    //获取真实购买个数数量。
    public int getTrueCount() {
        // product must be non-null. Only an unpacked, non-composite product with a nonzero
        // saleSpecQuantity is divided; the zero check avoids division by zero.
        if (product.productType== ApiConstants.ProductType.组合商品.type) {
            return currentReturnCount;
        }else if(!this.product.unpackSale){
            return currentReturnCount;
        }else if(this.product.saleSpecQuantity==0){
            return currentReturnCount;
        }else {
            // Integer division truncates, so currentReturnCount 14 with saleSpecQuantity 6 gives
            // 2.
            return (int) currentReturnCount / this.product.saleSpecQuantity;
        }
    }

    public double getBuyCount(){
        // Gifts and lines without a product return count unchanged. Other lines multiply by
        // saleSpecQuantity when product.isChaibao() holds, so 2.5 with 6 gives 15.0.
        if(product!=null && !giftProduct){
            return product.isChaibao()?count *product.saleSpecQuantity: count;
        }
        return count;
    }

    @Override
    public int compareTo(@NonNull OrderItemVO o) {
        // A positive result places this after o, so an ascending sort puts gift lines last.
        if (this.giftProduct && !o.giftProduct) {
            return 1;
        } else if (!this.giftProduct && o.giftProduct) {
            return -1;
        } else {
            return comparableNum(o);
        }
    }

    // 1 when this item cannot be selected but the other one can, -1 the other way round, otherwise 0
    private int comparableNum(OrderItemVO o) {
        int i = 1;
        // The mode of this item, not of o, picks the count compared for both lines. A count above
        // 0 marks a line selectable, so this at 0 against o at 3 gives 1.
        if (isReturnOrExchange) {
            i = this.canReturnMinUnitNum <= 0 && o.canReturnMinUnitNum > 0 ? i : (this.canReturnMinUnitNum > 0 && o.canReturnMinUnitNum <= 0 ? -1 : 0);
        } else {
            i = this.swappableCount <= 0 && o.swappableCount > 0 ? i : (this.swappableCount > 0 && o.swappableCount <= 0 ? -1 : 0);
        }
        return i;
    }

    public String getAlreadyReturnDesc() {
        // Falls back to "" when StringUtil.isEmpty(alreadyReturnDesc) holds, so the result can be bound
        // directly.
        return StringUtil.isEmpty(alreadyReturnDesc) ? "" : this.alreadyReturnDesc;
    }

    /**
     * Returns canReturnMinUnitNum in return mode and swappableCount otherwise, widened to double.
     */
    public double getCanReturnOrExchangeCount() {
        return isReturnOrExchange ? this.canReturnMinUnitNum : this.swappableCount;
    }

    /**
     * A count of zero or below makes the line unselectable.
     */
    public boolean canSelected() {
        return getCanReturnOrExchangeCount() > 0;
    }

    public int getCanReturnMaxUnitNum() {
        // Converts smallest units to whole sale-spec packs by truncating, so 14.0 with 6 gives 2.
        // The check for 0 or below avoids dividing by zero, which in double arithmetic would give
        // Infinity and then Integer.MAX_VALUE after the int cast.
        return this.product.saleSpecQuantity <= 0 ? 0 : (int) (this.canReturnMinUnitNum / this.product.saleSpecQuantity);
    }

    public String getCanReturnNumDesc() {
        // Returns "" whenever StringUtil.isEmpty(canReturnNumDesc) holds.
        return StringUtil.isEmpty(canReturnNumDesc) ? "" : canReturnNumDesc;
    }

    /**
     * Returns the tagName of the first tag whose tagType is 无忧退货, skipping null tags. It returns
     * null when product or productTags is null, the list is empty or no tag matches.
     */
    public String getReturnWorryFreeMessage() {
        String returnWorryFreeText = null;
        if (this.product != null && this.product.productTags != null) {
            if (this.product.productTags.size() > 0) {
                for (int j = 0; j < this.product.productTags.size(); j++) {
                    ProductTagItemVO itemVO = this.product.productTags.get(j);
                    if (itemVO != null && itemVO.tagType == ApiConstants.ProductTagType.无忧退货.tagType) {
                        returnWorryFreeText = itemVO.tagName;
                        break;
                    }
                }
            }
        }
        return returnWorryFreeText;
    }

    public String getCannotReturnReason() {
        // Fixed fallback message when StringUtil.isEmpty(cannotReturnReason) holds.
        return StringUtil.isEmpty(cannotReturnReason) ? "该商品不支持退货" : cannotReturnReason;
    }


}
