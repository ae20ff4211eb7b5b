/*
 * Extends the pre-order request with the choices made when an order is confirmed: order number,
 * coupon and bonus ids, remark, payment, delivery, invoice, device and location. It is built from
 * an OrderPreDTO plus an order number, or copied from another OrderConfirmDTO. parsePreToConfirm
 * turns a list of pre-orders into confirm objects that share one order number.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rqbean.OrderPreDTO;

import java.io.Serializable;
import java.util.ArrayList;

public class OrderConfirmDTO extends OrderPreDTO implements Serializable{
    public String orderNo;
    public ArrayList<String> useCouponIds;
    public ArrayList<String> useBonusIds;
    public String userRemark;
    /**
     * 是否是购物车直接下单
     */
    public boolean fromShoppingCar = false;

    /**
     * 支付方式
     */
    public int payType;

    /**
     * 送货方式
     */
    public int choiceDeliveryMode;

    /**
     * 自提门店ID
     */
    public String selfWarehouseId;
    /**
     * 是否需要发票
     */
    public boolean isNeedInvoice;

    public String deviceSequence;
    /**
     * 发票类型
     */
    public int invoiceType;

    /**
     * 发票抬头
     */
    public String invoiceTitle;

    /**
     * Both coordinates default to 0.0 until a caller sets them.
     */
    public double longitude = .0d;

    public double latitude = .0d;

    public String appVersion;

    public OrderConfirmDTO() {

    }


    /**
     * Passes itemList, companyId and transitionOrder to the parent constructor and copies groupNo.
     * The two id lists start empty rather than null.
     */
    public OrderConfirmDTO(OrderPreDTO orderPreOrderDTO, String orderNo) {
        super(orderPreOrderDTO.itemList, orderPreOrderDTO.companyId, orderPreOrderDTO.transitionOrder);
        this.orderNo = orderNo;
        groupNo = orderPreOrderDTO.groupNo;
        useCouponIds = new ArrayList<>();
        useBonusIds = new ArrayList<>();
    }

    /**
     * Copies the three parent-constructor arguments, groupNo, orderNo, both id lists and
     * userRemark. Every other field starts at its declared default.
     */
    public OrderConfirmDTO(OrderConfirmDTO copy) {
        super(copy.itemList, copy.companyId, copy.transitionOrder);
        this.groupNo = copy.groupNo;
        this.orderNo = copy.orderNo;
        // Both id lists are shared by reference, so adding a coupon id to the copy also changes
        // the source.
        this.useCouponIds = copy.useCouponIds;
        this.useBonusIds = copy.useBonusIds;
        this.userRemark = copy.userRemark;
    }

    @Override
    public String toString() {
        return "OrderUpdateDTO{" +
                "orderNo='" + orderNo + '\'' +
                ", useCouponIds=" + useCouponIds +
                ", useBonusIds=" + useBonusIds +
                '}' + super.toString();
    }

    /**
     * Returns an empty list, never null, for a null or empty input. For example, two pre-orders
     * yield two confirm objects with the same orderNo.
     */
    public static ArrayList<OrderConfirmDTO> parsePreToConfirm(ArrayList<OrderPreDTO> list, String orderNo) {
        ArrayList<OrderConfirmDTO> orderConfirmList = new ArrayList<>();
        if(list != null && list.size() > 0) {
            for (OrderPreDTO orderPreOrderDTO : list) {
                orderConfirmList.add(new OrderConfirmDTO(orderPreOrderDTO, orderNo));
            }
        }
        return orderConfirmList;
    }

}
