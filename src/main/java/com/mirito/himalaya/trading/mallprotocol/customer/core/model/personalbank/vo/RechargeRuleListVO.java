/*
 * Describes one recharge option listed by PersonalBankService.getRechargeRules, pairing the amount
 * credited with the amount payable for it. Both amounts are exact BigDecimal values, and every
 * field is null until set.
 */
package com.mirito.himalaya.trading.mallprotocol.customer.core.model.personalbank.vo;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 充值规则表
 */
public class RechargeRuleListVO implements Serializable {

    /**
     * 充值规则唯一标识
     */
    private String ruleId;

    /**
     * 充值金额
     */
    private BigDecimal rechargeAmount;

    /**
     * 应付金额
     */
    private BigDecimal payableAmount;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public BigDecimal getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(BigDecimal rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    /**
     * Nothing here ties the payable amount to the recharge amount, so each is set independently.
     */
    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

}
