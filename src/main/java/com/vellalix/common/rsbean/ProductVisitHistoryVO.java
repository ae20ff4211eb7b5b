/*
 * Pairs a browsed ProductSkuVO with the time of the visit, which is stored as a string timestamp
 * rather than a number.
 */
package com.vellalix.common.rsbean;

/**
 * @Description 商品浏览历史
 **/
public class ProductVisitHistoryVO {
    /**
     * 浏览时间戳
     **/
    public String visitTime;
    public ProductSkuVO productSku;

    @Override
    public String toString() {
        return "ProductVisitHistoryVO{" +
                "visitTime='" + visitTime + '\'' +
                ", productSku=" + productSku +
                '}';
    }
}
