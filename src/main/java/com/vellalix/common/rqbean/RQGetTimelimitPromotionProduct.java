/*
 * Request parameters for a time-limited promotion product, keyed by an activity id and a product
 * SKU id that the caller sets after construction.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQGetTimelimitPromotionProduct extends RQBase {
    public String activityId; // 活动id
    public String productSkuId; // 产品SKU id
    public RQGetTimelimitPromotionProduct(Context context) {
        super(context);
    }

    /**
     * Both ids print as "null" when unset, followed by RQBase's toString.
     */
    @Override
    public String toString() {
        return "RQGetTimelimitPromotionProduct{" +
                "activityId='" + activityId + '\'' +
                ", productSkuId='" + productSkuId + '\'' +
                '}'+super.toString();
    }
}
