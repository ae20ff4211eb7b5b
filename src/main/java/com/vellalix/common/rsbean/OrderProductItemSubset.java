/*
 * Holds the coupon and bonus flags and the amount of one product line and passes them between
 * Android components as a Parcelable. varyToOrderProductItem maps it onto a new
 * OrderProductItemVO, turning canUseCoupon and canUseBonus into isUseCoupon and isUseBonus.
 * writeToParcel and the Parcel constructor must keep the same field order, because Parcel values
 * are read back by position.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderProductItemSubset implements Parcelable{
	public boolean canUseBonus;
	public boolean canUseCoupon;
	public double productAmount;//商品金额
	public String productSaleSpecId;
	public String productSkuId;

	public OrderProductItemSubset() {
	}

	/**
	 * Returns null for a null subset. Fields beyond the five copied keep whatever new
	 * OrderProductItemVO() sets.
	 */
	public static OrderProductItemVO varyToOrderProductItem(OrderProductItemSubset subset) {
		OrderProductItemVO orderProductItemVO = null;
		if (subset == null) return orderProductItemVO;
		orderProductItemVO = new OrderProductItemVO();
		orderProductItemVO.productSkuId = subset.productSkuId;
		orderProductItemVO.productSaleSpecId = subset.productSaleSpecId;
		orderProductItemVO.productAmount = subset.productAmount;
		orderProductItemVO.isUseCoupon = subset.canUseCoupon;
		orderProductItemVO.isUseBonus = subset.canUseBonus;
		return orderProductItemVO;
	}

	@Override
	public String toString() {
		return "OrderProductItemSubset{" +
				"canUseBonus=" + canUseBonus +
				", canUseCoupon=" + canUseCoupon +
				", productAmount=" + productAmount +
				", productSaleSpecId='" + productSaleSpecId + '\'' +
				", productSkuId='" + productSkuId + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Each boolean is written as one byte, 1 or 0, and read back as true for any nonzero byte.
		dest.writeByte(this.canUseBonus ? (byte) 1 : (byte) 0);
		dest.writeByte(this.canUseCoupon ? (byte) 1 : (byte) 0);
		dest.writeDouble(this.productAmount);
		dest.writeString(this.productSaleSpecId);
		dest.writeString(this.productSkuId);
	}

	protected OrderProductItemSubset(Parcel in) {
		this.canUseBonus = in.readByte() != 0;
		this.canUseCoupon = in.readByte() != 0;
		this.productAmount = in.readDouble();
		this.productSaleSpecId = in.readString();
		this.productSkuId = in.readString();
	}

	/**
	 * The Android Parcelable contract looks up this public static CREATOR field to rebuild
	 * instances and arrays from a Parcel.
	 */
	public static final Parcelable.Creator<OrderProductItemSubset> CREATOR = new Parcelable.Creator<OrderProductItemSubset>() {
		@Override
		public OrderProductItemSubset createFromParcel(Parcel source) {
			return new OrderProductItemSubset(source);
		}

		@Override
		public OrderProductItemSubset[] newArray(int size) {
			return new OrderProductItemSubset[size];
		}
	};
}
