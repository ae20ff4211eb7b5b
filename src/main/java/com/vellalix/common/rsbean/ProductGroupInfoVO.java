/*
 * Describes a product group's shop header and minimum-order rule: display flags, shop identity,
 * the least order amount and which grouping that minimum applies to. isDealerShopLeast compares
 * leastOrderGroupType with LeastOrderGroupType, where 1 means per shop and 0 per zone.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

/**
 * 产品组信息
 */
public class ProductGroupInfoVO implements Serializable{

	private static final long serialVersionUID = 8404463633548246497L;

	/**
	 * 是否显示店铺标题
	 */
	public boolean showShopTitle;
	
	/**
	 * 是否允许进入店铺详情
	 */
	public boolean canEnterShopDetail;

	/**
	 * 送达时间描述
	 */
	public String deliveryDesc;
	
	/**
	 * 店铺id
	 */
	public String shopId;
	
	/**
	 * 店铺名称
	 */
	public String shopName;
	
	/**
	 * 整组最低起订金额
	 */
	public double leastOrderAmount;
	
	/**
	 * 满足起订的组，当该值无效时无需显示未达到起订
	 */
	public String leastOrderGroupId;
	
	/**
	 * 起订分组类型,leastOrderGroupId有值时需要看
	 * @see LeastOrderGroupType
	 */
	public int leastOrderGroupType;
	
	/**
	 * 是否是经销店，是：按店铺起订、false：按专区起订
	 * @return
	 */
	public boolean isDealerShopLeast(){
		// Only type 1 gives true; the default 0 and any other value count as per-zone.
		return leastOrderGroupType == LeastOrderGroupType.按店铺起送.type;
	}

	/**
	 * 字段类型
	 */
	public enum LeastOrderGroupType {
		/**
		 * 按专区：产品组的起送详情
		 */
		按专区起送(0),

		/**
		 * 按店铺起送：店铺的起订详情
		 */
		按店铺起送(1);

		public int type;

		LeastOrderGroupType(int type) {
			this.type = type;
		}
	}
	
}
