/*
 * Parcelable line item for one product in an order, holding SKU and spec ids, quantities, price
 * and discount amounts, payment restrictions and nested sub-items. getBuyCount turns the stored
 * count into a unit count when unpackSale is set. writeToParcel and the Parcel constructor must
 * handle the fields in exactly the same order, because a Parcel carries no field names. CREATOR
 * rebuilds an instance from that stream through the protected constructor.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OrderProductItemVO implements Parcelable {

    public String productSkuId;
    public List<String> categoryIds;
    public double reduceProductAmount;
    public double reduceProductPrice;
    public int sourceType;
    public String sourceId;
    public int buyCount;
    public String productSpecId;
    public double productAmount;
    public int saleSpecQuantity;
    public boolean isUseBonus;
    public boolean isUseCoupon;
    public boolean isOrderReduce;
    /**
     * Read through isChaibao, and therefore by getBuyCount; it is the last value written to and
     * read from the Parcel.
     */
    public boolean unpackSale;
    public double depositAmount;
    public String productSaleSpecId;
    public double sellingPrice;
    public String sellUnit; //销售单位名称
    public String priceUnit; //计价单位名称
    public boolean onlyOnlinePayment;   // 是否可以被仅在线支付的商品  true:仅在线支付  false: 全部支付方式
    /**
     * Written with writeSerializable and cast back to ArrayList<Integer> on read, so it has to
     * stay an ArrayList to round-trip.
     */
    public ArrayList<Integer> supportPaymentMethods;    // 支持的支付方式列表
    /**
     * Written with writeTypedList and rebuilt with OrderProductItemSubset.CREATOR, so each element
     * has to be Parcelable.
     */
    public List<OrderProductItemSubset> itemSubset;
    public boolean onlyCashPayment;
    public double canShareAmount;//可享优惠总额

    public boolean isChaibao(){
        return this.unpackSale;
    }

    public int getBuyCount(){
        // Multiplies only when unpackSale is true: buyCount 3 with saleSpecQuantity 6 gives 18,
        // while with unpackSale false it stays 3.
        return isChaibao()?buyCount*saleSpecQuantity:buyCount;
    }

    @Override
    public String toString() {
        return "OrderProductItemVO{" +
                "productSkuId='" + productSkuId + '\'' +
                ", categoryIds=" + categoryIds +
                ", reduceProductAmount=" + reduceProductAmount +
                ", reduceProductPrice=" + reduceProductPrice +
                ", sourceType=" + sourceType +
                ", sourceId='" + sourceId + '\'' +
                ", buyCount=" + buyCount +
                ", productSpecId='" + productSpecId + '\'' +
                ", productAmount=" + productAmount +
                ", saleSpecQuantity=" + saleSpecQuantity +
                ", isUseBonus=" + isUseBonus +
                ", isUseCoupon=" + isUseCoupon +
                ", isOrderReduce=" + isOrderReduce +
                ", depositAmount=" + depositAmount +
                ", productSaleSpecId='" + productSaleSpecId + '\'' +
                ", sellingPrice=" + sellingPrice +
                ", sellUnit='" + sellUnit + '\'' +
                ", priceUnit='" + priceUnit + '\'' +
                ", itemSubset=" + itemSubset +
                ", canShareAmount=" + canShareAmount +
                ", supportPaymentMethods=" + supportPaymentMethods +
                ", onlyOnlinePayment=" + onlyOnlinePayment +
                ", onlyCashPayment=" + onlyCashPayment +

                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each write here has a matching read at the same position in the Parcel constructor; a
        // new field must be added at the same place in both, or every later value will be read
        // into the wrong field.
        dest.writeString(this.productSkuId);
        dest.writeStringList(this.categoryIds);
        dest.writeDouble(this.reduceProductAmount);
        dest.writeDouble(this.reduceProductPrice);
        dest.writeInt(this.sourceType);
        dest.writeString(this.sourceId);
        dest.writeInt(this.buyCount);
        dest.writeString(this.productSpecId);
        dest.writeDouble(this.productAmount);
        dest.writeInt(this.saleSpecQuantity);
        // Booleans are stored as one byte, 1 or 0, and read back with "!= 0".
        dest.writeByte(this.isUseBonus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUseCoupon ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isOrderReduce ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.depositAmount);
        dest.writeString(this.productSaleSpecId);
        dest.writeDouble(this.sellingPrice);
        dest.writeString(this.sellUnit);
        dest.writeString(this.priceUnit);
        dest.writeTypedList(this.itemSubset);
        dest.writeDouble(this.canShareAmount);
        dest.writeSerializable(this.supportPaymentMethods);
        // These three flags come after the serialized payment list, and the constructor reads them
        // in the same sequence.
        dest.writeByte(onlyOnlinePayment ? (byte) 1 : (byte) 0);
        dest.writeByte(onlyCashPayment ? (byte) 1 : (byte) 0);
        dest.writeByte(unpackSale ? (byte) 1 : (byte) 0);
    }

    public OrderProductItemVO() {
    }

    /**
     * Reads the values back in the order writeToParcel wrote them; only CREATOR calls this
     * constructor directly.
     */
    protected OrderProductItemVO(Parcel in) {
        this.productSkuId = in.readString();
        // createStringArrayList returns null when a null list was written, so categoryIds can be
        // null after a round-trip.
        this.categoryIds = in.createStringArrayList();
        this.reduceProductAmount = in.readDouble();
        this.reduceProductPrice = in.readDouble();
        this.sourceType = in.readInt();
        this.sourceId = in.readString();
        this.buyCount = in.readInt();
        this.productSpecId = in.readString();
        this.productAmount = in.readDouble();
        this.saleSpecQuantity = in.readInt();
        this.isUseBonus = in.readByte() != 0;
        this.isUseCoupon = in.readByte() != 0;
        this.isOrderReduce = in.readByte() != 0;
        this.depositAmount = in.readDouble();
        this.productSaleSpecId = in.readString();
        this.sellingPrice = in.readDouble();
        this.sellUnit = in.readString();
        this.priceUnit = in.readString();
        this.itemSubset = in.createTypedArrayList(OrderProductItemSubset.CREATOR);
        this.canShareAmount = in.readDouble();
        // This cast is unchecked; it holds only because writeToParcel always writes an
        // ArrayList<Integer> at this position.
        this.supportPaymentMethods = (ArrayList<Integer>) in.readSerializable();
        onlyOnlinePayment = in.readByte() != 0;
        onlyCashPayment = in.readByte() != 0;
        unpackSale = in.readByte() != 0;
    }

    /**
     * Android looks up this static CREATOR field when it unparcels an OrderProductItemVO,
     * including inside typed lists.
     */
    public static final Creator<OrderProductItemVO> CREATOR = new Creator<OrderProductItemVO>() {
        @Override
        public OrderProductItemVO createFromParcel(Parcel source) {
            return new OrderProductItemVO(source);
        }

        @Override
        public OrderProductItemVO[] newArray(int size) {
            return new OrderProductItemVO[size];
        }
    };
}
