/*
 * Request body for preparing orders: a list of OrderItemDTO lines, a delivery company id, coupon
 * codes, an address id, a transition-order flag and a group number. The static parse splits a
 * PrepareOrderRO into one OrderPreDTO per shop group. It flattens every item group's product items
 * into that DTO's item list.
 */
package com.vellalix.common.rqbean;

import com.vellalix.common.rsbean.OrderProductItemGroupVO;
import com.vellalix.common.rsbean.OrderProductItemVO;
import com.vellalix.common.rsbean.OrderShopGroups;
import com.vellalix.common.rsbean.PrepareOrderRO;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderPreDTO implements Serializable {

    /**
     * 订单商品列表
     */
    public ArrayList<OrderItemDTO> itemList;

    /**
     * 配送公司ID
     */
    public String companyId;

    /**
     * 订单优惠券code
     */
    public ArrayList<String> couponCodes;

    /**
     * 订单收货人地址id，自提为null
     */
    public String addressId;

    /**
     * 是否过渡单
     */
    public boolean transitionOrder;
    public String groupNo;

    public OrderPreDTO() {}

    public OrderPreDTO(ArrayList<OrderItemDTO> itemList, String companyId, boolean transitionOrder) {
        this.itemList = itemList;
        this.companyId = companyId;
        this.transitionOrder = transitionOrder;
    }

    @Override
    public String toString() {
        return "OrderPreDTO{" +
                "itemList=" + itemList +
                ", companyId='" + companyId + '\'' +
                ", transitionOrder=" + transitionOrder +
                ", couponCodes=" + couponCodes +
                ", addressId='" + addressId + '\'' +
                '}';
    }

    /**
     * 解析多个组
     */
    public static ArrayList<OrderPreDTO> parse(PrepareOrderRO ro) {
        // When ro has no shop groups the result is an empty list, never null. A null ro throws
        // NullPointerException.
        ArrayList<OrderPreDTO> list = new ArrayList<>();
        if(ro.orderShopGroups != null) {
            for(OrderShopGroups shopGroups : ro.getOrderShopGroups()) {
                // Example: two shop groups holding 2 and 3 product items in total give two DTOs,
                // with item lists of 2 and 3 entries, in group order.
                OrderPreDTO orderPreDTO = new OrderPreDTO();
                ArrayList<OrderItemDTO> itemList = new ArrayList<>();
                // Neither itemGroups nor productItems is null-checked, so a null in either throws
                // NullPointerException.
                for(OrderProductItemGroupVO group : shopGroups.itemGroups) {
                    for(OrderProductItemVO itemVO : group.productItems) {
                        itemList.add(new OrderItemDTO(itemVO));
                    }
                }
                orderPreDTO.itemList = new ArrayList<>();
                orderPreDTO.itemList.addAll(itemList);
                // Every DTO gets an empty companyId and transitionOrder false. couponCodes and
                // addressId stay null for the caller to fill.
                orderPreDTO.companyId = "";
                orderPreDTO.transitionOrder = false;
                orderPreDTO.groupNo = shopGroups.groupNo;
                list.add(orderPreDTO);
            }
        }
        return list;
    }
}
