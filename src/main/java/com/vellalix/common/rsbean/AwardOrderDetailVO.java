/*
 * Holds a whole award order: its address, apply time, action flags, state and its
 * AwardOrderDetailItemVO lines. getStateDrawableRes picks the header icon from stateValue, and
 * isShowBtn reports whether any action flag is set. getAwardOrderItem condenses the lines through
 * AwardOrderDetailItemVO.varyToAwardOrderItem. The object is Parcelable: the nested lines go
 * through their own CREATOR and the address through Java serialization.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.vellalix.R;

import java.util.ArrayList;
import java.util.List;

public class AwardOrderDetailVO implements Parcelable {
    public UserAddressVO addressVO;
    public String applyTime;
    public boolean canCancel;
    public boolean canDelete;
    public boolean canModify;
    public String orderId;
    public List<AwardOrderDetailItemVO> orderItems;
    public String orderNo;
    public String remark;
    public String state;
    public int stateValue;
    public double totalBonusAmount;

    /**
     * Checks stateValue against five AwardOrderState values in order. Every other value, including
     * 已删除 and unknown codes, gets ic_award_state_yishouqu.
     */
    @DrawableRes
    public int getStateDrawableRes(){
        if (stateValue == ApiConstants.AwardOrderState.待收取.state) {
            return R.drawable.ic_award_state_daishouqu;
        } else if (stateValue == ApiConstants.AwardOrderState.待兑奖.state) {
            return R.drawable.ic_award_state_daiduijiang;
        } else if (stateValue == ApiConstants.AwardOrderState.已兑奖.state) {
            return R.drawable.ic_award_state_complete;
        }  else if (stateValue == ApiConstants.AwardOrderState.已取消.state) {
            return R.drawable.ic_award_state_cancel;
        } else if (stateValue == ApiConstants.AwardOrderState.已拒绝.state) {
            return R.drawable.ic_award_state_yijujue;
        }  else {
            return R.drawable.ic_award_state_yishouqu;
        }
    }

    /**
     * True when at least one of the three action flags is set; when all three are false, there is
     * nothing to show.
     */
    public boolean isShowBtn(){
        return canDelete || canModify || canCancel;
    }

    /**
     * Returns null, not an empty list, when orderItems is null or empty, so callers must check for
     * null. Otherwise it returns one converted entry per line, in the same order.
     */
    public ArrayList<AwardOrderItemVO> getAwardOrderItem() {
        ArrayList<AwardOrderItemVO> awardOrderItems = null;
        if (orderItems != null && !orderItems.isEmpty()) {
            awardOrderItems = new ArrayList<>();
            for (AwardOrderDetailItemVO awardOrderDetailItem : orderItems) {
                awardOrderItems.add(AwardOrderDetailItemVO.varyToAwardOrderItem(awardOrderDetailItem));
            }

        }
        return awardOrderItems;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The cast in the Parcel constructor requires addressVO to be a UserAddressVO written this
        // way; a null address is written and read back as null.
        dest.writeSerializable(this.addressVO);
        dest.writeString(this.applyTime);
        dest.writeByte(this.canCancel ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canModify ? (byte) 1 : (byte) 0);
        dest.writeString(this.orderId);
        // writeTypedList writes the size and then each line through
        // AwardOrderDetailItemVO.writeToParcel. A null list is marked so that createTypedArrayList
        // returns null.
        dest.writeTypedList(this.orderItems);
        dest.writeString(this.orderNo);
        dest.writeString(this.remark);
        dest.writeString(this.state);
        dest.writeInt(this.stateValue);
        dest.writeDouble(this.totalBonusAmount);
    }

    public AwardOrderDetailVO() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; moving one read shifts every field after
     * it.
     */
    protected AwardOrderDetailVO(Parcel in) {
        this.addressVO = (UserAddressVO) in.readSerializable();
        this.applyTime = in.readString();
        this.canCancel = in.readByte() != 0;
        this.canDelete = in.readByte() != 0;
        this.canModify = in.readByte() != 0;
        this.orderId = in.readString();
        this.orderItems = in.createTypedArrayList(AwardOrderDetailItemVO.CREATOR);
        this.orderNo = in.readString();
        this.remark = in.readString();
        this.state = in.readString();
        this.stateValue = in.readInt();
        this.totalBonusAmount = in.readDouble();
    }

    public static final Creator<AwardOrderDetailVO> CREATOR = new Creator<AwardOrderDetailVO>() {
        @Override
        public AwardOrderDetailVO createFromParcel(Parcel source) {
            return new AwardOrderDetailVO(source);
        }

        @Override
        public AwardOrderDetailVO[] newArray(int size) {
            return new AwardOrderDetailVO[size];
        }
    };
}
