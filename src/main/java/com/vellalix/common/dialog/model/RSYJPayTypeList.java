/*
 * Response type whose data holds a list of integer pay-type codes. toString prints only data and
 * no inherited fields.
 */
package com.vellalix.common.dialog.model;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class RSYJPayTypeList extends RSBase {
    public List<Integer> data;

    @Override
    public String toString() {
        return "RSYJPayTypeList{" +
                "data=" + data +
                '}';
    }
}
