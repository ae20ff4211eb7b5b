/*
 * Login request that adds a mobile number, password and ip to RQAppInfo's fields; toString prints
 * all three, then the inherited ones.
 */
package com.vellalix.commonbusiness.businessmodel;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;

public class RQUserLogin extends RQAppInfo {

    public String mobileNo;
    public String password;
    /**
     * ip starts as an empty string rather than null, and stays that way unless a caller assigns
     * it.
     */
    public String ip="";

    public RQUserLogin(Context context) {
        super(context);
    }

    @Override
    public String toString() {
        return "RQUserLogin{" +
                "mobileNo='" + mobileNo + '\'' +
                ", password='" + password + '\'' +
                ", ip='" + ip + '\'' +
                "} " + super.toString();
    }
}
