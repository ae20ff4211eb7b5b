/*
 * Registration values are assembled through the nested Builder. Each Builder method stores one
 * value and returns the builder for chaining. build copies those values into a new Register
 * through the private constructor. registerSourceId and clientMac are not in the builder; they are
 * set on the built object through their own setters. Outside code can read back only the mobile
 * number, password and detail address.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

/**
 * 说明:新用户注册使用
 */

public class Register implements Serializable {
    private String city; //城市
    private String companyName;//公司名称
    private String county; //县区
    private String detailAddress; //详细地址
    private boolean fromLocation;//是否自动定位
    private String houseNumber; /*门牌号*/
    private double latitude; //纬度
    private String locationAddress;/*自动定位地址*/
    private double longitude;//经度
    private String mobileNo;//手机号
    private String password;/*密码*/
    private String province;
    private String street;
    private String userDisplayClass; /*用户类型*/
    private String userName;
    private String registerSourceId; //来源编码(选填)
    private String clientMac;//客户端Mac地址

    /**
     * Copies the fifteen builder fields. registerSourceId and clientMac have no builder
     * counterpart and stay null until their setters run.
     */
    private Register(Builder builder) {
        this.city = builder.city;
        this.companyName = builder.companyName;
        this.county = builder.county;
        this.detailAddress = builder.detailAddress;
        this.fromLocation = builder.fromLocation;
        this.houseNumber = builder.houseNumber;
        this.latitude = builder.latitude;
        this.locationAddress = builder.locationAddress;
        this.longitude = builder.longitude;
        this.mobileNo = builder.mobileNo;
        this.password = builder.password;
        this.province = builder.province;
        this.street = builder.street;
        this.userDisplayClass = builder.userDisplayClass;
        this.userName = builder.userName;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Called after build, because the builder has no matching method. Leaving it unset keeps null.
     */
    public void setRegisterSourceId(String registerSourceId) {
        this.registerSourceId = registerSourceId;
    }

    /**
     * Like registerSourceId, this is set on the built object, not through the builder.
     */
    public void setClientMac(String clientMac) {
        this.clientMac = clientMac;
    }

    /**
     * Prints the fifteen builder-supplied fields; registerSourceId and clientMac are not included.
     */
    @Override
    public String toString() {
        return "Register{" +
                "city='" + city + '\'' +
                ", companyName='" + companyName + '\'' +
                ", county='" + county + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", fromLocation=" + fromLocation +
                ", houseNumber='" + houseNumber + '\'' +
                ", latitude=" + latitude +
                ", locationAddress='" + locationAddress + '\'' +
                ", longitude=" + longitude +
                ", mobileNo='" + mobileNo + '\'' +
                ", password='" + password + '\'' +
                ", province='" + province + '\'' +
                ", street='" + street + '\'' +
                ", userDisplayClass='" + userDisplayClass + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    /**
     * Each method overwrites the previous value, so calling one twice keeps the last. Fields never
     * set stay null, false or 0.0 and are copied that way. One builder can call build repeatedly;
     * each call gives a separate Register holding the values at that moment.
     */
    public static final class Builder {
        private String city;
        private String companyName;
        private String county;
        private String detailAddress;
        private boolean fromLocation;
        private String houseNumber;
        private double latitude;
        private String locationAddress;
        private double longitude;
        private String mobileNo;
        private String password;
        private String province;
        private String street;
        private String userDisplayClass;
        private String userName;

        public Builder() {
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder companyName(String val) {
            companyName = val;
            return this;
        }

        public Builder county(String val) {
            county = val;
            return this;
        }

        public Builder detailAddress(String val) {
            detailAddress = val;
            return this;
        }

        /**
         * Not calling this leaves fromLocation false in the built object.
         */
        public Builder fromLocation(boolean val) {
            fromLocation = val;
            return this;
        }

        public Builder houseNumber(String val) {
            houseNumber = val;
            return this;
        }

        /**
         * If latitude or longitude is never set, it stays 0.0 and is copied as that value.
         */
        public Builder latitude(double val) {
            latitude = val;
            return this;
        }

        public Builder locationAddress(String val) {
            locationAddress = val;
            return this;
        }

        public Builder longitude(double val) {
            longitude = val;
            return this;
        }

        public Builder mobileNo(String val) {
            mobileNo = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public Builder province(String val) {
            province = val;
            return this;
        }

        public Builder street(String val) {
            street = val;
            return this;
        }

        public Builder userDisplayClass(String val) {
            userDisplayClass = val;
            return this;
        }

        public Builder userName(String val) {
            userName = val;
            return this;
        }

        /**
         * Values are copied into the new object, so later builder calls do not change a Register
         * already built.
         */
        public Register build() {
            return new Register(this);
        }
    }
}
