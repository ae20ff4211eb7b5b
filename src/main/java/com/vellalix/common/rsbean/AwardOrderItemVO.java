/*
 * A small Parcelable summary of one award order line. It is built by
 * AwardOrderDetailItemVO.varyToAwardOrderItem and collected by
 * AwardOrderDetailVO.getAwardOrderItem. It holds the count, ticket name, award id and product
 * name, and the Parcel constructor reads them back in the order writeToParcel writes them.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

public class AwardOrderItemVO implements Parcelable {
    public int awardCount;

    public String awardTicketName;

    /**
     * Boxed so it can be null; writeValue and readValue with the Long class loader carry a null
     * across the Parcel.
     */
    public Long productAwardId;

    public String productName;


    public AwardOrderItemVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.awardCount);
        dest.writeString(this.awardTicketName);
        dest.writeValue(this.productAwardId);
        dest.writeString(this.productName);
    }

    protected AwardOrderItemVO(Parcel in) {
        this.awardCount = in.readInt();
        this.awardTicketName = in.readString();
        this.productAwardId = (Long) in.readValue(Long.class.getClassLoader());
        this.productName = in.readString();
    }

    public static final Creator<AwardOrderItemVO> CREATOR = new Creator<AwardOrderItemVO>() {
        @Override
        public AwardOrderItemVO createFromParcel(Parcel source) {
            return new AwardOrderItemVO(source);
        }

        @Override
        public AwardOrderItemVO[] newArray(int size) {
            return new AwardOrderItemVO[size];
        }
    };
}
