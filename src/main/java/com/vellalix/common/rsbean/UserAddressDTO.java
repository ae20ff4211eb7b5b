/*
 * Carries an address as a serializable payload, built in three ways: a constructor that sets only
 * addressId and correctType, a constructor that merges a map location fix with an existing
 * UserAddressVO, and a fluent Builder whose build() copies each builder field into a new instance.
 * All fields are public and mutable, so any holder can change them after construction. The
 * location path marks the result as location-sourced and keeps the prior address id apart from
 * addressId.
 */
package com.vellalix.common.rsbean;

import com.amap.api.location.AMapLocation;

import java.io.Serializable;

public class UserAddressDTO implements Serializable{
    public String addressId;
    public String city;
    public String contact;
    public String county;
    public boolean defaultAddress;
    public String detailAddress;
    public boolean fromLocation;
    public String houseNumber;
    public double latitude;
    public String locationAddress;
    public double longitude;
    public String mobileNo;
    public String province;
    public String street;
    public String streetId;
    public String telephone;
    public String zipCode;
    /**
     * Set only by the AMapLocation constructor; neither the id constructor nor the Builder assigns
     * it, so it is null in those instances.
     */
    public String sourceAddressId;
    public boolean canDelete;//地址是否能被删除
    public int correctType;//地址更正类型

    /**
     * 地址ID，地址更正类型
     * @param addressId
     * @param correctType
     */
    public UserAddressDTO(String addressId,int correctType){
        // Every other field keeps its Java default: null strings, false flags and 0.0 coordinates.
        this.addressId = addressId;
        this.correctType = correctType;
    }

    /**
     * Mixes two sources: contact, mobileNo and the province, city and county names come from
     * userAddressVO, while detailAddress (the POI name), street and coordinates come from the
     * location fix. Both arguments must be non-null, since members of each are read directly.
     * Example: a VO with province "P" and a fix whose POI is "Park Gate" gives province "P" and
     * detailAddress "Park Gate".
     */
    public UserAddressDTO(AMapLocation aMapLocation, UserAddressVO userAddressVO) {
        this.contact = userAddressVO.contact;
        this.province = userAddressVO.province;
        this.city = userAddressVO.city;
        this.county = userAddressVO.county;
        this.detailAddress = aMapLocation.getPoiName();
        // telephone becomes an empty string rather than null, while addressId, houseNumber,
        // streetId, zipCode and locationAddress are left null.
        this.telephone = "";
        this.mobileNo = userAddressVO.mobileNo;
        this.street = aMapLocation.getStreet();
        this.latitude = aMapLocation.getLatitude();
        this.longitude = aMapLocation.getLongitude();
        // The VO's addressId goes into sourceAddressId below, not into addressId, so the new DTO
        // carries no addressId of its own.
        this.fromLocation = true;
        this.sourceAddressId = userAddressVO.addressId;
    }

    /**
     * Reached only through Builder.build(). Each builder field is copied one to one, and
     * sourceAddressId has no builder counterpart.
     */
    private UserAddressDTO(Builder builder) {
        addressId = builder.addressId;
        city = builder.city;
        contact = builder.contact;
        county = builder.county;
        defaultAddress = builder.defaultAddress;
        detailAddress = builder.detailAddress;
        fromLocation = builder.fromLocation;
        houseNumber = builder.houseNumber;
        latitude = builder.latitude;
        locationAddress = builder.locationAddress;
        longitude = builder.longitude;
        mobileNo = builder.mobileNo;
        province = builder.province;
        street = builder.street;
        streetId = builder.streetId;
        telephone = builder.telephone;
        zipCode = builder.zipCode;
        canDelete = builder.canDelete;
        correctType = builder.correctType;
    }




    @Override
    public String toString() {
        // Prints addressId through zipCode; sourceAddressId, canDelete and correctType are not
        // included in the output.
        return "UserAddressDTO{" +
                "addressId='" + addressId + '\'' +
                ", city='" + city + '\'' +
                ", contact='" + contact + '\'' +
                ", county='" + county + '\'' +
                ", defaultAddress=" + defaultAddress +
                ", detailAddress='" + detailAddress + '\'' +
                ", fromLocation=" + fromLocation +
                ", houseNumber='" + houseNumber + '\'' +
                ", latitude=" + latitude +
                ", locationAddress='" + locationAddress + '\'' +
                ", longitude=" + longitude +
                ", mobileNo='" + mobileNo + '\'' +
                ", province='" + province + '\'' +
                ", street='" + street + '\'' +
                ", streetId='" + streetId + '\'' +
                ", telephone='" + telephone + '\'' +
                ", zipCode='" + zipCode + '\'' +
                '}';
    }

    /**
     * Each setter stores its argument and returns the same builder, so calls chain in any order. A
     * field that is never set keeps its Java default. A builder can be reused, and every build()
     * call creates a new DTO from the builder's current values.
     */
    public static final class Builder {
        private String addressId;
        private String city;
        private String contact;
        private String county;
        private boolean defaultAddress;
        private String detailAddress;
        private boolean fromLocation;
        private String houseNumber;
        private double latitude;
        private String locationAddress;
        private double longitude;
        private String mobileNo;
        private String province;
        private String street;
        private String streetId;
        private String telephone;
        private String zipCode;
        private boolean canDelete;
        private int correctType;

        public Builder() {
        }

        public Builder addressId(String addressId) {
            this.addressId = addressId;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder contact(String contact) {
            this.contact = contact;
            return this;
        }

        public Builder county(String county) {
            this.county = county;
            return this;
        }

        public Builder defaultAddress(boolean defaultAddress) {
            this.defaultAddress = defaultAddress;
            return this;
        }

        public Builder detailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
            return this;
        }

        public Builder fromLocation(boolean fromLocation) {
            this.fromLocation = fromLocation;
            return this;
        }

        public Builder houseNumber(String houseNumber) {
            this.houseNumber = houseNumber;
            return this;
        }

        public Builder latitude(double latitude) {
            this.latitude = latitude;
            return this;
        }

        public Builder locationAddress(String locationAddress) {
            this.locationAddress = locationAddress;
            return this;
        }

        public Builder longitude(double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder mobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
            return this;
        }

        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder street(String street) {
            this.street = street;
            return this;
        }

        public Builder streetId(String streetId) {
            this.streetId = streetId;
            return this;
        }

        public Builder telephone(String telephone) {
            this.telephone = telephone;
            return this;
        }

        public Builder zipCode(String zipCode) {
            this.zipCode = zipCode;
            return this;
        }

        public Builder canDelete(boolean canDelete) {
            this.canDelete = canDelete;
            return this;
        }

        public Builder correctType(int correctType) {
            this.correctType = correctType;
            return this;
        }

        public UserAddressDTO build() {
            return new UserAddressDTO(this);
        }
    }
}
