/*
 * Holds stock for one warehouse: its id, name and address, the stock state, the counts on sale, on
 * presale and sellable, and display texts for unit stock, stock status and production date.
 * ProductInventoryVO carries a list of these as its breakdown by location.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

/**
 *  描述: 仓库库存明细实体
 */
public class ProductInventoryItemVO implements Serializable {

	/**
	 * Fixed, so serialized forms stay readable while this value is unchanged.
	 */
	private static final long serialVersionUID = 8418185991639033416L;

	/**
	 * 仓库id
	 */
	public String warehouseId;
	
	/**
	 * 仓库名称
	 */
	public String warehouseName;
	
	/**
	 * 仓库地址
	 */
	public String warehouseAddress;
	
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
	 * 实际库存(单位数量)展示文字（eg: "100袋"）
	 */
	public String storeUnit;
	
	/**
	 * 库存文字
	 */
	public String inventoryShowText;
	
	/**
	 * 生产日期
	 */
	public String productionDateText;

    /**
     * Prints every field, quoting the String ones, so one warehouse's stock reads as a single
     * line.
     */
    @Override
    public String toString() {
        return "ProductInventoryItemVO{" +
                "warehouseId='" + warehouseId + '\'' +
                ", warehouseName='" + warehouseName + '\'' +
                ", warehouseAddress='" + warehouseAddress + '\'' +
                ", stockState=" + stockState +
                ", storeCount=" + storeCount +
                ", preSaleStoreCount=" + preSaleStoreCount +
                ", canSellStoreCount=" + canSellStoreCount +
                ", storeUnit='" + storeUnit + '\'' +
                ", inventoryShowText='" + inventoryShowText + '\'' +
                ", productionDateText='" + productionDateText + '\'' +
                '}';
    }
}
