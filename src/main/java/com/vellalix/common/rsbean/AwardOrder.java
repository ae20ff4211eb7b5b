/*
 * Serializable award order record whose stateValue drives how it is shown. Its state getters each
 * compare stateValue against the ApiConstants.AwardOrderState entries in the same fixed order and
 * fall back to a default when none matches. isShowBtn combines the three permission flags, and the
 * static parse copies the shared fields into a new AwardOrderDetail. No state is shared beyond the
 * public fields.
 */
package com.vellalix.common.rsbean;

import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.vellalix.R;

import java.io.Serializable;
import java.util.List;

public class AwardOrder implements Serializable {
    public String applyTime;
    public boolean canCancel;
    public boolean canDelete;
    public List<AwardOrderItem> itemList;
    public String orderId;
    public String orderNo;
    /**
     * Text from the response; getState uses it only when stateValue matches none of the known
     * states.
     */
    public String state;
    public int stateValue;     //订单状态
    public boolean canModify;  //能否修改
    public String addressId;
    public String remark;
    public List<AwardOrderItemVO> awardItemList;

    /**
     * Returns the name of the matching AwardOrderState constant, so a known state shows the enum
     * name. A value outside those five falls back to the raw state string, which may be null.
     */
    public String getState() {
        return stateValue == ApiConstants.AwardOrderState.待收取.state ? ApiConstants.AwardOrderState.待收取.name() :
                stateValue == ApiConstants.AwardOrderState.待兑奖.state ? ApiConstants.AwardOrderState.待兑奖.name() :
                        stateValue == ApiConstants.AwardOrderState.已兑奖.state ? ApiConstants.AwardOrderState.已兑奖.name() :
                                stateValue == ApiConstants.AwardOrderState.已取消.state ? ApiConstants.AwardOrderState.已取消.name() :
                                        stateValue == ApiConstants.AwardOrderState.已拒绝.state ? ApiConstants.AwardOrderState.已拒绝.name() :
                                                state;
    }

    @DrawableRes
    public int getBackgroundResource() {
        // 待收取, 待兑奖 and 已兑奖 each get their own shape, while 已取消, 已拒绝 and any unmatched value all
        // share shape_bg_gray_con_7.
        return stateValue == ApiConstants.AwardOrderState.待收取.state ? R.drawable.shape_bg_transparent_orange_con_8 :
                stateValue == ApiConstants.AwardOrderState.待兑奖.state ? R.drawable.shape_bg_orange_con_8 :
                        stateValue == ApiConstants.AwardOrderState.已兑奖.state ? R.drawable.shape_bg_pale_pink_con_8 :
                                stateValue == ApiConstants.AwardOrderState.已取消.state ? R.drawable.shape_bg_gray_con_7 :
                                        stateValue == ApiConstants.AwardOrderState.已拒绝.state ? R.drawable.shape_bg_gray_con_7 :
                                                R.drawable.shape_bg_gray_con_7;

    }

    @DrawableRes
    public int getStateDrawableRes() {
        // Unlike the other getters, an unmatched stateValue gets ic_award_state_yishouqu rather
        // than one of the five named-state icons.
        return stateValue == ApiConstants.AwardOrderState.待收取.state ? R.drawable.ic_award_state_daishouqu :
                stateValue == ApiConstants.AwardOrderState.待兑奖.state ? R.drawable.ic_award_state_daiduijiang :
                        stateValue == ApiConstants.AwardOrderState.已兑奖.state ? R.drawable.ic_award_state_complete :
                                stateValue == ApiConstants.AwardOrderState.已取消.state ? R.drawable.ic_award_state_cancel :
                                        stateValue == ApiConstants.AwardOrderState.已拒绝.state ? R.drawable.ic_award_state_yijujue :
                                                R.drawable.ic_award_state_yishouqu;

    }

    @ColorInt
    public int getStateColor() {
        // 待收取 and 待兑奖 share one color, 已兑奖 has another, and the remaining states plus any
        // unmatched value share a third; Color.parseColor runs on every call.
        return stateValue == ApiConstants.AwardOrderState.待收取.state ? Color.parseColor("#c39800") :
                stateValue == ApiConstants.AwardOrderState.待兑奖.state ? Color.parseColor("#c39800") :
                        stateValue == ApiConstants.AwardOrderState.已兑奖.state ? Color.parseColor("#d91f2f") :
                                stateValue == ApiConstants.AwardOrderState.已取消.state ? Color.parseColor("#ffffff") :
                                        stateValue == ApiConstants.AwardOrderState.已拒绝.state ? Color.parseColor("#ffffff") :
                                                Color.parseColor("#ffffff");
    }

    /**
     * 是否显示操作按钮
     */
    public boolean isShowBtn() {
        // True when at least one of canDelete, canCancel or canModify is set.
        return canDelete || canCancel || canModify ? true : false;
    }


    @Override
    public String toString() {
        return "AwardOrder{" +
                "applyTime='" + applyTime + '\'' +
                ", canCancel=" + canCancel +
                ", canDelete=" + canDelete +
                ", itemList=" + itemList +
                ", orderId='" + orderId + '\'' +
                ", orderNo='" + orderNo + '\'' +
                ", state='" + state + '\'' +
                ", stateValue=" + stateValue +
                ", canModify=" + canModify +
                ", addressId='" + addressId + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    /**
     * Returns null for null input. Otherwise it builds a new AwardOrderDetail and copies ten
     * fields, leaving canDelete, awardItemList and the detail-only fields at their defaults.
     */
    public static AwardOrderDetail parse(AwardOrder awardOrder) {
        if (awardOrder == null) {
            return null;
        } else {
            AwardOrderDetail orderDetail = new AwardOrderDetail();
            orderDetail.orderId = awardOrder.orderId;
            orderDetail.orderNo = awardOrder.orderNo;
            orderDetail.applyTime = awardOrder.applyTime;
            orderDetail.state = awardOrder.state;
            orderDetail.stateValue = awardOrder.stateValue;
            orderDetail.canCancel = awardOrder.canCancel;
            orderDetail.canModify = awardOrder.canModify;
            // The list reference is shared, not copied, so changes made through either object show
            // in both.
            orderDetail.itemList = awardOrder.itemList;
            orderDetail.addressId = awardOrder.addressId;
            orderDetail.remark = awardOrder.remark;
            return orderDetail;

        }
    }
}
