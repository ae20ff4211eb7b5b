/*
 * Request parameters for event detail; the constructor does not set activityId or data, so both
 * stay null until the caller assigns them.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQEventDetail extends RQBase {
    public String activityId;  //活动ID
    public String data;  //事件传值
    public RQEventDetail(Context context) {
        super(context);
    }
}
