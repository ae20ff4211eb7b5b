/*
 * Holds a user's profile in private fields exposed through plain getters and setters: identity and
 * contact data, address parts, business licence, sales and area-manager contacts, push settings
 * and account flags. Beyond the accessors, it maps a shop-type label to a numeric class code and
 * turns the stored birthday text into epoch milliseconds. The birthday path starts at
 * birthStrConvertNumber, which returns 0 for an empty birthday and otherwise passes the text to
 * getString2Date for parsing as yyyy-MM-dd. No accessor validates or copies its value.
 */
package com.vellalix.common.rsbean;

import android.text.TextUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class UserDetailVO implements Serializable {

    private String addressId;
    private String areaManagerMobileNo;
    private String areaManagerName;
    private String birthday;
    private String businessLicense;
    private String businessLicenseUrl;
    private String city;
    private String companyName;
    private boolean contractUser;
    private String county;
    private String detailAddress;
    private String email;
    private String gender;
    private String idcardNo;
    private String idFrontImageFileUrl;
    private String mobileNo;
    private String province;
    private String pushId;
    /**
     * getPushTags and setPushTags pass this list by reference, so a caller's later changes to it
     * show up in this object.
     */
    private ArrayList<String>pushTags;
    private String saleUserMobileNo;
    private String saleUserName;
    private String street;
    /**
     * Stored as an int, separate from userDisplayClassName; nothing here keeps the id and the name
     * in step.
     */
    private int userDisplayClassId;
    private String userDisplayClassName;
    private String userId;
    private String cityId;
    private String userName;
    private boolean showContract;
    private String jiupiCity;
    private int state;
    private boolean testUser;
    private String auditRejectionReason;
    private int appTest;

    public int getUserDisplayClassId() {
        return userDisplayClassId;
    }

    public void setUserDisplayClassId(int userDisplayClassId) {
        this.userDisplayClassId = userDisplayClassId;
    }

    public String getUserDisplayClassName() {
        return userDisplayClassName;
    }

    public void setUserDisplayClassName(String userDisplayClassName) {
        this.userDisplayClassName = userDisplayClassName;
    }

    public String getAreaManagerMobileNo() {
        return areaManagerMobileNo;
    }

    public void setAreaManagerMobileNo(String areaManagerMobileNo) {
        this.areaManagerMobileNo = areaManagerMobileNo;
    }

    public String getAreaManagerName() {
        return areaManagerName;
    }

    public void setAreaManagerName(String areaManagerName) {
        this.areaManagerName = areaManagerName;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getBusinessLicense() {
        return businessLicense;
    }

    public void setBusinessLicense(String businessLicense) {
        this.businessLicense = businessLicense;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * This accessor pair and getIdcardNo/setIdcardNo below read and write the same idcardNo field,
     * so a value set through either pair is seen by both.
     */
    public String getiDCardNo() {
        return idcardNo;
    }

    public void setiDCardNo(String iDCardNo) {
        this.idcardNo = iDCardNo;
    }

    public String getIdFrontImageFileUrl() {
        return idFrontImageFileUrl;
    }

    public void setIdFrontImageFileUrl(String idFrontImageFileUrl) {
        this.idFrontImageFileUrl = idFrontImageFileUrl;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getSaleUserMobileNo() {
        return saleUserMobileNo;
    }

    public void setSaleUserMobileNo(String saleUserMobileNo) {
        this.saleUserMobileNo = saleUserMobileNo;
    }

    public String getSaleUserName() {
        return saleUserName;
    }

    public void setSaleUserName(String saleUserName) {
        this.saleUserName = saleUserName;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public boolean isContractUser() {
        return contractUser;
    }

    public void setContractUser(boolean contractUser) {
        this.contractUser = contractUser;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getJiupiCity() {
        return jiupiCity;
    }

    public void setJiupiCity(String jiupiCity) {
        this.jiupiCity = jiupiCity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public boolean isTestUser() {
        return testUser;
    }

    public void setTestUser(boolean testUser) {
        this.testUser = testUser;
    }

    public ArrayList<String> getPushTags() {
        return pushTags;
    }

    public void setPushTags(ArrayList<String> pushTags) {
        this.pushTags = pushTags;
    }

    public boolean isShowContract() {
        return showContract;
    }

    public String getIdcardNo() {
        return idcardNo;
    }

    public void setIdcardNo(String idcardNo) {
        this.idcardNo = idcardNo;
    }

    public int getAppTest() {
        return appTest;
    }

    public void setAppTest(int appTest) {
        this.appTest = appTest;
    }

    public void setShowContract(boolean showContract) {
        this.showContract = showContract;
    }

    public String getAuditRejectionReason() {
        return auditRejectionReason;
    }

    public void setAuditRejectionReason(String auditRejectionReason) {
        this.auditRejectionReason = auditRejectionReason;
    }

    /**
     * 1餐饮店  2便利店
     * 通过用户类型，获取对应的类型id
     *
     * @param userType
     * @return
     */
    public int getUserClassType(String userType) {
        // Uses only its argument, not any field of this object. "餐饮店" maps to 1, "便利店" to 2, and
        // anything else, including null, maps to 0, because equals is called on the literal.
        int classType;
        if ("餐饮店".equals(userType)) {
            classType = 1;
        } else if ("便利店".equals(userType)) {
            classType = 2;
        } else {//其它，未知类型
            classType = 0;
        }
        return classType;
    }

    /**
     * 获取用户生日
     *
     * @return
     */
    public long birthStrConvertNumber() {
        long mTime = 0;
        // TextUtils.isEmpty holds for both null and zero length, so either one gives 0 without
        // parsing.
        if (TextUtils.isEmpty(birthday)) return mTime;
        return getString2Date(birthday);
    }


    //处理时间的转换
    public long getString2Date(String d) {
        // A new formatter is made on every call, so no SimpleDateFormat instance is shared between
        // calls or threads. Parsing uses the default locale and time zone, so "1990-01-15" becomes
        // local midnight of that day, and the same text gives different millisecond values on
        // devices in different zones.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // Fallback value: if parsing fails, 0 is returned, the same as for an empty birthday.
        Date date = new Date(0);
        try {
            // The formatter is lenient by default and parses from the start of the text. As a
            // result "1990-13-01" rolls over to 1991-01-01, and trailing text after a valid date
            // is ignored.
            date =  sdf.parse(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Milliseconds since the epoch. This is 0 both for the fallback and for a date that parses
        // to exactly the epoch instant in UTC.
        return date.getTime();
    }



    @Override
    public String toString() {
        return "UserDetailVO{" +
                "addressId='" + addressId + '\'' +
                ", areaManagerMobileNo='" + areaManagerMobileNo + '\'' +
                ", areaManagerName='" + areaManagerName + '\'' +
                ", birthday='" + birthday + '\'' +
                ", businessLicense='" + businessLicense + '\'' +
                ", businessLicenseUrl='" + businessLicenseUrl + '\'' +
                ", city='" + city + '\'' +
                ", companyName='" + companyName + '\'' +
                ", contractUser=" + contractUser +
                ", county='" + county + '\'' +
                ", detailAddress='" + detailAddress + '\'' +
                ", email='" + email + '\'' +
                ", gender='" + gender + '\'' +
                ", idcardNo='" + idcardNo + '\'' +
                ", idFrontImageFileUrl='" + idFrontImageFileUrl + '\'' +
                ", mobileNo='" + mobileNo + '\'' +
                ", province='" + province + '\'' +
                ", pushId='" + pushId + '\'' +
                ", pushTags=" + pushTags +
                ", saleUserMobileNo='" + saleUserMobileNo + '\'' +
                ", saleUserName='" + saleUserName + '\'' +
                ", street='" + street + '\'' +
                ", userDisplayClassId=" + userDisplayClassId +
                ", userDisplayClassName='" + userDisplayClassName + '\'' +
                ", userId='" + userId + '\'' +
                ", cityId='" + cityId + '\'' +
                ", userName='" + userName + '\'' +
                ", showContract=" + showContract +
                ", jiupiCity='" + jiupiCity + '\'' +
                ", state=" + state +
                ", testUser=" + testUser +
                ", auditRejectionReason='" + auditRejectionReason + '\'' +
                ", appTest=" + appTest +
                '}';
    }
}
