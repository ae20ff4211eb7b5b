/*
 * Request parameters for receiving a coupon from the activity whose id is given to the
 * constructor.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQReceiveCoupon extends RQBase {
    public String activityId;

    public RQReceiveCoupon(Context context, String activityId) {
        super(context);
        this.activityId = activityId;
    }


    /**
     * Appends RQBase's toString after a space.
     */
    @Override
    public String toString() {
        return "RQReceiveCoupon{" +
                "activityId='" + activityId + '\'' +
                "} " + super.toString();
    }

}
