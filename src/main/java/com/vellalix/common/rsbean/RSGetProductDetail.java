/*
 * Response wrapping one ProductSkuRO in data; toString appends the base class's text after it.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class RSGetProductDetail extends RSBase {

    public ProductSkuRO data;

    @Override
    public String toString() {
        return "RSGetProductDetail{" +
                "data=" + data +
                "} " + super.toString();
    }
}
