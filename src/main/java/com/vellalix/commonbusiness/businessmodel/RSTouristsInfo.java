/*
 * Response wrapping a TouristsInfo as data; toString appends the RSBase fields after it.
 */
package com.vellalix.commonbusiness.businessmodel;

import com.vellalix.common.rsbean.base.RSBase;

/**
 * 说明:响应游客信息
 */

public class RSTouristsInfo extends RSBase {
    public TouristsInfo data;

    @Override
    public String toString() {
        return "RSTouristsInfo{" +
                "data=" + data +
                "} " + super.toString();
    }
}
