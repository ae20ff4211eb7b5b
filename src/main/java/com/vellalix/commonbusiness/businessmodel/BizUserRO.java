/*
 * Holds the current business user's ids, city and region names, test flag, default delivery
 * address and verification-code state, all as public fields. The copy constructor takes a snapshot
 * of another instance, and toString prints every field for logging.
 */
package com.vellalix.commonbusiness.businessmodel;

import com.vellalix.common.rsbean.UserAddressVO;

public class BizUserRO {
    public String userId_v1;
    public String userId_v2;
    public String cityId;
    public String cityId_v1;
    public String province;
    public String city;
    public String county;
    public String cityName;
    public String bizUserClassId;
    public boolean testUser;
    public UserAddressVO defaultAddress;//默认地址（当前送货地址）
    public boolean sendVerificationCode = false;//等待手机验证码

    /**
     * Leaves every string and the address null and both booleans false until callers assign them.
     */
    public BizUserRO() {

    }

    /**
     * Copies all twelve fields one by one. defaultAddress is shared by reference, not cloned, so
     * edits to that address object show in both instances. A null argument throws
     * NullPointerException.
     */
    public BizUserRO(BizUserRO user) {
        this.userId_v1 = user.userId_v1;
        this.userId_v2 = user.userId_v2;
        this.cityId = user.cityId;
        this.cityId_v1 = user.cityId_v1;
        this.province = user.province;
        this.city = user.city;
        this.cityName = user.cityName;
        this.testUser = user.testUser;
        this.bizUserClassId = user.bizUserClassId;
        this.county = user.county;
        this.defaultAddress = user.defaultAddress;
        this.sendVerificationCode = user.sendVerificationCode;
    }

    @Override
    public String toString() {
        return "BizUserRO{" +
                "userId_v1='" + userId_v1 + '\'' +
                ", userId_v2='" + userId_v2 + '\'' +
                ", cityId='" + cityId + '\'' +
                ", cityId_v1='" + cityId_v1 + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", cityName='" + cityName + '\'' +
                ", bizUserClassId='" + bizUserClassId + '\'' +
                ", testUser=" + testUser +
                ", defaultAddress=" + defaultAddress +
                ", sendVerificationCode=" + sendVerificationCode +
                '}';
    }
}
