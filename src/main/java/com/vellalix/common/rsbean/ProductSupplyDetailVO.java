/*
 * Holds one supply record: its feedback state and remark, address parts, product name, spec and
 * price, contact person and phone, and the URLs of the business-card images. Most values are kept
 * as strings, including count and price. getStateStr turns a state code into display text. It
 * reads only its argument, not the state field, so callers pass state themselves.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class ProductSupplyDetailVO extends RSBase
{

    /**
     * 反馈状态（0：待反馈 1：有效 2：无效）
     */
    public int state;

    /**
     * 反馈信息
     */
    public String remark;

    /**
     * 名片反面JPG图片地址
     */
    public String businessCardBackUrl;

    /**
     * 名片正面JPG图片地址
     */
    public String businessCardFrontUrl;

    /**
     * 城市
     */
    public String city;

    /**
     * 供应数量
     */
    public String count;


    /**
     * 县区
     */
    public String county;

    /**
     * 详细地址
     */
    public String detailAddress;

    /**
     * 供货信息唯一标识
     */
    public String exposeId;


    /**
     * 是否有名片
     */
    public boolean hasBusinessCard;


    /**
     * 迎宾价
     */
    public String price;

    /**
     * 酒名
     */
    public String productName;

    /**
     * 规格
     */
    public String productSpecName;


    /**
     * 省份
     */
    public String province;


    /**
     * 联系人
     */
    public String supplierContacts;

    /**
     * 电话
     */
    public String supplierMobileNo;

    /**
     * 双倍奖励
     */
    public String rewardDesc;

    /**
     * 格式化
     *
     * @return 待反馈 有效 无效
     */
    public String getStateStr(int value)
    {
        // Any value other than 0, 1 or 2 matches no branch and returns this empty string; for
        // example, getStateStr(3) returns "".
        String stateStr = "";
        if (value == 0)
        {
            stateStr = "待反馈";
        }
        else if (value == 1)
        {
            stateStr = "有效";
        }
        else if (value == 2)
        {
            stateStr = "无效";
        }
        return stateStr;
    }

    @Override
    public String toString()
    {
        // The fields are printed mostly in alphabetical order rather than declaration order, so
        // state and remark appear near the end.
        return "ProductSupplyDetailVO{" + "businessCardBackUrl='" + businessCardBackUrl + '\'' +
               ", businessCardFrontUrl=" + businessCardFrontUrl + ", city='" + city + '\'' +
               ", count='" + count + '\'' + ", county=" + county + ", detailAddress=" + detailAddress +
               ", exposeId=" + exposeId + ", hasBusinessCard='" + hasBusinessCard + '\'' + "price='" +
               price + '\'' + "productName='" + productName + '\'' + "productSpecName='" +
               productSpecName + '\'' + "province='" + province + '\'' + "remark='" + remark +
               '\'' + "state='" + state + '\'' + "supplierContacts='" + supplierContacts + '\'' +
               "supplierMobileNo='" + supplierMobileNo + '\'' + "rewardDesc='" + rewardDesc + '\'' + '}';
    }
}
