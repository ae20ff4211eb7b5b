/*
 * Serializable ad-slot request value: the constructor sets only bannerPosition, and specialAreaId
 * stays null until assigned, which toString shows as null.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

/**
 * 广告位请求参数
 */
public class UserInfoAdVO implements Serializable {

    public int bannerPosition;
    // 特殊的广告 位置ID
    public String specialAreaId;

    public UserInfoAdVO(int bannerPosition) {
        this.bannerPosition = bannerPosition;
    }

    @Override
    public String toString() {
        return "UserInfoAdVO{" +
                "bannerPosition=" + bannerPosition +
                ", specialAreaId='" + specialAreaId + '\'' +
                '}';
    }
}
