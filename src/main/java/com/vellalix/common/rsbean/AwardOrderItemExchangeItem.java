/*
 * A Serializable record of one exchanged item inside an AwardOrderItem: what was exchanged, how
 * many, its state, images, remark and unit, plus the bonus and cash amounts involved. Its only
 * method is toString, which prints every field; AwardOrderItem.toString prints its exchangeItems
 * list through it.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.List;

/**
 * 奖券详情 兑换商品详情
 */

public class AwardOrderItemExchangeItem implements Serializable {
    public String exchangeContent;
    public int exchangeCount;
    public double bonusAmount;
    public int state;
    public List<String> imageUrls;
    public String remark;
    public String unit;


    public int awardType;

    /**
     * 参与兑奖的现金金额
     */
    public double cashAmount;

    public String exchangeId;

    @Override
    public String toString() {
        return "AwardOrderItemExchangeItem{" +
            "awardType=" + awardType +
            ", bonusAmount=" + bonusAmount +
            ", cashAmount=" + cashAmount +
            ", exchangeContent='" + exchangeContent + '\'' +
            ", exchangeCount=" + exchangeCount +
            ", exchangeId='" + exchangeId + '\'' +
            ", imageUrls=" + imageUrls +
            ", remark='" + remark + '\'' +
            ", state=" + state +
            ", unit='" + unit + '\'' +
            '}';
    }
}
