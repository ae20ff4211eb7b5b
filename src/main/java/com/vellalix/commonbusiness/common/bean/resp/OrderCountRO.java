/*
 * Order counts by status for one user; getReturnCount derives returns alone from the combined
 * return-and-swap total.
 */
package com.vellalix.commonbusiness.common.bean.resp;

import java.io.Serializable;

public class OrderCountRO implements Serializable {
    public int readlySend;  //准备发货
    public int hasSend;     //已发货
    public int hasComplete; //已完成
    public int returnIng;   //退换货中
    public int allCount;    //总数量
    public int waitPayCount;    //待付款
    public int waitEvaluateCount; //待评价
    public int waitReceiptCount; //待收货
    public int returnCount; //退货和换货数量
    public int swapCount; //换货数量

    /**
     * Subtracts swaps from the combined count: returnCount 5 with swapCount 2 gives 3. Nothing
     * clamps the result, so a swapCount larger than returnCount gives a negative number.
     */
    public int getReturnCount() {
        return returnCount - swapCount;
    }

    @Override
    public String toString() {
        return "OrderCountRO{" +
                "readlySend=" + readlySend +
                ", hasSend=" + hasSend +
                ", hasComplete=" + hasComplete +
                ", returnIng=" + returnIng +
                ", allCount=" + allCount +
                ", waitPayCount=" + waitPayCount +
                ", waitEvaluateCount=" + waitEvaluateCount +
                ", waitReceiptCount=" + waitReceiptCount +
                ", returnCount=" + returnCount +
                ", swapCount=" + swapCount +
                '}';
    }
}
