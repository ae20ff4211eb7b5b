/*
 * Identity authentication request. It holds the device type, user and city ids, real name,
 * identity card number, the URLs of the card images, and two first-time flags: a String and a
 * boolean. It does not extend RQBase; the constructor itself fills userId and cityId from the user
 * detail returned by SPStorage.getUserDetail.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.tools.SPStorage;

import java.io.Serializable;

public class RQAddUserAuthen implements Serializable {
    /**
     * 设备类型(1 Android)
     */
    public String deviceType = "1";

    /**
     * 用户ID
     */
    public String userId;

    /**
     * 用户所在城市ID
     */
    public String cityId;

    /**
     * 用户真实姓名
     */
    public String trueName;

    /**
     * 身份证号码
     */
    public String idCardNO;

    /**
     * 是否首次//L/SC/GZ认证
     */
    public String isFirst;

    /**
     * 身份证后面的oss地址
     */
    public String idCardBackUrl;

    /**
     * 用户身份证oss地址
     */
    public String idCardFrontUrl;

    /**
     * 是否首次认证
     */
    public boolean firstAuth;

    /**
     * If SPStorage.getUserDetail returns null, userId and cityId stay null. deviceType already
     * holds 1 from its initializer. The name, card and image fields are always left for the
     * caller.
     */
    public RQAddUserAuthen(Context context) {
        UserDetailVO userDetail = SPStorage.getUserDetail(context);
        if (userDetail != null) {
            this.userId = userDetail.getUserId();
            this.cityId = userDetail.getCityId();
        }
    }

    @Override
    public String toString() {
        return "RQAddUserAuthen{" +
                "deviceType='" + deviceType + '\'' +
                ", userId='" + userId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", trueName='" + trueName + '\'' +
                ", idCardNO='" + idCardNO + '\'' +
                ", isFirst='" + isFirst + '\'' +
                ", idCardBackUrl='" + idCardBackUrl + '\'' +
                ", idCardFrontUrl='" + idCardFrontUrl + '\'' +
                ", firstAuth=" + firstAuth +
                '}';
    }
}
