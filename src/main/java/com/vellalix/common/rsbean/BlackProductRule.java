/*
 * Holds blacklisted category ids and sku ids. A list counts as empty when it is null or has size
 * zero, and isEmpty is true only when both lists are empty, so one non-empty list makes it false.
 */
package com.vellalix.common.rsbean;

import java.util.List;

/**
 * 黑名单产品与黑名单类目
 */
public class BlackProductRule {
    public List<String> blackProductCategoryIds; //黑名单类目 ID 列表
    public List<String> blackProductSkuIds; //黑名单产品 SKU 列表

    public boolean isEmpty() {
        return isCategoryIdEmpty() && isSkuIdEmpty();
    }

    public boolean isSkuIdEmpty() {
        return blackProductSkuIds == null || blackProductSkuIds.size() == 0;
    }


    public boolean isCategoryIdEmpty() {
        return blackProductCategoryIds == null || blackProductCategoryIds.size() == 0;
    }
}
