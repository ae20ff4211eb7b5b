/*
 * Final Serializable holder of a refresh token, mobile number, device id and an int sendCode. The
 * class cannot be subclassed, its fields are public, and toString prints each one.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public final class SendParameter implements Serializable {
    public String refreshToken;//刷新令牌
    public String mobile; //手机号
    public String deviceId;//安卓手机唯一值
    public int sendCode; //0:注册成功 ， 1 ：登陆成功

    @Override
    public String toString() {
        return "SendParameter{" +
                "refreshToken='" + refreshToken + '\'' +
                ", mobile='" + mobile + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", sendCode=" + sendCode +
                '}';
    }
}
