/*
 * Response wrapping one ShopCartCountRO in data; toString appends the base class's text after it.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class RSGetShopCartCount extends RSBase {

    public ShopCartCountRO data;

    @Override
    public String toString() {
        return "RSGetShopCartCount{" +
                "data=" + data +
                "} " + super.toString();
    }
}
