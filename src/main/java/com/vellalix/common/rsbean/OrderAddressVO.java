/*
 * Holds the address attached to an order as public strings: region levels, detail address, contact
 * name, mobile number and street. toString prints all eight fields.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class OrderAddressVO implements Serializable{
    /**
     * 订单号地址ID
     */
    public String addressId;

    /**县级*/
    public String county;

    /**省份*/
    public String province;

    /**城市*/
    public String city;

    /**
     * 详细地址
     */
    public String detailAddress;

    /**
     * 联系人
     */
    public String contact;
    /**
     * 手机号码
     */
    public String mobileNo;

    public String street;


    @Override
    public String toString() {
        return "OrderAddressVO{" +
                "addressId='" + addressId + '\'' +
                ", cityContacts='" + city + '\'' +
                ", contacts='" + contact + '\'' +
                ", county='" + county + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", province='" + province + '\'' +
                ", street='" + street + '\'' +
                '}';
    }
}
