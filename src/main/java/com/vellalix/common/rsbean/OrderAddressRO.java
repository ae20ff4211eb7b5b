/*
 * Carries a delivery address as public strings. It is filled either field by field or from a
 * UserAddressVO through the copying constructor, and toString lists every field.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class OrderAddressRO implements Serializable{
    public String addressId;
    public String contact;
    public String mobileNo;
    public String zipCode;
    public String province;
    public String city;
    public String county;
    public String detailAddress;
    public String street;

    public OrderAddressRO(){

    }

    /**
     * Copies every address field from userAddressVO except zipCode, which is always set to the
     * empty string. userAddressVO must not be null.
     */
    public OrderAddressRO(UserAddressVO userAddressVO){
        this.addressId = userAddressVO.addressId;
        this.contact = userAddressVO.contact;
        this.mobileNo = userAddressVO.mobileNo;
        this.zipCode = "";
        this.province = userAddressVO.province;
        this.city = userAddressVO.city;
        this.county = userAddressVO.county;
        this.detailAddress = userAddressVO.detailAddress;
        this.street = userAddressVO.street;
    }


    @Override
    public String toString() {
        return "OrderAddressRO{" +
                "addressId='" + addressId + '\'' +
                ", contact='" + contact + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", zipCode='" + zipCode + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", street='" + street + '\'' +
                '}';
    }

    public static OrderAddressRO parse(UserAddressVO userAddressVO){
        OrderAddressRO orderAddressVO = new OrderAddressRO();
        return orderAddressVO;
    }
}
