/*
 * AwardOrder extended with an address, a total bonus amount and rejection images. Its two checks
 * read the inherited stateValue, so details built by parse answer them from the copied state.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.util.List;

public class AwardOrderDetail extends AwardOrder {
    public UserAddressVO addressVO;
    public double totalBonusAmount;
    public List<String> rejectImgs;

    @Override
    public String toString() {
        return "AwardOrderDetail{" +
                "addressVO=" + addressVO +
                ", totalBonusAmount=" + totalBonusAmount +
                "} " + super.toString();
    }

    /**
     * True only for 已兑奖; every other value, including unknown ones, returns false.
     */
    public boolean showBonusAmount() {
        return stateValue == ApiConstants.AwardOrderState.已兑奖.state;
    }

    /**
     * 是否显示默认的项（已兑奖、已拒绝以外的状态显示默认项）
     */
    public boolean isDefaultItem() {
        return stateValue != ApiConstants.AwardOrderState.已兑奖.state && stateValue != ApiConstants.AwardOrderState.已拒绝.state;
    }

}
