/*
 * Parcelable order tag with a name, an int type, a description and an amount. writeToParcel and
 * the protected constructor handle the four fields in the same order, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderTagVO implements Parcelable {

    public String tagName;
    public int tagType;
    public String tagDesc;
    public double orderAmount;

    @Override
    public String toString() {
        return "OrderTagVO{" +
                "tagName='" + tagName + '\'' +
                ", tagType=" + tagType +
                ", tagDesc='" + tagDesc + '\'' +
                ", orderAmount=" + orderAmount +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order (name, type, description, amount) must match the read order in the
        // Parcel constructor exactly.
        dest.writeString(this.tagName);
        dest.writeInt(this.tagType);
        dest.writeString(this.tagDesc);
        dest.writeDouble(this.orderAmount);
    }

    public OrderTagVO() {
    }

    protected OrderTagVO(Parcel in) {
        this.tagName = in.readString();
        this.tagType = in.readInt();
        this.tagDesc = in.readString();
        this.orderAmount = in.readDouble();
    }

    /**
     * Android looks up this static CREATOR field when it unparcels OrderTagVO values.
     */
    public static final Creator<OrderTagVO> CREATOR = new Creator<OrderTagVO>() {
        @Override
        public OrderTagVO createFromParcel(Parcel source) {
            return new OrderTagVO(source);
        }

        @Override
        public OrderTagVO[] newArray(int size) {
            return new OrderTagVO[size];
        }
    };
}
