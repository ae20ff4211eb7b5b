/*
 * Serializable request for a balance operation. It carries bank card and account holder details,
 * an identity number, a payment password, a recharge rule id and client device details:
 * description, IP, MAC and SDK version.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class BalanceVO implements Serializable {

    /**
     * 账户名称
     */
    public String acctName;

    /**
     * 银行卡id
     */
    public String bankCardId;

    /**
     * 银行卡对应银行
     */
    public String bankCode;

    /**
     * 银行卡号
     */
    public String cardNo;

    /**
     * 设备描述
     */
    public String clientDesc;

    /**
     * 设备IP
     */
    public String clientIP;

    /**
     * 设备mac
     */
    public String clientMac;

    /**
     * 身份证号
     */
    public String iDNo;

    /**
     * 支付密码
     */
    public String password;

    /**
     * 充值规则ID
     */
    public String rechargeRuleId;

    /**
     * 设备版本
     */
    public String sDKVersion;

    /**
     * Prints all eleven fields in declaration order, each string inside single quotes. Null fields
     * appear as null.
     */
    @Override
    public String toString() {
        return "BalanceVO{" +
                "acctName='" + acctName + '\'' +
                ", bankCardId='" + bankCardId + '\'' +
                ", bankCode='" + bankCode + '\'' +
                ", cardNo='" + cardNo + '\'' +
                ", clientDesc='" + clientDesc + '\'' +
                ", clientIP='" + clientIP + '\'' +
                ", clientMac='" + clientMac + '\'' +
                ", iDNo='" + iDNo + '\'' +
                ", password='" + password + '\'' +
                ", rechargeRuleId='" + rechargeRuleId + '\'' +
                ", sDKVersion='" + sDKVersion + '\'' +
                '}';
    }
}
