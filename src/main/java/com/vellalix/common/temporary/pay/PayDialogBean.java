/*
 * Serializable carrier for the data a payment dialog needs: the selected bank card, preferred
 * pay-type indexes, amount, orders to pay and their ids. All fields come in through the one
 * constructor, and only fromOrderComplete can be changed afterwards.
 */
package com.vellalix.common.temporary.pay;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 支付弹层携带数据bean
 */
public class PayDialogBean implements Serializable{
    private String bankCardId;// 银行卡记录id(快捷支付传递)
    private String cardNo;// 银行卡编号(用于判断支行是否需要填写)
    private List<Integer> payTypeIndexs;// 支付类型索引，在银行卡支付页面优先选中这个item(默认选择首张银行卡)
    private double mOrderAmount;// 支付金额
    private ArrayList<RQPayOrder> payOrderList;// 在线支付列表
    private List<String> orderIdList;
    private boolean fromOrderComplete;//是不是从提交订单页面跳过来的

    /**
     * Stores the given list references as they are; any of them may be null, which the list
     * getters below hide.
     */
    public PayDialogBean(String bankCardId, String cardNo, List<Integer> payTypeIndexs, double mOrderAmount, ArrayList<RQPayOrder> payOrderList, List<String> orderIdList, boolean fromOrderComplete) {
        this.bankCardId = bankCardId;
        this.cardNo = cardNo;
        this.payTypeIndexs = payTypeIndexs;
        this.mOrderAmount = mOrderAmount;
        this.payOrderList = payOrderList;
        this.orderIdList = orderIdList;
        this.fromOrderComplete = fromOrderComplete;
    }

    public String getBankCardId() {
        return bankCardId;
    }

    /**
     * On a null field this returns a new empty list on each call, so items added to it are not
     * kept in the bean.
     */
    public List<Integer> getPayTypeIndexs() {
        return payTypeIndexs == null? new ArrayList<>() : payTypeIndexs;
    }

    public double getmOrderAmount() {
        return mOrderAmount;
    }

    /**
     * Follows the same null-to-empty rule as getPayTypeIndexs.
     */
    public ArrayList<RQPayOrder> getPayOrderList() {
        return payOrderList == null? new ArrayList<>() : payOrderList;
    }

    public List<String> getOrderIdList() {
        return orderIdList == null ? new ArrayList<>() : orderIdList;
    }

    public String getCardNo() {
        return cardNo;
    }

    public boolean isFromOrderComplete() {
        return fromOrderComplete;
    }

    public void setFromOrderComplete(boolean fromOrderComplete) {
        this.fromOrderComplete = fromOrderComplete;
    }
}
