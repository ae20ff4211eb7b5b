/*
 * Describes a coupon template: its name, type, state, usage dates and weekday, plus the category,
 * product and area ID lists that limit where a coupon applies, and the tip text that
 * CouponVO.getCouponUseTips reads.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.ArrayList;

public class CouponTemplateVO implements Serializable {

	public String templateId;
	//名称
	public String name;
	//描述
	public String desc;
	//优惠券类型
	public int couponType;
	//使用类型
	public int couponUseType;
	//状态
	public int state;
	//使用时间
	public String useDate;
	//使用时间类型
	public int useDateType;
	//每周一=1，……每周日=7
	public int weekday;
	/**
	 * 优惠券的使用条件
	 */
	//品类限制
	public ArrayList<String> useCategoryIdList;
	//商品限制
	public ArrayList<String> useProductSpecIdList;
	//商品限制(凑单活动，优惠券)
	public ArrayList<String> productSpecIdBlacklist;
	//优惠券使用提示
	public String couponUseTips;
	//多区域使用(凑单活动，优惠券)
	public ArrayList<String> specialAreaIds;

	@Override
	public String toString() {
		// Prints the template for logging; couponUseTips and specialAreaIds are not included, and
		// list fields print through ArrayList.toString or as null.
		return "CouponTemplateVO{" +
				"templateId='" + templateId + '\'' +
				", name='" + name + '\'' +
				", desc='" + desc + '\'' +
				", couponType=" + couponType +
				", couponUseType=" + couponUseType +
				", state=" + state +
				", useDateType=" + useDateType +
				", useDate='" + useDate + '\'' +
				", weekday=" + weekday +
				", useCategoryIdList=" + useCategoryIdList +
				", useProductSpecIdList=" + useProductSpecIdList +
				", productSpecIdBlacklist=" + productSpecIdBlacklist +
				'}';
	}
}
