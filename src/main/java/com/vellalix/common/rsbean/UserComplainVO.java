/*
 * Wraps a response whose data is a string-to-string map, alongside whatever RSBase declares.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.Map;

public class UserComplainVO extends RSBase {
    public Map<String,String> data;

    @Override
    public String toString() {
        return "UserComplainVO{" +
                "data='" + data + '\'' +
                '}';
    }
}
