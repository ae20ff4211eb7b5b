/*
 * Request parameters for fetching a composite product by activity id, which the caller assigns
 * after construction.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQGetCompositeProduct extends RQBase {
    public String activityId; // 活动id

    public RQGetCompositeProduct(Context context) {
        super(context);
    }

    /**
     * Appends RQBase's own toString after the closing brace.
     */
    @Override
    public String toString() {
        return "RQGetCompositeProduct{" +
                "activityId='" + activityId + '\'' +
                '}'+super.toString();
    }
}
