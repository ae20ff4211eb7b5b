/*
 * Holds the result of an award order return: a cash subtotal, the returned products as
 * AwardOrderReturnItemVO entries, and a state flag. getTotalCount gives the count to display. The
 * object travels as a Parcelable, with its items written through their CREATOR.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class AwardOrderReturnVO implements Parcelable {
    public double cashSubtotal;
    public List<AwardOrderReturnItemVO> items;
    public boolean orderState;
    public int totalCount;


    /**
     * Uses the supplied totalCount when it is positive. Only when it is zero or negative does it
     * count the cash subtotal as one entry plus one per item. For example, totalCount 0,
     * cashSubtotal 12.5 and three items give 4; a null items list adds nothing.
     */
    public int getTotalCount() {

        if (totalCount>0){
            return totalCount;
        }else {
            int size = 0;
            if (cashSubtotal > 0) {
                size = 1;
            }
            if (items != null) {
                size += items.size();
            }
            return size;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.cashSubtotal);
        dest.writeTypedList(this.items);
        dest.writeByte(this.orderState ? (byte) 1 : (byte) 0);
        dest.writeInt(this.totalCount);
    }

    public AwardOrderReturnVO() {
    }

    protected AwardOrderReturnVO(Parcel in) {
        this.cashSubtotal = in.readDouble();
        this.items = in.createTypedArrayList(AwardOrderReturnItemVO.CREATOR);
        this.orderState = in.readByte() != 0;
        this.totalCount = in.readInt();
    }

    public static final Creator<AwardOrderReturnVO> CREATOR = new Creator<AwardOrderReturnVO>() {
        @Override
        public AwardOrderReturnVO createFromParcel(Parcel source) {
            return new AwardOrderReturnVO(source);
        }

        @Override
        public AwardOrderReturnVO[] newArray(int size) {
            return new AwardOrderReturnVO[size];
        }
    };
}
