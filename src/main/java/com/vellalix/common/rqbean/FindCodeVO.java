/*
 * Serializable request for a verification code step: the code and its id, an identity card number,
 * a mobile number, a user name and a currentPassword string.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class FindCodeVO implements Serializable {

    /**
     * 验证码
     */
    public String code;

    /**
     * 验证码
     */
    public String codeId;

    /**
     * 身份证号
     */
    public String idCardNo;

    /**
     * 手机号码
     */
    public String mobileNo;

    /**
     * 用户名
     */
    public String userName;

    // 账号中心修改手机号：原手机号的token
    public String currentPassword;

    /**
     * Prints all six fields, each inside single quotes; a null field appears as null.
     */
    @Override
    public String toString() {
        return "FindCodeVO{" +
                "code='" + code + '\'' +
                ", codeId='" + codeId + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", userName='" + userName + '\'' +
                ", currentPassword='" + currentPassword + '\'' +
                '}';
    }
}
