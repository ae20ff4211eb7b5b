/*
 * Serializable request for a price application: how many units of a product SKU are requested, a
 * remark and the shop id, all printed by toString.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class ApplyPrice implements Serializable {
    /**
     * 申请数量
     */
    public int buyCount;

    /**
     * 商品standard属性id
     */
    public String productSkuId;

    /**
     * 备注
     */
    public String remark;

    public String shopId;

    @Override
    public String toString() {
        return "ApplyPrice{" +
                "buyCount=" + buyCount +
                ", productSkuId='" + productSkuId + '\'' +
                ", remark='" + remark + '\'' +
                ", shopId='" + shopId + '\'' +
                '}';
    }
}
