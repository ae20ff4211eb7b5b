/*
 * A Serializable record of one award entry in an award order, holding ticket counts, an audit
 * remark, a bonus amount and its AwardOrderItemExchangeItem list. toString prints every field for
 * logging, and isBonusShow is true only for a bonusAmount above zero, so 0 or a negative amount
 * hides the bonus.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.List;

/**
 * 兑奖详情
 */

public class AwardOrderItem implements Serializable {

    public String auditRemark;
    public String awardName;
    public int awardNum;//参与兑奖奖券数量
    public int canAwardNum;//可兑奖券数量
    public String itemId;
    public double bonusAmount;
    public List<AwardOrderItemExchangeItem> exchangeItems;

    @Override
    public String toString() {
        return "AwardOrderItem{" +
            "itemId='" + itemId + '\'' +
            ", awardName='" + awardName + '\'' +
            ", awardNum=" + awardNum +
            ", canAwardNum=" + canAwardNum +
            ", bonusAmount=" + bonusAmount +
            ", auditRemark='" + auditRemark + '\'' +
            ", exchangeItems=" + exchangeItems +
            '}';
    }

    public boolean isBonusShow() {
        return bonusAmount > 0;
    }

}
