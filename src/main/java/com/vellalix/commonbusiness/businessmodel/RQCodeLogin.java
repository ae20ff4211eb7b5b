/*
 * Request that adds a mobile number, a code and a code id to the app info that RQAppInfo gathers
 * from the context.
 */
package com.vellalix.commonbusiness.businessmodel;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;

public class RQCodeLogin extends RQAppInfo {

    public String code;
    public String identifyingCodeId;
    public String mobileNo;

    /**
     * Leaves code, identifyingCodeId and mobileNo null for the caller to fill.
     */
    public RQCodeLogin(Context context) {
        super(context);
    }

    /**
     * The passWord argument is stored in code, and codeId goes to identifyingCodeId.
     */
    public RQCodeLogin(Context context, String mobileNo, String passWord, String codeId) {
        super(context);
        this.mobileNo = mobileNo;
        this.code = passWord;
        this.identifyingCodeId = codeId;
    }

    @Override
    public String toString() {
        return "RQCodeLogin{" +
                "code='" + code + '\'' +
                ", identifyingCodeId='" + identifyingCodeId + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                "} " + super.toString();
    }
}
