/*
 * Response carrying a RegisterSetting as data, printed together with the RSBase fields by
 * toString.
 */
package com.vellalix.commonbusiness.businessmodel;

import com.vellalix.common.rsbean.base.RSBase;

public class RSRegisterSetting extends RSBase {
    public RegisterSetting data;

    @Override
    public String toString() {
        return "RSRegisterSetting{" +
                "data=" + data +
                "} " + super.toString();
    }
}
