/*
 * Serializable recharge rule pairing a payable amount with a recharge amount and identified by
 * ruleId. Equality and hashing use ruleId alone, so two rules with the same id match whatever
 * their amounts or isSelect flag.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.math.BigDecimal;

public class RechargeRuleVO implements Serializable {
    public BigDecimal payableAmount;
    public BigDecimal rechargeAmount;
    public String ruleId;
    public boolean isSelect = false;

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        RechargeRuleVO that = (RechargeRuleVO) o;

        // Two rules whose ids are both null count as equal, which matches hashCode returning 0 for
        // a null id.
        return ruleId == null ? that.ruleId == null : ruleId.equals(that.ruleId);

    }

    @Override
    public int hashCode() {
        return ruleId != null ? ruleId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "RechargeRuleVO{" +
                "payableAmount=" + payableAmount +
                ", rechargeAmount=" + rechargeAmount +
                ", ruleId='" + ruleId + '\'' +
                '}';
    }
}
