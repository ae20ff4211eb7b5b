/*
 * Response whose data holds a RefreshToken; toString appends the RSBase fields.
 */
package com.vellalix.commonbusiness.businessmodel;

import com.vellalix.common.rsbean.base.RSBase;

public class RSRefreshToken extends RSBase{

    public RefreshToken data;

    @Override
    public String toString() {
        return "RSRefreshToken{" +
                "data=" + data +
                "} " + super.toString();
    }
}
