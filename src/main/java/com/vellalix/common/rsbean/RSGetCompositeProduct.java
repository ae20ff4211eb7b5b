/*
 * Response wrapping one CompositeProductRO in data; toString prints it and then the base class's
 * own text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class RSGetCompositeProduct extends RSBase {

    public CompositeProductRO data;

    @Override
    public String toString() {
        return "RSGetCompositeProduct{" +
                "data=" + data +
                "} " + super.toString();
    }
}
