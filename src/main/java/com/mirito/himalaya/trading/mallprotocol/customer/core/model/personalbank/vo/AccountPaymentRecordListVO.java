/*
 * Holds one row of a personal account's balance change history, the element type of the page that
 * PersonalBankService.getPaymentRecords returns. It is a plain serializable bean whose amounts are
 * BigDecimal, so money keeps exact decimal values, and every field is null until set.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 个人账户余额变化明细视图对象
 */
public class AccountPaymentRecordListVO implements Serializable {

    /**
     * 流水编号
     */
    private String recordId;

    /**
     * 流水单号
     */
    private String recordNo;

    /**
     * 变动金额
     */
    private BigDecimal changeAmount;

    /**
     * 变动后剩余金额
     */
    private BigDecimal surplusAmount;

    /**
     * 账户变化类型
     */
    private Integer accountChangeType;

    /**
     * 记录创建时间
     */
    private String paymentTime;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getRecordNo() {
        return recordNo;
    }

    public void setRecordNo(String recordNo) {
        this.recordNo = recordNo;
    }

    public BigDecimal getChangeAmount() {
        return changeAmount;
    }

    public void setChangeAmount(BigDecimal changeAmount) {
        this.changeAmount = changeAmount;
    }

    public BigDecimal getSurplusAmount() {
        return surplusAmount;
    }

    public void setSurplusAmount(BigDecimal surplusAmount) {
        this.surplusAmount = surplusAmount;
    }

    /**
     * The change type is a boxed Integer code, so it is null when unset and unboxing it without a
     * check would throw.
     */
    public Integer getAccountChangeType() {
        return accountChangeType;
    }

    public void setAccountChangeType(Integer accountChangeType) {
        this.accountChangeType = accountChangeType;
    }

    /**
     * The payment time is kept as a String, so its format is whatever the producer writes; nothing
     * here parses or checks it.
     */
    public String getPaymentTime() {
        return paymentTime;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

}
