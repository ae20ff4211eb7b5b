/*
 * One line of an order request. It is built from either an OrderConfirmProductVO or an
 * OrderProductItemVO. Each constructor copies the SKU id, quantity, source type and source id, and
 * copies the sale spec id only when it is not empty. OrderPreDTO.parse uses the OrderProductItemVO
 * constructor to fill each shop group's item list.
 */
package com.vellalix.common.rqbean;

import com.vellalix.common.rsbean.OrderConfirmProductVO;
import com.vellalix.common.rsbean.OrderProductItemVO;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;

public class OrderItemDTO implements Serializable {
    /**
     * 商品SKU
     */
    public String productSkuId;

    /**
     * 购买数量
     */
    public int buyCount;

    /**
     * 商品来源
     */
    public int sourceType;

    /**
     * 商品来源ID
     */
    public String sourceId;

    /**
     * 商品活动ID
     */
    public String productSaleSpecId;

    /**
     * Neither constructor sets paymentMethod, so it stays 0 unless a caller assigns it.
     */
    public int paymentMethod;
    public int saleMode;

    /**
     * Reads every value from src, so a null src throws NullPointerException at the first access.
     * saleMode is copied here only.
     */
    public OrderItemDTO(OrderConfirmProductVO src) {
        this.productSkuId = src.productSkuId;
        this.buyCount = src.buyCount;
        this.sourceType = src.sourceType;
        this.sourceId = src.sourceId;
        this.saleMode = src.saleMode;
        // productSaleSpecId is copied only when StringUtil.isEmpty returns false; otherwise it stays
        // null.
        if(!StringUtil.isEmpty(src.productSaleSpecId)) {
            this.productSaleSpecId = src.productSaleSpecId;
        }
    }

    /**
     * Unlike the other constructor, this one does not copy saleMode, so saleMode stays 0. The sale
     * spec id follows the same rule: it is copied only when StringUtil.isEmpty returns false.
     */
    public OrderItemDTO(OrderProductItemVO src) {
        this.productSkuId = src.productSkuId;
        this.buyCount = src.buyCount;
        this.sourceType = src.sourceType;
        this.sourceId = src.sourceId;
        if(!StringUtil.isEmpty(src.productSaleSpecId)) {
            this.productSaleSpecId = src.productSaleSpecId;
        }
    }

    @Override
    public String toString() {
        return "OrderItemDTO{" +
                "productSkuId='" + productSkuId + '\'' +
                ", buyCount=" + buyCount +
                ", sourceType=" + sourceType +
                ", sourceId='" + sourceId + '\'' +
                ", productSaleSpecId='" + productSaleSpecId + '\'' +
                ", paymentMethod=" + paymentMethod +
                ", saleMode=" + saleMode +
                '}';
    }
}
