/*
 * Represents one prize item (prize, cash or product) and moves between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must keep the same field order and types,
 * because the parcel is read back by position. match is neither written nor read, so it comes back
 * false after a round trip. equals and hashCode use the pair productAwardId and productSkuId, and
 * varyToReturnItem copies the product fields into an AwardOrderReturnItemVO.
 */
package com.vellalix.common.rsbean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public class ProductAwardItemVO implements Parcelable,Cloneable{

  /**
   * 提货券名字
   */
  public String awardTicketName;

  /**
   * 提货券单位名字
   */
  public String awardTicketUnitName;

  /**
   * 是否可兑换奖金
   */
  public boolean canExchangeBouns;

  /**
   * 奖品名称/产品
   */
  public String prizeName;

  /**
   * 用的是提货券模板
   */
  public Long productAwardId;

  /**
   * 奖品图片地址
   */
  public String imgUrl;

  /**
   * 奖项个数：奖品/提货券/现金
   * include product and prdouct select
   */
  public int awardQuantity = 1;

  /**
   * 奖金
   */
  public double prizeAmount;

  /**
   * 奖品单位
   */
  public String prizeUnit;

  /**
   * @see AwardType
   */
  public int awardType = -1;

  /**
   * 外链接
   */
  public String detailUrl;

  /**
   * 是否是兑换商品
   */
  public boolean isExchange;

  /**
   * 可以转换的数量
   */
  public int canConvertAmount;

  /**
   * 模板对应产品名
   */
  public String productName;

  /**
   * 模板对应产品ID
   */
  public String productSkuId;

  /**
   * 兑换成功但未提货的商品个数
   */
  public int currentNumber;

  /**
   * 已经提货的商品个数
   */
  public int oldNumber;

  /**
   * 需要多余款的项目 如果多款就仍旧生成多个
   */
  public String itemId;

  /**
   * 不同的模板类型 有不同的奖品描述文本 如果是预估 不足部分需要从现金扣除 （达到上限 页面也可以选择最高但提示）
   */
  public String canConvertNumDisplayTxt;

  /**
   * 是否匹配上
   */
  public boolean match;

  /**
   * Field initializers leave awardQuantity at 1 and awardType at -1, which matches no AwardType
   * code.
   */
  public ProductAwardItemVO() {
  }

  /**
   * 转换为AwardOrderReturnItemVO
   * @param itemVO
   * @return
   */
  public static AwardOrderReturnItemVO varyToReturnItem(ProductAwardItemVO itemVO){
    // Maps canConvertAmount to convertibleAmount and currentNumber to alreadyConvertedAmount;
    // other fields of the return item keep their defaults, and a null itemVO throws
    // NullPointerException.
    AwardOrderReturnItemVO item = new AwardOrderReturnItemVO();
    item.productSkuId = itemVO.productSkuId;
    item.productName = itemVO.productName;
    item.convertibleAmount = itemVO.canConvertAmount;
    item.alreadyConvertedAmount = itemVO.currentNumber;

    return item;
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them; a boolean is true for any nonzero
   * byte, and productAwardId uses readValue so a null Long survives.
   */
  protected ProductAwardItemVO(Parcel in) {
    awardTicketName = in.readString();
    awardTicketUnitName = in.readString();
    canExchangeBouns = in.readByte() != 0;
    prizeName = in.readString();
    productAwardId = (Long) in.readValue(Long.class.getClassLoader());
    imgUrl = in.readString();
    awardQuantity = in.readInt();
    prizeAmount = in.readDouble();
    prizeUnit = in.readString();
    awardType = in.readInt();
    detailUrl = in.readString();
    isExchange = in.readByte() != 0;
    canConvertAmount = in.readInt();
    productName = in.readString();
    productSkuId = in.readString();
    currentNumber = in.readInt();
    oldNumber = in.readInt();
    itemId = in.readString();
    canConvertNumDisplayTxt = in.readString();
  }

  /**
   * 0 because the parcel carries no file descriptors.
   */
  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(awardTicketName);
    dest.writeString(awardTicketUnitName);
    dest.writeByte((byte) (canExchangeBouns ? 1 : 0));
    dest.writeString(prizeName);
    dest.writeValue(productAwardId);
    dest.writeString(imgUrl);
    dest.writeInt(awardQuantity);
    dest.writeDouble(prizeAmount);
    dest.writeString(prizeUnit);
    dest.writeInt(awardType);
    dest.writeString(detailUrl);
    dest.writeByte((byte) (isExchange ? 1 : 0));
    dest.writeInt(canConvertAmount);
    dest.writeString(productName);
    dest.writeString(productSkuId);
    dest.writeInt(currentNumber);
    dest.writeInt(oldNumber);
    dest.writeString(itemId);
    dest.writeString(canConvertNumDisplayTxt);
  }

  /**
   * Required by Parcelable; the framework uses it to rebuild instances and arrays from a parcel.
   */
  public static final Creator<ProductAwardItemVO> CREATOR = new Creator<ProductAwardItemVO>() {
    @Override
    public ProductAwardItemVO createFromParcel(Parcel in) {
      return new ProductAwardItemVO(in);
    }

    @Override
    public ProductAwardItemVO[] newArray(int size) {
      return new ProductAwardItemVO[size];
    }
  };

  /**
   * Treats zero or negative quantities as 1, e.g. 0 gives 1 and 3 gives 3, without changing the
   * field.
   */
  public int getAwardQuantity(){
    return awardQuantity > 0 ? awardQuantity: 1;
  }

  /**
   * Shallow copy through Object.clone; every field is a primitive or an immutable String or Long,
   * so the copy shares no mutable state.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  public String toString() {
    // Leaves out match and canConvertNumDisplayTxt.
    return "ProductAwardItemVO{" +
            "awardTicketName='" + awardTicketName + '\'' +
            ", awardTicketUnitName='" + awardTicketUnitName + '\'' +
            ", canExchangeBouns=" + canExchangeBouns +
            ", prizeName='" + prizeName + '\'' +
            ", productAwardId=" + productAwardId +
            ", imgUrl='" + imgUrl + '\'' +
            ", awardQuantity=" + awardQuantity +
            ", prizeAmount=" + prizeAmount +
            ", prizeUnit='" + prizeUnit + '\'' +
            ", awardType=" + awardType +
            ", detailUrl=" + detailUrl +
            ", isExchange=" + isExchange +
            ", canConvertAmount=" + canConvertAmount +
            ", productName='" + productName + '\'' +
            ", productSkuId='" + productSkuId + '\'' +
            ", currentNumber=" + currentNumber +
            ", oldNumber=" + oldNumber +
            ", itemId='" + itemId + '\'' +
            '}';
  }

  @Override
  public boolean equals(Object o) {
    if(this==o){//如果是同一引用则必相等
      return true;
    }

    if(o==null || getClass() != o.getClass()){//如果比较对象为null或者不是同一类，则必不等
      return false;
    }

    //强制转换
    ProductAwardItemVO productAwardItemVO = (ProductAwardItemVO) o;

    // Both keys must be non-null here and equal to the other's, so two distinct objects with a
    // null productAwardId or a null productSkuId are never equal, though they hash alike.
    return (productAwardId != null && productAwardId.equals(productAwardItemVO.productAwardId)) && (productSkuId != null && productSkuId.equals(productAwardItemVO.productSkuId)) ;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal items get equal hashes.
    return Arrays.hashCode(new Object[]{productAwardId, productSkuId});
  }

  /**
   * 奖项类型
   */
  public enum AwardType{
      /**
       * Codes 0 to 2 are stored in type; awardType's default of -1 falls outside them.
       */
      PRIZE(0),
      CASH(1),
      PRODUCT(2),;

    public int type;

    AwardType(int type){
      this.type = type;
    }
  }

}
