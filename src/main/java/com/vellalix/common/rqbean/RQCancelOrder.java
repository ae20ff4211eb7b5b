/*
 * Serializable holder for the sub-order id, cancel type and remark of an order cancellation; the
 * constructor sets all three and does nothing else.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class RQCancelOrder implements Serializable {
    public String subOrderId;
    public String cancelType;
    public String remark;

    public RQCancelOrder(String subOrderId, String cancelType, String remark) {
        this.subOrderId = subOrderId;
        this.cancelType = cancelType;
        this.remark = remark;
    }
}
