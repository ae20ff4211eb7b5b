/*
 * Adds the mobile number and password used to sign in to a BizUserRO. The constructor copies the
 * base fields through BizUserRO's copy constructor, and refreshUserRO can later overwrite six of
 * them from a newer BizUserRO.
 */
package com.vellalix.commonbusiness.businessmodel;

public class UserLoginInfo extends BizUserRO {
    public String mobile;
    public String pwd;

    public UserLoginInfo(String mobile, String pwd, BizUserRO bizUserRO) {
        super(bizUserRO);
        this.mobile = mobile;
        this.pwd = pwd;
    }

    public void refreshUserRO(BizUserRO bizUserRO) {
        // A null argument changes nothing, and BizUserRO fields other than these six keep their
        // old values.
        if (bizUserRO != null) {
            this.userId_v1 = bizUserRO.userId_v1;
            this.userId_v2 = bizUserRO.userId_v2;
            this.province = bizUserRO.province;
            this.city = bizUserRO.city;
            this.county = bizUserRO.county;
            this.cityId = bizUserRO.cityId;
        }
    }

    @Override
    public String toString() {
        return "UserLoginInfo{" +
                "mobile='" + mobile + '\'' +
                ", pwd='" + pwd + '\'' +
                "} " + super.toString();
    }

    /**
     * Same as toString but without pwd, giving text that does not contain the password.
     */
    public String getString() {
        return "UserLoginInfo{" +
                "mobile='" + mobile + '\'' +
                "} " + super.toString();
    }
}
