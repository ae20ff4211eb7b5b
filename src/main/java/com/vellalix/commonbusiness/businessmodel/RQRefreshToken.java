/*
 * Request that sends a refresh token along with the fields RQAppInfo fills from the context;
 * toString prints the token, then the inherited fields.
 */
package com.vellalix.commonbusiness.businessmodel;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;

public class RQRefreshToken extends RQAppInfo {

    public String refreshToken;

    public RQRefreshToken(Context context, String refreshToken) {
        super(context);
        this.refreshToken = refreshToken;
    }

    @Override
    public String toString() {
        return "RQRefreshToken{" +
                "refreshToken='" + refreshToken + '\'' +
                "} " + super.toString();
    }
}
