/*
 * Carries the input for starting a personal account recharge, as taken by
 * PersonalBankService.startRecharge: the chosen recharge rule, the pay password, the bank card and
 * the client's device details. It is a mutable bean with a default constructor and no checks of
 * its own, so every field stays null until a setter fills it.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.dto;

import java.io.Serializable;

/**
 * 个人账户充值
 */
public class AccountRechargeDTO implements Serializable {

    /**
     * 充值规则
     */
    private String rechargeRuleId;

    /**
     * 设备指纹，包含SDK版本号等信息
     */
    private String sDKVersion;

    /**
     * 账户支付密码
     */
    private String password;

    /**
     * 银行卡id
     */
    private Integer bankCardId;
    /**
     * 账号名称（可以为空）
     */
    private String acctName;

    /**
     * 银行卡号
     */
    private String cardNo;
    /**
     * 银行编码
     */
    private String bankCode;
    /**
     * 身份证号（可以为空）
     */
    private String iDNo;

    /**
     * 用户ip地址
     */
    private String clientIP;

    /**
     * 用户agent描述
     */
    private String clientDesc;

    /**
     * 用户网卡地址
     */
    private String clientMac;

    public String getRechargeRuleId() {
        return rechargeRuleId;
    }

    public void setRechargeRuleId(String rechargeRuleId) {
        this.rechargeRuleId = rechargeRuleId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Because the getter name begins with two capitals, JavaBeans introspection names this
     * property SDKVersion rather than the field name sDKVersion, so tools that bind through
     * getters and setters use the SDKVersion key.
     */
    public String getSDKVersion() {
        return sDKVersion;
    }

    public void setSDKVersion(String sDKVersion) {
        this.sDKVersion = sDKVersion;
    }

    /**
     * The card id is a boxed Integer, so an unset card reads as null rather than zero, and
     * unboxing it without a check throws.
     */
    public Integer getBankCardId() {
        return bankCardId;
    }

    public void setBankCardId(Integer bankCardId) {
        this.bankCardId = bankCardId;
    }

    public String getAcctName() {
        return acctName;
    }

    public void setAcctName(String acctName) {
        this.acctName = acctName;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    /**
     * As with SDKVersion, the bean property derived from this getter is IDNo, while the field
     * itself is named iDNo.
     */
    public String getIDNo() {
        return iDNo;
    }

    public void setIDNo(String iDNo) {
        this.iDNo = iDNo;
    }

    public String getClientIP() {
        return clientIP;
    }

    public void setClientIP(String clientIP) {
        this.clientIP = clientIP;
    }

    public String getClientDesc() {
        return clientDesc;
    }

    public void setClientDesc(String clientDesc) {
        this.clientDesc = clientDesc;
    }

    public String getClientMac() {
        return clientMac;
    }

    public void setClientMac(String clientMac) {
        this.clientMac = clientMac;
    }
}
