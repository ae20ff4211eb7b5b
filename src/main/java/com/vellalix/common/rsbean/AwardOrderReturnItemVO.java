/*
 * Describes one product in an award order return: the amounts already converted and still
 * convertible, the product name, sale unit and sku id. Equality and hashing rest on productSkuId
 * alone. As a result, a HashSet or List.contains treats two items with the same sku as one,
 * whatever their amounts. The object is Parcelable in a fixed five-field order.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class AwardOrderReturnItemVO implements Parcelable {
    public int alreadyConvertedAmount;
    public int convertibleAmount;
    public String productName;
    public String saleUnitName;
    public String productSkuId;


    @Override
    public String toString() {
        return "AwardOrderReturnItemVO{" +
            "alreadyConvertedAmount=" + alreadyConvertedAmount +
            ", convertibleAmount=" + convertibleAmount +
            ", productName='" + productName + '\'' +
            ", saleUnitName='" + saleUnitName + '\'' +
            '}';
    }


    /**
     * Only an object of the same class with a non-null, equal productSkuId matches. Two distinct
     * items whose sku is null never equal each other, though each still equals itself through the
     * identity check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AwardOrderReturnItemVO that = (AwardOrderReturnItemVO) o;

        return productSkuId != null && productSkuId.equals(that.productSkuId);

    }

    /**
     * Hashes the single sku so that equal items hash alike; a null sku hashes to one fixed value.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{productSkuId});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the two amounts, then the two names and the sku id that equality rests on. The Parcel
     * constructor reads them in this same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.alreadyConvertedAmount);
        dest.writeInt(this.convertibleAmount);
        dest.writeString(this.productName);
        dest.writeString(this.saleUnitName);
        dest.writeString(this.productSkuId);
    }

    public AwardOrderReturnItemVO() {
    }

    protected AwardOrderReturnItemVO(Parcel in) {
        this.alreadyConvertedAmount = in.readInt();
        this.convertibleAmount = in.readInt();
        this.productName = in.readString();
        this.saleUnitName = in.readString();
        this.productSkuId = in.readString();
    }

    public static final Creator<AwardOrderReturnItemVO> CREATOR = new Creator<AwardOrderReturnItemVO>() {
        @Override
        public AwardOrderReturnItemVO createFromParcel(Parcel source) {
            return new AwardOrderReturnItemVO(source);
        }

        @Override
        public AwardOrderReturnItemVO[] newArray(int size) {
            return new AwardOrderReturnItemVO[size];
        }
    };
}
