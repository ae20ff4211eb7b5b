/*
 * Request with a mobile number added to RQAppInfo's fields; the constructor leaves mobileNo null,
 * so callers assign it afterwards.
 */
package com.vellalix.commonbusiness.businessmodel;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;

public class RQSendValidateCode extends RQAppInfo {
    public String mobileNo;

    public RQSendValidateCode(Context context) {
        super(context);
    }

    @Override
    public String toString() {
        return "RQSendValidateCode{" +
                "mobileNo='" + mobileNo + '\'' +
                "} " + super.toString();
    }
}
