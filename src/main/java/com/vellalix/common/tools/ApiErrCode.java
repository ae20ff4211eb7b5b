/*
 * Maps named API error conditions to their error-code strings, read through errCode.
 */
package com.vellalix.common.tools;

public enum ApiErrCode {
    认证失败("-9999"),
    清密码重新登录("100102016"),
    token失效("100102009"),
    安全风险重新登录("203"),
    安全风险验证码验证("206");
    public String errCode;
    ApiErrCode(String errCode){
        this.errCode = errCode;
    }
}
