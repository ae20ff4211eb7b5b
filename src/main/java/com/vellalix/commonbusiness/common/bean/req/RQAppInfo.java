/*
 * Base class for request objects. The constructor fills the device id and the app version number
 * and name through Util_V1_V2, and the OS release from Build, so each instance describes the app
 * and device at the moment it was created.
 */
package com.vellalix.commonbusiness.common.bean.req;

import android.content.Context;
import android.os.Build;

import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

import java.io.Serializable;

public class RQAppInfo implements Serializable {

    public static boolean debug = false;

    public String deviceId;
    public String appCode;
    public int appVersion;
    public String appVersionName;
    public String deviceOS;
    public String deviceType;

    public RQAppInfo(Context context) {
        this.deviceId = Util_V1_V2.getDeviceId(context);
        // appCode and deviceType are constants, so every request built on this class sends the
        // same two values.
        this.appCode = "ShoppingMallAndroid";
        this.appVersion = Util_V1_V2.getAppVersion(context);
        this.appVersionName = Util_V1_V2.getAppVersionName(context);
        this.deviceType =  "1";
        // Build.VERSION.RELEASE is the user-visible Android version string.
        this.deviceOS = Build.VERSION.RELEASE;
    }

    @Override
    public String toString() {
        return "RQAppInfo{" +
                "deviceId='" + deviceId + '\'' +
                ", appCode='" + appCode + '\'' +
                ", appVersion=" + appVersion +
                ", appVersionName='" + appVersionName + '\'' +
                ", deviceOS='" + deviceOS + '\'' +
                ", deviceType='" + deviceType + '\'' +
                '}';
    }
}
