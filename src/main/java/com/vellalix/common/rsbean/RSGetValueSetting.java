/*
 * Response holding a string-to-string map; toString labels the map datas and then appends the base
 * class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.Map;

public class RSGetValueSetting extends RSBase {
    public Map<String, String> data;

    @Override
    public String toString() {
        return "RSGetValueSetting{" +
                "datas=" + data +
                '}' + super.toString();
    }
}
