/*
 * Holds one principal business category of a store: ID, name and icon URL. SupplierShopDetailVO
 * joins the names of a list of these into one string.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

/**
 * 商家主营分类
 */
public class StorePrincipalCategoryVO implements Serializable {

    /** categoryId : 分类id */
    public String categoryId;
    /** categoryName : 分类名称 */
    public String categoryName;
    /** 分类图标地址 */
    public String imageUrl;

    @Override
    public String toString() {
        // The log output labels this type StoreMainCategoryVO.
        return "StoreMainCategoryVO{" +
                "categoryId='" + categoryId + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                '}';
    }
}
