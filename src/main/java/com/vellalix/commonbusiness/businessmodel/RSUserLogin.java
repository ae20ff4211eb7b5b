/*
 * Response whose data is a Login holding tokens and API URLs; toString adds the RSBase fields.
 */
package com.vellalix.commonbusiness.businessmodel;

import com.vellalix.common.rsbean.base.RSBase;

public class RSUserLogin extends RSBase{
    public Login data;

    @Override
    public String toString() {
        return "RSUserLogin{" +
                "data=" + data +
                "} " + super.toString();
    }
}
