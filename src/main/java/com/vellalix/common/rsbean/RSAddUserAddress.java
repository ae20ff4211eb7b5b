/*
 * The response for adding a user address: data carries one string result, and toString appends
 * RSBase's own text after this class's fields.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

/**
 * @Description 添加用户地址返回实体
 **/
public class RSAddUserAddress extends RSBase {
    public String data;

    @Override
    public String toString() {
        return "RSAddUserAddress{" +
                "data='" + data + '\'' +
                "} " + super.toString();
    }
}
