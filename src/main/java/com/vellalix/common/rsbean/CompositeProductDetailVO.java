/*
 * Holds one product line of a composite-product detail as public fields and makes it Parcelable,
 * so it can be passed through Android Parcels. writeToParcel writes each field in a fixed
 * sequence, and the protected Parcel constructor reads them back in exactly that sequence. CREATOR
 * is the hook the platform calls to rebuild instances. The sequence is not the declaration order:
 * giveWineScore is written after companyName, just before spendWineScore. An added field must go
 * into both methods at the same position, or every later read picks up the wrong bytes.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * @Bref 组合商品详情参与限时惠 返回到确认单(结算优惠信息)
 */

public class CompositeProductDetailVO implements Parcelable {
    /**
     * Bref 购物车商品数量.
     */
    public int buyCount;
    /**
     * Bref 商品分类.
     */
    public List<String> categoryIds;
    /**
     * Bref 商品id.
     */
    public String productId;
    /**
     * Bref 商品skuId.
     */
    public String productSkuId;
    /**
     * Bref 商品规格id.
     */
    public String productSpecId;
    /**
     * Bref 商品品牌id.
     */
    public String brandId;
    /**
     * Bref 商品库存状态.
     */
    public int stockState;
    /**
     * Bref 商品名称.
     */
    public String productName;
    /**
     * Bref 商品原价.
     */
    public double originalPrice;
    /**
     * Bref 商品活动价.
     */
    public double price;
    /**
     * Bref 商品单位.
     */
    public String priceunit;
    /**
     * Bref 商品图片.
     */
    public String imgUrl;
    /**
     * Bref 商品规格名称.
     */
    public String specName;
    /**
     * Bref 销售模式.
     */
    public int saleMode;
    /**
     * Bref 商品已售销量.
     */
    public int saleCount;
    /**
     * Bref 商品减去的价格.
     */
    public double reducePrice;
    /**
     * Bref 是否参加了特价.
     */
    public boolean isPromotion;
    /**
     * Bref 商品副标题.
     */
    public String subhead;
    /**
     * Bref 是否可以累计.
     */
    public boolean isAccumulated;
    /**
     * Bref 是否可以使用红包.
     */
    public boolean isUseBonus;
    /**
     * Bref 是否可以使用优惠券.
     */
    public boolean isUseCoupon;
    /**
     * Bref 获得酒币数.
     */
    public double giveWineScore;
    /**
     * Bref 销售规格数量.
     */
    public int saleSpecQuantity;
    /**
     * Bref 所属公户ID.
     */
    public String companyId;
    /**
     * Bref 所属公户.
     */
    public String companyName;
    /**
     * Bref 消耗酒币
     */
    public double spendWineScore;

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.buyCount);
        // writeStringList accepts null, and the reader's createStringArrayList then returns null,
        // so a null categoryIds stays null after the round trip.
        dest.writeStringList(this.categoryIds);
        dest.writeString(this.productId);
        dest.writeString(this.productSkuId);
        dest.writeString(this.productSpecId);
        dest.writeString(this.brandId);
        dest.writeInt(this.stockState);
        dest.writeString(this.productName);
        dest.writeDouble(this.originalPrice);
        dest.writeDouble(this.price);
        dest.writeString(this.priceunit);
        dest.writeString(this.imgUrl);
        dest.writeString(this.specName);
        dest.writeInt(this.saleMode);
        dest.writeInt(this.saleCount);
        dest.writeDouble(this.reducePrice);
        // Booleans are stored as one byte, 1 for true and 0 for false. The reader maps any nonzero
        // byte back to true.
        dest.writeByte(this.isPromotion ? (byte) 1 : (byte) 0);
        dest.writeString(this.subhead);
        dest.writeByte(this.isAccumulated ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUseBonus ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isUseCoupon ? (byte) 1 : (byte) 0);
        dest.writeInt(this.saleSpecQuantity);
        dest.writeString(this.companyId);
        dest.writeString(this.companyName);
        dest.writeDouble(this.giveWineScore);
        dest.writeDouble(this.spendWineScore);
    }

    /**
     * Leaves every field at its default (0, false or null) for code that fills the fields
     * directly.
     */
    public CompositeProductDetailVO() {
    }

    /**
     * Outside this package and its subclasses, this constructor is reached through CREATOR.
     */
    protected CompositeProductDetailVO(Parcel in) {
        this.buyCount = in.readInt();
        // createStringArrayList builds a new ArrayList, so the rebuilt instance does not share its
        // list with the sender.
        this.categoryIds = in.createStringArrayList();
        this.productId = in.readString();
        this.productSkuId = in.readString();
        this.productSpecId = in.readString();
        this.brandId = in.readString();
        this.stockState = in.readInt();
        this.productName = in.readString();
        this.originalPrice = in.readDouble();
        this.price = in.readDouble();
        this.priceunit = in.readString();
        this.imgUrl = in.readString();
        this.specName = in.readString();
        this.saleMode = in.readInt();
        this.saleCount = in.readInt();
        this.reducePrice = in.readDouble();
        this.isPromotion = in.readByte() != 0;
        this.subhead = in.readString();
        this.isAccumulated = in.readByte() != 0;
        this.isUseBonus = in.readByte() != 0;
        this.isUseCoupon = in.readByte() != 0;
        this.saleSpecQuantity = in.readInt();
        this.companyId = in.readString();
        this.companyName = in.readString();
        this.giveWineScore = in.readDouble();
        this.spendWineScore = in.readDouble();
    }

    /**
     * Android looks up this public static field by the name CREATOR when unmarshalling, so its
     * name and type must stay as they are.
     */
    public static final Creator<CompositeProductDetailVO> CREATOR = new Creator<CompositeProductDetailVO>() {
        @Override
        public CompositeProductDetailVO createFromParcel(Parcel source) {
            return new CompositeProductDetailVO(source);
        }

        @Override
        public CompositeProductDetailVO[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires for
            // typed arrays.
            return new CompositeProductDetailVO[size];
        }
    };
}
