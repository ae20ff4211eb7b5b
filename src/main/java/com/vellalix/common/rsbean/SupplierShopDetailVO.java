/*
 * Adds shop-detail-page fields to the shop profile and builds display strings from them.
 * getMinBuyAmount turns the nullable BigDecimal into a double, with 0 for null, and
 * isShowMinBuyAmount combines it with minBuyMode. The two name-and-phone getters join a name and a
 * number with "—", and getStoreMainCategoryName joins principal category names with "、".
 */
package com.vellalix.common.rsbean;

import com.alvovo.tools.utils.StringUtil;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商家店铺详情
 */
public class SupplierShopDetailVO extends ShopVO {

    private static final long serialVersionUID = -6751112984649790185L;

    public String backgroundUrl; // 商家背景图片

    public String contactName; // 联系人

    public boolean haveFavorite; // 是否收藏

    public String openingTime; // 营业时间

    public String shopAddress; // 商家地址

    public String shopDescription; // 商家介绍

    public String brokerName; // 经办人名字

    public String brokerMobileNo; // 经办人电话

    /**
     * May be null; code that needs a number reads it through getMinBuyAmount, which maps null to
     * 0.
     */
    public BigDecimal minBuyAmount; // 店铺起订额

    /**
     * 最小购买量模式(0店铺,1仓库,2专区)
     */
    public int minBuyMode;

    /** 图文列表 */
    public List<GraphicsVO> graphicList;

    /** 商铺介绍H5页面地址 */
    public String introductionSkipUrl;

    /** 送货时长 */
    public String deliveryDays;
    /** 送货金额 */
    public String deliveryAmount;

    /**
     * 店铺宣言内容
     */
    public String proclamation;

    /**
     * 店铺宣言链接
     */
    public String proclamationUrl;

    /** 经营范围 */
    public List<StorePrincipalCategoryVO> principalCategory;

    /**
     * The codes minBuyMode holds. Only 专区 changes behaviour, in isShowMinBuyAmount.
     */
    public enum MinBuyMode {
        店铺(0), 仓库(1), 专区(2);
        public int mode;

        MinBuyMode(int mode) {
            this.mode = mode;
        }
    }

    public double getMinBuyAmount() {
        return minBuyAmount == null ? 0 : minBuyAmount.doubleValue();
    }

    public boolean isShowMinBuyAmount() {
        // Example: mode 0 with an amount of 100 shows the minimum. Mode 2 hides it whatever the
        // amount, and a null or zero amount hides it in any mode.
        return minBuyMode != MinBuyMode.专区.mode && getMinBuyAmount() > 0;
    }

    @Override
    public String toString() {
        return "SupplierShopDetailVO{" +
                "backgroundUrl='" + backgroundUrl + '\'' +
                ", contactName='" + contactName + '\'' +
                ", haveFavorite=" + haveFavorite +
                ", openingTime='" + openingTime + '\'' +
                ", shopAddress='" + shopAddress + '\'' +
                ", shopDescription='" + shopDescription + '\'' +
                ", brokerName='" + brokerName + '\'' +
                ", brokerMobileNo='" + brokerMobileNo + '\'' +
                ", minBuyAmount=" + minBuyAmount +
                ", minBuyMode=" + minBuyMode +
                ", graphicList=" + graphicList +
                ", introductionSkipUrl='" + introductionSkipUrl + '\'' +
                ", deliveryDays=" + deliveryDays +
                ", deliveryAmount='" + deliveryAmount + '\'' +
                ", proclamation='" + proclamation + '\'' +
                ", proclamationUrl='" + proclamationUrl + '\'' +
                ", principalCategory=" + principalCategory +
                '}';
    }

    /**
     * contactName and contactMobileNo, each run through StringUtil.nullToEmpty. They are joined by "—" only
     * when text was already appended, which is checked with StringUtil.isEmpty.
     */
    public String getContactNameAndMobileNo() {
        StringBuffer sb = new StringBuffer();
        if (!StringUtil.isEmpty(contactName)) {
            sb.append(StringUtil.nullToEmpty(contactName));
        }
        if (!StringUtil.isEmpty(contactMobileNo)) {
            // Example: name "A" and number "123" give "A—123". An empty name gives just "123", and
            // both empty give an empty string.
            if (!StringUtil.isEmpty(sb.toString())) {
                sb.append("—");
            }
            sb.append(StringUtil.nullToEmpty(contactMobileNo));
        }

        return sb.toString();
    }

    /**
     * Follows the same joining rules as getContactNameAndMobileNo, applied to brokerName and
     * brokerMobileNo.
     */
    public String getBrokerNameAndMobileNo() {
        StringBuffer sb = new StringBuffer();
        if (!StringUtil.isEmpty(brokerName)) {
            sb.append(StringUtil.nullToEmpty(brokerName));
        }
        if (!StringUtil.isEmpty(brokerMobileNo)) {
            if (!StringUtil.isEmpty(sb.toString())) {
                sb.append("—");
            }
            sb.append(StringUtil.nullToEmpty(brokerMobileNo));
        }

        return sb.toString();
    }

    /**
     * 获取经营范围名字 ，多个经营范围名字以、隔开
     *
     * @return
     */
    public String getStoreMainCategoryName() {
        // Returns null for a null or empty list. Entries that are null or fail the StringUtil.isEmpty
        // check are skipped. "、" goes between the names that are kept.
        String catergorName = null;
        if (principalCategory != null && !principalCategory.isEmpty()) {
            StringBuffer sb = new StringBuffer();
            int size = principalCategory.size();
            for (int i = 0; i < size; i++) {
                StorePrincipalCategoryVO principalCategoryVO = principalCategory.get(i);
                if (principalCategoryVO != null && !StringUtil.isEmpty(principalCategoryVO.categoryName)) {
                    // The separator is added only once the buffer has text, so skipped entries
                    // leave no stray 、. Example: names "A", empty, "B" give "A、B". If every entry
                    // is skipped, the result is an empty string, not null.
                    if (sb.length() > 0) {
                        sb.append("、");
                    }
                    sb.append(principalCategoryVO.categoryName);

                }
            }
            catergorName = sb.toString();
        }

        return catergorName;
    }
}
