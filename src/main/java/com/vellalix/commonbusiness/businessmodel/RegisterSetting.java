/*
 * Serializable registration settings carried as RSRegisterSetting's data: a customer service phone
 * number, the registration agreement URL and the caller-id number for voice codes, all printed by
 * toString.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class RegisterSetting implements Serializable {

    public String customServiceMobileNo;//平台客服电话
    public String registerAgreement;//注册协议URL地址
    public String voiceMobileNo;//语音验证码来电显示地址

    @Override
    public String toString() {
        return "RegisterSetting{" +
                "customServiceMobileNo='" + customServiceMobileNo + '\'' +
                ", registerAgreement='" + registerAgreement + '\'' +
                ", voiceMobileNo='" + voiceMobileNo + '\'' +
                '}';
    }
}
