/*
 * Bundles the profile fields a user edits (birthday, name, company, licence data, gender and
 * address parts) and builds them through the nested Builder. Each Builder setter stores one value
 * and returns the same Builder so calls can be chained, and build copies all stored values into a
 * new object through the private constructor. Fields that were never set stay null, and birthday
 * stays 0. Because the constructor is private, code outside this class can only create an instance
 * through Builder.build.
 */
package com.vellalix.commonbusiness.businessmodel;

import java.io.Serializable;

public class UpdateUserInfo implements Serializable{
    /**
     * A long with no unit given here; it stays 0 unless the builder's birthday setter is called.
     */
    public long birthday;
    public String businessLicense;
    public String city;
    public String companyName;
    public String county;
    public String detailAddress;
    public String gender;
    public String province;
    public String street;
    public String userDisplayClassId;
    public String userName;
    public String licenseImgUrl;

    /**
     * Copies all twelve builder fields one to one, so later setter calls on the same Builder do
     * not change an object that was already built.
     */
    private UpdateUserInfo(Builder builder) {
        birthday = builder.birthday;
        businessLicense = builder.businessLicense;
        city = builder.city;
        companyName = builder.companyName;
        county = builder.county;
        detailAddress = builder.detailAddress;
        gender = builder.gender;
        province = builder.province;
        street = builder.street;
        userDisplayClassId = builder.userDisplayClassId;
        userName = builder.userName;
        licenseImgUrl =  builder.licenseImgUrl;
    }

    /**
     * Mutable staging object: one Builder can produce several objects, and each one captures the
     * values set before its build call.
     */
    public static final class Builder {
        private long birthday;
        private String businessLicense;
        private String city;
        private String companyName;
        private String county;
        private String detailAddress;
        private String gender;
        private String province;
        private String street;
        private String userDisplayClassId;
        private String userName;
        private String licenseImgUrl;

        public Builder() {
        }

        /**
         * Each setter overwrites its field, so the last call wins: city("A").city("B") yields city
         * B.
         */
        public Builder birthday(long val) {
            birthday = val;
            return this;
        }

        public Builder licenseImgUrl(String val) {
            licenseImgUrl = val;
            return this;
        }

        public Builder businessLicense(String val) {
            businessLicense = val;
            return this;
        }

        public Builder city(String val) {
            city = val;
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

        public Builder gender(String val) {
            gender = val;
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

        public Builder userDisplayClassId(String val) {
            userDisplayClassId = val;
            return this;
        }

        public Builder userName(String val) {
            userName = val;
            return this;
        }

        /**
         * Makes a new object on every call and checks no field, so a Builder with nothing set
         * yields all nulls and birthday 0.
         */
        public UpdateUserInfo build() {
            return new UpdateUserInfo(this);
        }
    }

    @Override
    public String toString() {
        // birthday is wrapped in quotes here even though it is a number.
        return "UpdateUserInfo{" +
                "birthday='" + birthday + '\'' +
                ", businessLicense='" + businessLicense + '\'' +
                ", city='" + city + '\'' +
                ", companyName='" + companyName + '\'' +
                ", county='" + county + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", gender='" + gender + '\'' +
                ", province='" + province + '\'' +
                ", street='" + street + '\'' +
                ", userDisplayClassId='" + userDisplayClassId + '\'' +
                ", userName='" + userName + '\'' +
                ", licenseImgUrl='" + licenseImgUrl + '\'' +
                '}';
    }
}
