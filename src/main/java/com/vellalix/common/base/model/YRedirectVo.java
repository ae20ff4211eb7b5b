/*
 * Serializable data holder made of public string fields plus an int dataType. toString prints
 * every field except orderNO.
 */
package com.vellalix.common.base.model;

import java.io.Serializable;

public class YRedirectVo implements Serializable {
	//title
	public String title;
	/**
	 * Starts at -1 rather than 0, so an unset type can be told apart from type 0.
	 */
	public int dataType=-1;
	public String dataId;
	//券类型
	public String couponType;
	//券金额
	public String amount;
	//特殊区域ID
	public String speacialAreaId;
	//订单满多少可使用券
	public String useOrderAmountFrom;
	//电子券
	public String couponTemplateId;
	public String orderNO;

	@Override
	public String toString() {
		return "YRedirectVo{" +
				"title='" + title + '\'' +
				", dataType=" + dataType +
				", dataId='" + dataId + '\'' +
				", couponType='" + couponType + '\'' +
				", amount='" + amount + '\'' +
				", speacialAreaId='" + speacialAreaId + '\'' +
				", useOrderAmountFrom='" + useOrderAmountFrom + '\'' +
				", couponTemplateId='" + couponTemplateId + '\'' +
				'}';
	}
}
