/*
 * Request to change how an order is paid: the order number plus the payMode and payType codes.
 */
package com.vellalix.common.rqbean;

public class ChangePayTypeDTO {

    public String orderNo;
    public int payMode;
    public int payType;

    @Override
    public String toString() {
        return "ChangePayTypeDTO{" +
                "orderNo='" + orderNo + '\'' +
                ", payMode=" + payMode +
                ", payType=" + payType +
                '}';
    }
}
