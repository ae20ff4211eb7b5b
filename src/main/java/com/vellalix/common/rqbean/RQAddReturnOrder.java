/*
 * Request extending RQBase that wraps one AddReturnOrderDTO in its data field.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.AddReturnOrderDTO;

public class RQAddReturnOrder extends RQBase {

    public AddReturnOrderDTO data;

    public RQAddReturnOrder(Context context) {
        super(context);
    }

    public RQAddReturnOrder(Context context, AddReturnOrderDTO data) {
        super(context);
        this.data = data;
    }

    /**
     * Prints the field under the label returnOrder, and does not append the base class's toString.
     */
    @Override
    public String toString() {
        return "RQAddReturnOrder{" +
                "returnOrder=" + data +
                '}';
    }
}
