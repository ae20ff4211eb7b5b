/*
 * Describes one purchase zone: name, icon, description, type, tag, minimum buy amount, promotional
 * texts, search hints, link settings, and the selection state of the zone and its child category.
 * getItem finds a zone by columnId and returns a shallow clone, so setting fields on the copy,
 * such as clearing childCategoryId, leaves the listed zone unchanged. The getItem overloads
 * without a list search ApiConstants.stockDataList, and those without a flag keep the
 * child-category id. getSearchHint supplies the search box placeholder and falls back to a
 * sentence built from columnName.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;
import java.util.List;

/**
 * 采购专区
 */
public class PurchaseColumnListVO implements Serializable, Cloneable {

    private static final long serialVersionUID = -9186413323542332879L;

    public String iconUrl; // 图

    /**
     * 点击跳转方式 0.系统内 1.web 2.小程序
     * @see SkipType
     *
     */
    public Integer skipType;

    /**
     * 根据键 type 值，param 值存放规则不同
     * type=0，param 值为 id 值
     * type=1，param 值为 对应 url 地址
     * type=2，param 值为 对应 appid 或 原始id
     */
    public String skipParam;

    /**
     * 专区名
     */
    public String columnName;

    /**
     * 团购起购开
     */
    public double leastBuyAmount;

    /**
     * 专区简介
     */
    public String columnDesc;

    /**
     * 专区类型
     *
     * @see #COLUMN_TYPE_NATIVE
     * @see #COLUMN_TYPE_WEB
     */
    public int columnType;

    /**
     * 专区id
     */
    public String columnId;

    /**
     * 专区标记
     */
    public String columnTag;

    public String promotionalLabel;
    public String promotionalContent;
    public String purchaseGuide;

    /**
     * 在本专区搜索时输入框的 placeHolder
     */
    public String searchPlaceholder;

    /**
     * 在本专区搜索时输入框的 hot 关键字列表
     */
    public List<String> hotKeyWords;

    /**
     * 是否选中了当前专区
     */
    public boolean isSelect;


    public boolean expandCategory;
    /**
     * 选中专区的二级分类id
     */
    public String childCategoryId;

    /**
     * 品牌专区回传的品牌id
     */
    public String brandId;
    public String purchaseGuideUrl;//采购指南跳转链接
    public String targetUrl;//跳转的链接

    public PurchaseColumnListVO() {
    }

    public PurchaseColumnListVO(String columnId) {
        this.columnId = columnId;
    }

    /**
     * The two values columnType takes: 0 for a native zone and 1 for a web zone.
     */
    public static final int COLUMN_TYPE_NATIVE = 0;
    public static final int COLUMN_TYPE_WEB = 1;

    public String getSearchHint() {
        // The placeholder is used unless StringUtil.isEmpty holds for it; in that case the hint comes
        // from columnName.
        return StringUtil.isEmpty(searchPlaceholder) ? getColumnNameSearchHint() : searchPlaceholder;
    }

    private String getColumnNameSearchHint() {
        // For columnName 白酒 the hint reads 在白酒中搜索; a null columnName gives 在null中搜索.
        StringBuilder stringBuilder = new StringBuilder("在");
        stringBuilder.append(columnName)
                .append("中搜索");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Uses Object's identity hash. equals is not overridden either, so two clones of the same
        // zone are different keys in hash collections.
        return super.hashCode();
    }

    @Override
    public String toString() {
        return "PurchaseColumnListVO{" +
                "expandCategory=" + expandCategory +
                ", purchaseGuideUrl='" + purchaseGuideUrl + '\'' +
                ", columnId='" + columnId + '\'' +
                ", columnName='" + columnName + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", leastBuyAmount=" + leastBuyAmount +
                ", columnDesc='" + columnDesc + '\'' +
                ", columnTag='" + columnTag + '\'' +
                ", promotionalLabel='" + promotionalLabel + '\'' +
                ", promotionalContent='" + promotionalContent + '\'' +
                ", purchaseGuide='" + purchaseGuide + '\'' +
                ", searchPlaceholder='" + searchPlaceholder + '\'' +
                ", hotKeyWords=" + hotKeyWords +
                ", isSelect=" + isSelect +
                ", childCategoryId='" + childCategoryId + '\'' +
                ", brandId='" + brandId + '\'' +
                '}';
    }

    public static PurchaseColumnListVO getItem(String itemId){
        // Searches ApiConstants.stockDataList and keeps the child-category id.
        return getItem(itemId,true);
    }

    public static PurchaseColumnListVO getItem(String itemId,boolean keepChildCategory){
        // Uses the shared ApiConstants.stockDataList as the list to search.
        return getItem(ApiConstants.stockDataList,itemId,keepChildCategory);
    }

    public static PurchaseColumnListVO getItem(List<PurchaseColumnListVO> purchaseColumnList,String itemId){
        // Searches the given list and keeps the child-category id.
        return getItem(purchaseColumnList, itemId, true);
    }

    /**
     * 按专区id取专区的副本，keepChildCategory 为 false 时清除二级分类id
     */
    public static PurchaseColumnListVO getItem(List<PurchaseColumnListVO> purchaseColumnList, String itemId, boolean keepChildCategory){
        PurchaseColumnListVO itemTarget = null;
        // A null or empty list, or an itemId for which StringUtil.isEmpty holds, returns null.
        if(purchaseColumnList==null || purchaseColumnList.isEmpty() || StringUtil.isEmpty(itemId)){
            return itemTarget;
        }
        for (PurchaseColumnListVO itemVO : purchaseColumnList) {
            // itemId is known to be non-empty here, so calling equals on it cannot throw, even
            // when a listed zone has a null columnId. The first match wins, and any later zone
            // with the same id is ignored.
            if(itemId.equals(itemVO.columnId)){
                try {
                    // The clone is shallow. hotKeyWords is the same list object in both, but
                    // reassigning childCategoryId on the copy does not touch the original.
                    itemTarget = (PurchaseColumnListVO)itemVO.clone();
                    if(!keepChildCategory){
                        itemTarget.childCategoryId =null;
                    }
                } catch (CloneNotSupportedException e) {
                    e.printStackTrace();
                    // If cloning fails, the listed instance itself is returned and childCategoryId
                    // is not cleared, so any later change to the result reaches the list.
                    itemTarget = itemVO;
                }
                break;
            }
        }
        return itemTarget;
    }

    /**
     * 点击跳转类型
     */
    public enum SkipType {
        App_Page(0),   //app内页面
        Web_Page(1),    //web页面
        WeChat_Applet(2);   //微信小程序

        public int type;

        private SkipType(int type) {
            this.type = type;
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Makes Object.clone public. Because the class implements Cloneable, this returns a
        // field-by-field copy.
        return super.clone();
    }
}
