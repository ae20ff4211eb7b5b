/*
 * Return-order request naming the order, a remark and a reason, with one AddReturnOrderItemDTO per
 * returned line in items; all fields are public and set directly.
 */
package com.vellalix.common.rsbean;

import java.util.List;

public class AddReturnOrderDTO {

    public String orderId;
    public String remark;
    public String reason;
    public List<AddReturnOrderItemDTO> items;

    @Override
    public String toString() {
        return "AddReturnOrderDTO{" +
                "orderNO='" + orderId + '\'' +
                ", remark='" + remark + '\'' +
                ", reason='" + reason + '\'' +
                ", items=" + items +
                '}';
    }
}
