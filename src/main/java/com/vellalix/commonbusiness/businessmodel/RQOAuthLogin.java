/*
 * Request carrying an auth code and auth type on top of RQAppInfo's context-based fields.
 */
package com.vellalix.commonbusiness.businessmodel;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;

public class RQOAuthLogin extends RQAppInfo {

    public String authCode;
    public String authType;

    public RQOAuthLogin(Context context, String authCode, String authType) {
        super(context);
        this.authCode = authCode;
        this.authType = authType;
    }

    /**
     * Pairs each auth kind with an int: 微信 is 1 and QQ is 2. The type field is package-private.
     */
    public enum AuthType {
        微信(1), QQ(2);
        int type;

        AuthType(int i) {
            this.type =i;
        }
    }
}
