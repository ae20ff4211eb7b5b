/*
 * Groups the ProductAwardItemVO entries of one product, together with its name, image, sku,
 * convertible amount, display text, a start and end range and a subtotal. getAwardItemsSize and
 * getSubTotal give values that never drop below zero. Parceling carries canConvertAmount, the item
 * list, the image url, name, sku and display text in one fixed order, with the items going through
 * ProductAwardItemVO.CREATOR.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 兑奖产品
 */

public class AwardProductVO implements Parcelable {
    public int canConvertAmount;
    public List<ProductAwardItemVO> productAwardItems;
    public String productImgUrl;
    public String productName;
    public String productSkuId;

    /**
     * 兑奖区间
     */
    public int start, end;
    public String canConvertNumDisplayTxt;
    public double subTotal;

    /**
     * 获取显示的item 数量
     */
    public int getAwardItemsSize() {
        // A null list counts as zero items, so a caller can size a list view without its own null
        // check.
        return productAwardItems != null ? productAwardItems.size() : 0;
    }

    /**
     * 选择兑奖的数量
     */

    public double getSubTotal() {
        // Clamps to zero: a negative subtotal gives 0, and so does NaN, because NaN > 0 is false.
        return subTotal > 0 ? subTotal : 0;
    }


    public AwardProductVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.canConvertAmount);
        dest.writeTypedList(this.productAwardItems);
        dest.writeString(this.productImgUrl);
        dest.writeString(this.productName);
        dest.writeString(this.productSkuId);
        dest.writeString(this.canConvertNumDisplayTxt);
    }

    protected AwardProductVO(Parcel in) {
        this.canConvertAmount = in.readInt();
        this.productAwardItems = in.createTypedArrayList(ProductAwardItemVO.CREATOR);
        this.productImgUrl = in.readString();
        this.productName = in.readString();
        this.productSkuId = in.readString();
        this.canConvertNumDisplayTxt = in.readString();
    }

    public static final Creator<AwardProductVO> CREATOR = new Creator<AwardProductVO>() {
        @Override
        public AwardProductVO createFromParcel(Parcel source) {
            return new AwardProductVO(source);
        }

        @Override
        public AwardProductVO[] newArray(int size) {
            return new AwardProductVO[size];
        }
    };
}
