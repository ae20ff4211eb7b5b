/*
 * Collects device details once, at construction: a device id from Util_V1_V2, the Android release
 * name, and an ip string.
 */
package com.vellalix.commonbusiness.businessmodel;

import android.content.Context;
import android.os.Build;

import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

import java.io.Serializable;

public class NeedValidate implements Serializable {
    public String deviceId;
    public String deviceOS;
    public String ip;

    public NeedValidate(Context context) {
        this.deviceId = Util_V1_V2.getDeviceId(context);
        this.deviceOS = Build.VERSION.RELEASE;  // Android版本名
        // The ip is a constant literal, identical on every device.
        this.ip ="192.168.0.1";
    }
}
