/*
 * Request parameters for listing gift products under the template id given to the constructor.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQQueryGiftProducts extends RQBase {
    public String templateId;

    public RQQueryGiftProducts(Context context, String templateId) {
        super(context);
        this.templateId = templateId;

    }

    /**
     * Prints templateId only, without RQBase's fields.
     */
    @Override
    public String toString() {
        return "RQQueryGiftProducts{" +
                "templateId='" + templateId + '\'' +
                '}';
    }
}
