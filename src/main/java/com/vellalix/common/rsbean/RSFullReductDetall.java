/*
 * Response wrapping one FullReductDetall in data; toString appends the base class's text after it.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class RSFullReductDetall extends RSBase
{
    public FullReductDetall data;


    @Override
    public String toString() {
        return "RSFullReductDetall{" +
                "data=" + data +
                "} " + super.toString();
    }
}
