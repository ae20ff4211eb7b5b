/*
 * Holds a product's overall stock figures and display texts, the same values as
 * ProductInventoryItemVO without warehouse identity, plus inventoryItemList with one item per
 * location. Nothing here ties the totals to the list, so the top-level counts are whatever was
 * assigned and need not equal the sum of the items.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述: 产品库存实体类
 */
public class ProductInventoryVO implements Serializable {

    /**
     * Fixed, so serialized forms stay readable while this value is unchanged.
     */
    private static final long serialVersionUID = -5399997152421638363L;

    /**
     * 商品状态
     */
    public int stockState;

    /**
     * 在售数量
     */
    public int storeCount;

    /**
     * 预售数量
     */
    public int preSaleStoreCount;

    /**
     * 可销售库存(仅供大宗商品展示使用)
     */
    public int canSellStoreCount;

    /**
     * 实际库存(单位数量)，展示文字（eg："100袋"）
     */
    public String storeUnit;

    /**
     * 当前商品库存文字
     */
    public String inventoryShowText;

    /**
     * 生产日期
     */
    public String productionDateText;

    /**
     * 各门店的库存、预售数详情
     */
    public List<ProductInventoryItemVO> inventoryItemList;

    @Override
    public String toString() {
        // Includes the item list, which prints each item through ProductInventoryItemVO's own
        // toString.
        return "ProductInventoryVO{" +
                "stockState=" + stockState +
                ", storeCount=" + storeCount +
                ", preSaleStoreCount=" + preSaleStoreCount +
                ", canSellStoreCount=" + canSellStoreCount +
                ", storeUnit='" + storeUnit + '\'' +
                ", inventoryShowText='" + inventoryShowText + '\'' +
                ", productionDateText='" + productionDateText + '\'' +
                ", inventoryItemList=" + inventoryItemList +
                '}';
    }
}
