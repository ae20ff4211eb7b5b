/*
 * Response holding a list of UserAddressVO entries in data; toString prints the list and then the
 * base class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

/**
 * 描述：收货地址
 */
public class RSAddress extends RSBase {
    public List<UserAddressVO> data;

    @Override
    public String toString() {
        return "RSAddress{" +
                "data=" + data +
                "} " + super.toString();
    }
}
