/*
 * Holds the result returned after an order is placed: number, id, success flag, message, amount,
 * payment method, time and a private order state. equals and hashCode treat two instances with the
 * same non-null orderNo as equal. The nested OrderState enum lists the state codes 0, 1 and 3.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class OrderBackInfoRO implements Serializable{
    public String orderNo;
    public String orderId;
    public boolean hasSuccess = false;
    public String backMessage;
    public double payableAmount;
    public int paymentMethod;
    public String createTime;
    public boolean presaleDepositOrder;
    /**
     * 订单状态
     */
    private int orderState;

    public OrderBackInfoRO(){

    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    @Override
    public String toString() {
        return "OrderBackInfoRO{" +
                "orderNo='" + orderNo + '\'' +
                ", hasSuccess=" + hasSuccess +
                ", backMessage='" + backMessage + '\'' +
                ", payType='" + paymentMethod + '\'' +
                ", createTime='" + createTime + '\'' +
                ", payableAmount='" + payableAmount + '\'' +
                ", orderState=" + orderState +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        // Returns true when this orderNo is non-null and equals the orderNo of obj. Otherwise it
        // falls back to identity, so an object with a null orderNo equals only itself.
        if (obj instanceof OrderBackInfoRO && this.orderNo != null
                && this.orderNo.equals(((OrderBackInfoRO) obj).orderNo)) {
            return true;
        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        // Agrees with equals: the same orderNo gives the same hash, and a null orderNo uses the
        // identity hash. Changing orderNo while the object is in a HashSet or is a HashMap key
        // would leave it in the wrong bucket.
        return orderNo != null ? orderNo.hashCode() : System.identityHashCode(this);
    }
    /**
     * 订单状态（0:提交失败，1:提交成功，3:轮询未完成）
     */

    public enum OrderState{
        提交失败(0),
        提交成功(1),
        轮询未完成(3),
        ;

        public int state;

        OrderState(int state) {
            this.state = state;
        }
    }
}
