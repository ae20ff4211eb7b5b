/*
 * Holds four reduction amounts for an order and sums selected ones through BigDecimal.
 */
package com.vellalix.common.dialog.model;

import java.math.BigDecimal;

public class OrderPreItem {

    public double dicountAmount;
    public double reduceAmount;			// 跨店
    public double selfPickUpReduceAmount;	// 自提
    public double productReduceAmount;	// 买赠

    public OrderPreItem(){};

    public OrderPreItem(double dicountAmount, double reduceAmount, double selfPickUpReduceAmount, double productReduceAmount) {
        this.dicountAmount = dicountAmount;
        this.reduceAmount = reduceAmount;
        this.selfPickUpReduceAmount = selfPickUpReduceAmount;
        this.productReduceAmount = productReduceAmount;
    }
    /**
     * The sum excludes selfPickUpReduceAmount. BigDecimal.valueOf adds the decimal forms of the
     * doubles, so 0.1 and 0.2 give 0.3 rather than 0.30000000000000004.
     */
    public double getTotalAmount() {
        return BigDecimal.valueOf(dicountAmount).add(BigDecimal.valueOf(reduceAmount)).add(BigDecimal.valueOf(productReduceAmount)).doubleValue();
    }

    /**
     * Adds only dicountAmount and reduceAmount.
     */
    public double getYJPGroupReduceAmount(){
        return BigDecimal.valueOf(dicountAmount).add(BigDecimal.valueOf(reduceAmount)).doubleValue();
    }
}
