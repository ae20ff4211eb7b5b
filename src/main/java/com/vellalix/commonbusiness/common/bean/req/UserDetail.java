/*
 * Captures the device id, OS release and IP address at construction, using Util_V1_V2 for the id
 * and address and Build for the OS version.
 */
package com.vellalix.commonbusiness.common.bean.req;

import android.content.Context;
import android.os.Build;

import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

public class UserDetail {
    public String deviceId;
    public String ip;
    public String deviceOS;

    public UserDetail(Context context) {
        this.deviceId = Util_V1_V2.getDeviceId(context);
        this.deviceOS = Build.VERSION.RELEASE;
        this.ip = Util_V1_V2.getIpAddress(context);
    }
}
