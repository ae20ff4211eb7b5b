/*
 * Singleton holding what the order-confirm and payment steps share: the orders returned after
 * confirmation, a payment id and the chosen pay type. The pay-type checks read the int set through
 * setPayType, which starts at 0.
 */
package com.vellalix.common.temporary.shopcart;

import com.vellalix.common.rsbean.OrderBackInfoRO;
import com.vellalix.common.tools.ApiConstants;

import java.util.List;

/**
 * 支付和购物车确认订单缓存的临时数据
 */

public class OrderConfirmDataHolder {

    //确认订单页面生成的订单信息
    private List<OrderBackInfoRO> orderBackList;
    private String paymentId;
    private int payType;

    private static final OrderConfirmDataHolder holder = new OrderConfirmDataHolder();

    public static OrderConfirmDataHolder getInstance() {
        return holder;
    }

    public void saveOrderBackInfoList(List<OrderBackInfoRO> datas) {
        orderBackList = datas;
    }

    public List<OrderBackInfoRO> getOrderBackList() {
        return orderBackList;
    }

    /**
     * Resets the order list and the payment id but not payType, which keeps its last value.
     */
    public void clear(){
        orderBackList = null;
        paymentId = null;
    }

    public void setPaymentId(String paymentId) {
        this.paymentId = paymentId;
    }

    public String getPaymentId() {
        return paymentId;
    }

    /**
     * 是否新支付
     */
    public boolean isNewPay(){
        // True when payType equals either of two PayType codes from ApiConstants.
        return payType == ApiConstants.PayType.百凌支付.type || payType == ApiConstants.PayType.快钱支付.type;
    }

    public boolean isWXPay(){
        return payType == ApiConstants.PayType.微信支付.type;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public int getPayType() {
        return payType;
    }
}
