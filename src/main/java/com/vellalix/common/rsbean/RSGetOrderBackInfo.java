/*
 * Response holding OrderBackInfoRO entries; toString prints the list and then the base class's own
 * text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class RSGetOrderBackInfo extends RSBase {
    // 列表请求数据
    public List<OrderBackInfoRO> data;

    @Override
    public String toString() {
        return "RSGetOrderBackInfo{" +
                "data=" + data +
                "} " + super.toString();
    }
}
