/*
 * Response holding a list of UserClassType entries; toString prints that list and then the base
 * class's own text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class RSListUserPriceClass extends RSBase {
    public List<UserClassType> data;

    @Override
    public String toString() {
        return "RSListUserPriceClass{" +
                "data=" + data +
                "} " + super.toString();
    }
}
