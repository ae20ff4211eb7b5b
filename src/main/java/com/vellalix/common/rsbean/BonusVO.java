/*
 * Carries one bonus: its amount, validity times, state code, usability, the reason it cannot be
 * used and whether it is the suggested one. It also holds the isSelected flag, which starts false.
 * It moves between components as a Parcelable, and toString prints every field.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

public class BonusVO implements Parcelable {

    public String bonusId;
    public double amount;//优惠金额
    public String effectiveTime;//生效时间
    public String expiredTime;//失效时间
    /**
     * Parceled along with the other fields, so a selection set before writing is read back after.
     */
    public boolean isSelected = false;//是否选中
    public int bonusState;//红包状态 :1:已使用,2:未使用,3:已过期,4:提现,5:已红冲,6:超过使用限制,7:非适用产品,8达到现金支持上限,9:其他
    public boolean canUseable;//可使用状态：true：可使用
    public String canNotUseReason;//不可使用原因 仅当canUseable=false时有效
    public boolean suggested;//是否为最优红包（订单最优原则：满单原则，同时符合满单原则的红包中选择使用红包金额最大，经过分摊后耗用现金金额最小的为最优、包含用户选择不使用红包的情况）

    public BonusVO() {
    }

    /**
     * Reads isSelected and canUseable before bonusState, which differs from the field declaration
     * order but matches writeToParcel; the two must stay in step, or later fields are misread.
     */
    protected BonusVO(Parcel in) {
        this.bonusId = in.readString();
        this.amount = in.readDouble();
        this.effectiveTime = in.readString();
        this.expiredTime = in.readString();
        this.isSelected = in.readByte() != 0;
        this.canUseable = in.readByte() != 0;
        this.bonusState = in.readInt();
        this.canNotUseReason = in.readString();
        this.suggested = in.readByte() != 0;
    }


    @Override
    public String toString() {
        return "BonusVO{" +
                "bonusId='" + bonusId + '\'' +
                ", amount=" + amount +
                ", effectiveTime='" + effectiveTime + '\'' +
                ", expiredTime='" + expiredTime + '\'' +
                ", isSelected=" + isSelected +
                ", bonusState=" + bonusState +
                ", canUseable=" + canUseable +
                ", canNotUseReason='" + canNotUseReason + '\'' +
                ", suggested=" + suggested +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is one byte of 1 or 0, and the reader accepts any nonzero byte as true.
     * bonusState is written as a plain int, so its code passes through unchecked.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.bonusId);
        dest.writeDouble(this.amount);
        dest.writeString(this.effectiveTime);
        dest.writeString(this.expiredTime);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canUseable ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bonusState);
        dest.writeString(this.canNotUseReason);
        dest.writeByte(this.suggested ? (byte) 1 : (byte) 0);
    }

    public static final Parcelable.Creator<BonusVO> CREATOR = new Parcelable.Creator<BonusVO>() {
        @Override
        public BonusVO createFromParcel(Parcel source) {
            return new BonusVO(source);
        }

        @Override
        public BonusVO[] newArray(int size) {
            return new BonusVO[size];
        }
    };
}
