/*
 * Holds a selected order's items, its order id and a 退货无忧 flag in one lazily created, process-wide
 * instance. getInstance creates the object on first use under a class lock. clear empties it and
 * drops the static reference, so the next getInstance returns a fresh instance with
 * containReturnWorryFree back to false.
 */
package com.vellalix.person.activity.productselect;

import com.vellalix.common.rsbean.OrderItemVO;

import java.util.ArrayList;
import java.util.List;

public class ProductSeletedConvert {
    private  static ProductSeletedConvert productSeletedConvert = null;
    private List<OrderItemVO> productList;
    private String orderId;
    private boolean containReturnWorryFree;//是否包含退货无忧

    private ProductSeletedConvert(){
        productList = new ArrayList<>();
    };
    public static ProductSeletedConvert getInstance(){
        if(productSeletedConvert == null){
            synchronized (ProductSeletedConvert.class){
                if(productSeletedConvert == null){
                    productSeletedConvert = new ProductSeletedConvert();
                }
            }
        }
        return productSeletedConvert;
    }
    /**
     * Copies the elements into the held list, replacing earlier ones, so later changes to the
     * argument list do not show here.
     */
    public void setProductList(List<OrderItemVO> list) {
        productList.clear();
        productList.addAll(list);
    }
    /**
     * References obtained before this call still point at the old, emptied object.
     */
    public void clear(){
        productList.clear();
        productSeletedConvert = null;
        orderId = null;
    }
    /**
     * Returns the live internal list, so edits by the caller change the held items.
     */
    public List<OrderItemVO> getProductList(){
        return productList;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isContainReturnWorryFree() {
        return containReturnWorryFree;
    }

    public void setContainReturnWorryFree(boolean containReturnWorryFree) {
        this.containReturnWorryFree = containReturnWorryFree;
    }
}
