/*
 * Request parameters for tracking an order, holding the order number given to the constructor.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQOrderTrack extends RQBase {
    public String orderNO;

    public RQOrderTrack(Context context, String orderNO) {
        super(context);
        this.orderNO = orderNO;
    }
}
