/*
 * Carries a new mobile number with a verification code and that code's id. The constructor sets
 * all three.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class UpdateMobile implements Serializable{
    public String mobileNo;
    public String validateCode; //验证码code
    public String validateCodeId; //验证码codeId

    public UpdateMobile(String mobileNo, String validateCode, String validateCodeId) {
        this.mobileNo = mobileNo;
        this.validateCode = validateCode;
        this.validateCodeId = validateCodeId;
    }

    @Override
    public String toString() {
        // mobileNo is printed without quotes, unlike the two code fields, and the code itself
        // appears in full wherever this text is logged.
        return "UpdateMobile{" +
                "mobileNo=" + mobileNo +
                ", validateCode='" + validateCode + '\'' +
                ", validateCodeId='" + validateCodeId + '\'' +
                '}';
    }
}
