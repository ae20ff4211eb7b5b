/*
 * Response body with the business user's profile: ids, contact details, address parts, company,
 * identity documents and assigned salesperson. parseFromUserDetail builds one from a UserDetailVO
 * field by field, and toString prints the fields for logging. Gender keeps the codes noted on its
 * field.
 */
package com.vellalix.commonbusiness.businessmodel;

import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.rsbean.base.RSBase;

import java.io.Serializable;

public class RSBizUserDatail extends RSBase implements Serializable{
    public String userId_v1;
    public String userId_v2;
    public String mobileNo;
    public String name;
    public String birthday;
    public String province; //省份
    public String city; //城市
    public String county; //区
    public String detailAddress; //详细地址
    public String companyName; //公司（商号）名称
    public String gender;                 //1: 男，2: 女;null：未指定
    public String businessLicense;         //营业执照号码
    public String iDCardNo;              //身份证号
    public String idFrontImageFileUrl;   //身份证正面
    public String saleUserMobileNo; //所属业务员电话
    public String saleUserName; //所属业务员
    public String street;//街道
    public String businessLicenseUrl;//营业执照

    /**
     * Creates a new instance and copies sixteen getter values into it. userId_v1 and userId_v2 are
     * not set and stay null, and the inherited RSBase fields keep their defaults. A null user1
     * throws NullPointerException.
     */
    public static RSBizUserDatail parseFromUserDetail(UserDetailVO user1) {
        RSBizUserDatail userDetail = new RSBizUserDatail();
        userDetail.mobileNo = user1.getMobileNo();
        // The detail's userName goes into name; every other field keeps the same name on both
        // sides.
        userDetail.name = user1.getUserName();
        userDetail.birthday = user1.getBirthday();
        userDetail.province = user1.getProvince();
        userDetail.city = user1.getCity();
        userDetail.county = user1.getCounty();
        userDetail.detailAddress = user1.getDetailAddress();
        userDetail.companyName = user1.getCompanyName();
        userDetail.gender = user1.getGender();
        userDetail.businessLicense = user1.getBusinessLicense();
        userDetail.iDCardNo = user1.getiDCardNo();
        userDetail.idFrontImageFileUrl = user1.getIdFrontImageFileUrl();
        userDetail.saleUserMobileNo = user1.getSaleUserMobileNo();
        userDetail.saleUserName = user1.getSaleUserName();
        userDetail.street = user1.getStreet();
        userDetail.businessLicenseUrl = user1.getBusinessLicenseUrl();
        return userDetail;
    }

    @Override
    public String toString() {
        return "RSBizUserDatail{" +
                "userId_v1='" + userId_v1 + '\'' +
                ", userId_v2='" + userId_v2 + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", name='" + name + '\'' +
                ", birthday='" + birthday + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", county='" + county + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", companyName='" + companyName + '\'' +
                ", gender='" + gender + '\'' +
                ", businessLicense='" + businessLicense + '\'' +
                ", iDCardNo='" + iDCardNo + '\'' +
                ", idFrontImageFileUrl='" + idFrontImageFileUrl + '\'' +
                ", saleUserMobileNo='" + saleUserMobileNo + '\'' +
                ", saleUserName='" + saleUserName + '\'' +
                ", street='" + street + '\'' +
                '}';
    }
}
