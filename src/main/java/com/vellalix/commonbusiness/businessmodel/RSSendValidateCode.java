/*
 * Response to a code send: data holds the code id, alongside a validateCode string and an int
 * expireTime. All three are printed with the RSBase fields.
 */
package com.vellalix.commonbusiness.businessmodel;

import com.vellalix.common.rsbean.base.RSBase;

public class RSSendValidateCode extends RSBase {

    public CodeId data;
    public String validateCode;
    public int expireTime;

    @Override
    public String toString() {
        return "RSSendValidateCode{" +
                "data=" + data +
                ", validateCode='" + validateCode + '\'' +
                ", expireTime=" + expireTime +
                "} " + super.toString();
    }
}
