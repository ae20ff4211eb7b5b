/*
 * Groups order lines under one group id and type, with totals and a delivery fee.
 * containsProductId scans productItems for the first line that isSameProduct matches and copies
 * that line into the confirm product through its clone method, so the lookup also changes its
 * argument.
 */
package com.vellalix.common.rsbean;

import android.text.TextUtils;

import com.vellalix.common.tools.ApiConstants;

import java.util.ArrayList;
import java.util.Iterator;

public class OrderProductItemGroupVO {
	public String groupId;//商品所在组id，当为商户时long为供应商，为促销专区时id为专区id
	public String groupName;
	public int groupType;//表示商品分组类型。值参考订单模块Constants中的OrderProductItemGroup.Type的定义。1代表商户；5代表促销专区
	public double leastBuyAmount;//最小起购金额
	public ArrayList<OrderProductItemVO> productItems;
	public ArrayList<OrderConfirmProductVO> orderConfirmProductVOs;
	public double totalAmount;
	public double deliveryFeeAmount;//分组配送费用，默认为0


	@Override
	public String toString() {
		return "OrderProductItemGroupVO{" +
				"groupId='" + groupId + '\'' +
				", zoneName='" + groupName + '\'' +
				", groupType=" + groupType +
				", leastBuyAmount=" + leastBuyAmount +
				", productItems=" + productItems +
				", totalAmount=" + totalAmount +
				", deliveryFeeAmount=" + deliveryFeeAmount +
				'}';
	}

	/**
	 * Returns false without touching vo when vo is null or productItems is null or empty; only the
	 * first matching line is cloned.
	 */
	public boolean containsProductId(OrderConfirmProductVO vo) {
		if(vo!=null && productItems!=null && productItems.size()>0){
			Iterator<OrderProductItemVO> iterator = productItems.iterator();
			while (iterator.hasNext()) {
				OrderProductItemVO productItemVO = iterator.next();
				if(isSameProduct(vo,productItemVO)){
					vo.clone(productItemVO);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * SKU and sale-spec ids must be equal, with TextUtils.equals treating two nulls as equal. Then
	 * either both sides are 限时惠 with equal sourceId, or neither is 限时惠; a pair with only one 限时惠
	 * side gives false. vo must be non-null whenever productItemVO is.
	 */
	public boolean isSameProduct(OrderConfirmProductVO vo,OrderProductItemVO productItemVO) {
		boolean result=false;
		if(productItemVO != null && TextUtils.equals(productItemVO.productSkuId,vo.productSkuId) &&
				TextUtils.equals(productItemVO.productSaleSpecId,vo.productSaleSpecId)){
			if(vo.sourceType== ApiConstants.OrderItemSourceType.限时惠.type &&
					productItemVO.sourceType == ApiConstants.OrderItemSourceType.限时惠.type &&
					TextUtils.equals(productItemVO.sourceId,vo.sourceId)){
				result=true;
			}else if(vo.sourceType!= ApiConstants.OrderItemSourceType.限时惠.type &&
					productItemVO.sourceType != ApiConstants.OrderItemSourceType.限时惠.type){
				result=true;
			}
		}
		return result;
	}

}
