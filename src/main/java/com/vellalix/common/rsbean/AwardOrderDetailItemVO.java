/*
 * Holds one line of an award order and converts it into the two lighter forms used elsewhere.
 * varyToProductAwardItem copies ticket, product, convert flags, amounts and urls into a
 * ProductAwardItemVO. varyToAwardOrderItem copies the count, ticket name, award id and product
 * name into an AwardOrderItemVO. The display helpers compare orderItemState with
 * ApiConstants.AwardOrderState values, and some also check chargeCount, convertibleAmount or
 * totalCount, to decide what a view shows. Instances move between Android components as a
 * Parcelable, written and read field by field in one fixed order.
 */
package com.vellalix.common.rsbean;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.DrawableRes;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.vellalix.R;

import java.util.List;

public class AwardOrderDetailItemVO implements Parcelable {
    public int alreadyExchangeNum;
    public int applyAmout;
    public List<String> auditImgs;
    public String auditMessage;
    public String awardTicketName;
    public String awardTicketUnitName;
    public double totalCount;
    public boolean canConvertBouns;
    public int convertibleAmount;
    public boolean convertBouns;
    public int chargeCount;
    public String itemId;
    public String imgUrl, detailUrl;

    /**
     * Copies field by field, and applyAmout seeds both currentNumber and oldNumber, so the new
     * item starts with the two equal; for example, applyAmout 3 gives currentNumber 3 and
     * oldNumber 3. A null argument throws NullPointerException on the first read.
     */
    public static ProductAwardItemVO varyToProductAwardItem(
        AwardOrderDetailItemVO awardOrderDetailItem) {
        ProductAwardItemVO productAwardItemVO = new ProductAwardItemVO();
        productAwardItemVO.awardTicketName = awardOrderDetailItem.awardTicketName;
        productAwardItemVO.awardTicketUnitName = awardOrderDetailItem.awardTicketUnitName;
        productAwardItemVO.canExchangeBouns = awardOrderDetailItem.canConvertBouns;
        productAwardItemVO.prizeName = awardOrderDetailItem.prizeName;
        productAwardItemVO.productAwardId = awardOrderDetailItem.productAwardId;
        productAwardItemVO.isExchange =awardOrderDetailItem.convertBouns;
        productAwardItemVO.canConvertAmount = awardOrderDetailItem.convertibleAmount;
        productAwardItemVO.productName =awardOrderDetailItem.productName;
        productAwardItemVO.productSkuId = awardOrderDetailItem.productSkuId;
        productAwardItemVO.currentNumber = awardOrderDetailItem.applyAmout;
        productAwardItemVO.oldNumber = awardOrderDetailItem.applyAmout;
        productAwardItemVO.itemId = awardOrderDetailItem.itemId;
        productAwardItemVO.imgUrl = awardOrderDetailItem.imgUrl;
        productAwardItemVO.detailUrl = awardOrderDetailItem.detailUrl;
        return productAwardItemVO;
    }

    /**
     * Builds the short form that AwardOrderDetailVO.getAwardOrderItem collects, carrying
     * applyAmout over as awardCount. The target's other fields keep their defaults.
     */
    public static AwardOrderItemVO varyToAwardOrderItem(
        AwardOrderDetailItemVO awardOrderDetailItem) {
        AwardOrderItemVO awardOrderItemVO = new AwardOrderItemVO();
        awardOrderItemVO.awardCount = awardOrderDetailItem.applyAmout;
        awardOrderItemVO.awardTicketName =awardOrderDetailItem.awardTicketName;
        awardOrderItemVO.productAwardId = awardOrderDetailItem.productAwardId;
        awardOrderItemVO.productName =awardOrderDetailItem.productName;
        return awardOrderItemVO;
    }

    /**
     * Boxed, so it can be null; the Parcel code uses writeValue and readValue so that a null id
     * comes back as null.
     */
    public Long productAwardId;
    public String prizeName;
    public int orderItemState;
    public String productName;
    public String productSkuId;
    public int productConvertAmount;

    /**
     * True for every state except 待收取 and 已取消, including values that match no AwardOrderState at
     * all.
     */
    public boolean isShowState() {
        return orderItemState != ApiConstants.AwardOrderState.待收取.state && orderItemState != ApiConstants.AwardOrderState.已取消.state;
    }

    /**
     * True when the item is 已拒绝 whatever the charge, or in any state once chargeCount is above
     * zero.
     */
    public boolean isShowCharge() {
        return orderItemState == ApiConstants.AwardOrderState.已拒绝.state || chargeCount > 0;
    }

    /**
     * Returns a three-element array of label text, parsed color int and drawable id, so callers
     * must cast each slot by position. The branches are tried in order, and any state not listed,
     * including unknown codes, falls through to the 已收取 entry.
     */
    public Object[] getStateDatas() {
        if (orderItemState == ApiConstants.AwardOrderState.待收取.state) {
            return getStateDatas("待收取", "#C39800", R.drawable.shape_bg_orange_con_8);

        } else if (orderItemState == ApiConstants.AwardOrderState.待兑奖.state) {
            return getStateDatas("待兑奖", "#C39800", R.drawable.shape_bg_orange_con_8);


        } else if (orderItemState == ApiConstants.AwardOrderState.已兑奖.state) {
            return getStateDatas("已兑奖", "#E53935", R.drawable.shape_bg_pale_pink_con_8);

        } else if (orderItemState == ApiConstants.AwardOrderState.已取消.state) {
            return getStateDatas("已取消", "#FFFFFF", R.drawable.shape_bg_award_order_stata_refuse);
        } else if (orderItemState == ApiConstants.AwardOrderState.已拒绝.state) {
            return getStateDatas("已拒绝", "#FFFFFF", R.drawable.shape_bg_award_order_stata_refuse);
        } else if (orderItemState == ApiConstants.AwardOrderState.已删除.state) {
            return getStateDatas("已删除", "#FFFFFF", R.drawable.shape_bg_award_order_stata_refuse);
        }
        return getStateDatas("已收取", "#C39800", R.drawable.shape_bg_orange_con_8);
    }


    /**
     * Color.parseColor throws IllegalArgumentException on a malformed string, so only the fixed
     * literals above are passed in; the resulting int is boxed into the array.
     */
    private Object[] getStateDatas(String s, String color, @DrawableRes int res) {
        return new Object[]{s, Color.parseColor(color), res};
    }


    /**
     * Both conditions must hold: the state is 待兑奖 or 已兑奖, and convertibleAmount is above zero. For
     * example, 已兑奖 with an amount of 0 gives false.
     */
    public boolean isShowChargeCount() {
        return (orderItemState == ApiConstants.AwardOrderState.待兑奖.state ||
            orderItemState == ApiConstants.AwardOrderState.已兑奖.state) && convertibleAmount > 0;
    }

    /**
     * totalCount is a double, so any positive fraction such as 0.5 passes the check.
     */
    public boolean isShowAmount() {
        return orderItemState == ApiConstants.AwardOrderState.已兑奖.state && totalCount > 0;
    }


    public AwardOrderDetailItemVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order of writes here is the wire format. The Parcel constructor must read the same types
     * in the same order, so a new field needs the same slot in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.alreadyExchangeNum);
        dest.writeInt(this.applyAmout);
        dest.writeStringList(this.auditImgs);
        dest.writeString(this.auditMessage);
        dest.writeString(this.awardTicketName);
        dest.writeInt(this.convertibleAmount);
        dest.writeInt(this.orderItemState);
        dest.writeString(this.prizeName);
        dest.writeInt(this.productConvertAmount);
        dest.writeString(this.productName);
        dest.writeDouble(this.totalCount);
        dest.writeString(this.itemId);
        // writeValue tags the value with its type, which lets a null productAwardId pass through;
        // writeLong on the unboxed value would throw.
        dest.writeValue(this.productAwardId);
        dest.writeString(this.productSkuId);
        // Booleans go out as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.convertBouns ? (byte) 1 : (byte) 0);
        dest.writeString(this.awardTicketUnitName);
        dest.writeInt(this.chargeCount);
        dest.writeByte(this.canConvertBouns ? (byte) 1 : (byte) 0);
        dest.writeString(this.imgUrl);
        dest.writeString(this.detailUrl);
    }

    protected AwardOrderDetailItemVO(Parcel in) {
        this.alreadyExchangeNum = in.readInt();
        this.applyAmout = in.readInt();
        // createStringArrayList gives back null when writeStringList was given null, so auditImgs
        // keeps its null-or-list shape.
        this.auditImgs = in.createStringArrayList();
        this.auditMessage = in.readString();
        this.awardTicketName = in.readString();
        this.convertibleAmount = in.readInt();
        this.orderItemState = in.readInt();
        this.prizeName = in.readString();
        this.productConvertAmount = in.readInt();
        this.productName = in.readString();
        this.totalCount = in.readDouble();
        this.itemId = in.readString();
        this.productAwardId = (Long) in.readValue(Long.class.getClassLoader());
        this.productSkuId = in.readString();
        this.convertBouns = in.readByte() != 0;
        this.awardTicketUnitName = in.readString();
        this.chargeCount = in.readInt();
        this.canConvertBouns = in.readByte() != 0;
        imgUrl = in.readString();
        this.detailUrl = in.readString();
    }

    public static final Creator<AwardOrderDetailItemVO> CREATOR = new Creator<AwardOrderDetailItemVO>() {
        @Override
        public AwardOrderDetailItemVO createFromParcel(Parcel source) {
            return new AwardOrderDetailItemVO(source);
        }

        @Override
        public AwardOrderDetailItemVO[] newArray(int size) {
            return new AwardOrderDetailItemVO[size];
        }
    };
}
