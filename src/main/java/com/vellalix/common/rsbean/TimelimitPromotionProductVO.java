/*
 * Pairs a product SKU with its time-limited promotion data: special price, selling cap, sold
 * count, score awarded and spent, and limit amount. The class adds nothing beyond toString.
 */
package com.vellalix.common.rsbean;

/**
 * 限时购活动商品
 */
public class TimelimitPromotionProductVO {

    /**
     * 限时购商品
     */
    public ProductSkuVO productSku;

    /**
     * 特价
     */
    public double preferentialPrice;

    /**
     * 数量上限
     */
    public int maxSellingAmount;

    /**
     * 已售数量
     */
    public int saleCount;
    /**
     * 购买商品赠送的易久币
     */
    public double giveWineScore;
    /**
     * 购买此商品消耗的易久币
     */
    public double costWineScore;

    /**
     * 商品限购数
     */
    public int limitAmount;

    /**
     * Prints the nested productSku through that object's own toString.
     */
    @Override
    public String toString() {
        return "TimelimitPromotionProductVO{" +
                "productSku=" + productSku +
                ", preferentialPrice=" + preferentialPrice +
                ", maxSellingAmount=" + maxSellingAmount +
                ", saleCount=" + saleCount +
                ", giveWineScore=" + giveWineScore +
                ", costWineScore=" + costWineScore +
                ", limitAmount=" + limitAmount +
                '}';
    }
}
