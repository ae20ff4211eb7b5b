/*
 * Pairs a verification code with its code id, and optionally with the mobile number it belongs to.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class ValidateCode implements Serializable{
    public String code;
    public String codeId;
    public String mobileNo;

    /**
     * Leaves mobileNo null; use the three-argument constructor when the number must go along with
     * the code.
     */
    public ValidateCode(String code, String codeId) {
        this.code = code;
        this.codeId = codeId;
    }

    public ValidateCode(String code, String codeId,String mobileNo) {
        this.code = code;
        this.codeId = codeId;
        this.mobileNo = mobileNo;
    }

    @Override
    public String toString() {
        // mobileNo is not included in this text.
        return "ValidateCode{" +
                "code='" + code + '\'' +
                ", codeId='" + codeId + '\'' +
                '}';
    }
}
