/*
 * Request parameters carrying a free-text product description, set by the constructor.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

/**
 * 找产品
 */
public class RQSeekProduct extends RQBase {

    public String content; //产品描述

    public RQSeekProduct(Context context, String content) {
        super(context);
        this.content = content;
    }

    /**
     * Prints the description only.
     */
    @Override
    public String toString() {
        return "RQSeekProduct{" +
                "content='" + content + '\'' +
                '}';
    }
}
