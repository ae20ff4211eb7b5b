/*
 * Wraps an RQPriceComplaint under a single data field, with a toString that embeds it.
 */
package com.vellalix.commonbusiness.pricereport;

import java.io.Serializable;

public class RQPriceComplaintVO implements Serializable {
    public RQPriceComplaint data;

    @Override
    public String toString() {
        return "RQPriceComplaintVO{" +
                "data=" + data +
                '}';
    }
}
