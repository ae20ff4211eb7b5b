/*
 * Request parameters for listing delivery addresses, filtered by the state value given to the
 * constructor.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQQueryAddress extends RQBase {
    public int state; // 收货地址状态

    public RQQueryAddress(Context context, int state) {
        super(context);
        this.state = state;
    }

    /**
     * Separates RQBase's toString from this part with a space.
     */
    @Override
    public String toString() {
        return "RQQueryAddress{" +
                "state=" + state +
                "} " + super.toString();
    }
}
