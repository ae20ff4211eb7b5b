/*
 * Process-wide singleton, created eagerly, that keeps the cart's selected products and a list of
 * order items so screens can hand them to each other. Both fields are null until set.
 */
package com.vellalix.common.temporary.shopcart;

import com.vellalix.common.rsbean.OrderConfirmProductVO;
import com.vellalix.common.rsbean.OrderItemVO;

import java.util.ArrayList;

public class DataHolder {

    //购物车页面选中商品数据
    private ArrayList<OrderConfirmProductVO> data;

    private ArrayList<OrderItemVO> orderData;

    private static final DataHolder holder = new DataHolder();

    public ArrayList<OrderConfirmProductVO> getData() {
        return data;
    }

    public void setData(ArrayList<OrderConfirmProductVO> data) {
        this.data = data;
    }

    public static DataHolder getInstance(){
        return holder;
    }

    public ArrayList<OrderItemVO> getOrderData() {
        return orderData;
    }

    public void setOrderData(ArrayList<OrderItemVO> orderData) {
        this.orderData = orderData;
    }

    /**
     * Empties the stored list in place rather than dropping it, so every holder of that same list
     * object sees it emptied.
     */
    public void clearOrderData(){
        if (orderData != null) {
            orderData.clear();
        }
    }
}
