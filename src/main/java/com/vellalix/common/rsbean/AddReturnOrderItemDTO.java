/*
 * One line of a return request: the order item it refers to, its int source type and string source
 * ID, and a return count held as a double in returnMinUnitCount.
 */
package com.vellalix.common.rsbean;

public class AddReturnOrderItemDTO {

    public int sourceType;
    public String sourceId;
    public String orderItemId;
    public double returnMinUnitCount;

    @Override
    public String toString() {
        return "AddReturnOrderItemDTO{" +
                "sourceType=" + sourceType +
                ", sourceId='" + sourceId + '\'' +
                ", orderItemId='" + orderItemId + '\'' +
                ", returnMinUnitCount=" + returnMinUnitCount +
                '}';
    }
}
