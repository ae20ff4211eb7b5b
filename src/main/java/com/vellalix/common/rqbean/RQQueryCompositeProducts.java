/*
 * Request parameters for a paged composite product query by category id; the caller sets all three
 * fields, which start as null, 0 and 0.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQQueryCompositeProducts extends RQBase {
    public String categoryId; // 类目ID
    public int pageSize;
    public int currentPage;

    public RQQueryCompositeProducts(Context context) {
        super(context);
    }

    /**
     * Ends with RQBase's toString.
     */
    @Override
    public String toString() {
        return "RQQueryCompositeProducts{" +
                "categoryId='" + categoryId + '\'' +
                ", pageSize=" + pageSize +
                ", currentPage=" + currentPage +
                '}' + super.toString();
    }
}
