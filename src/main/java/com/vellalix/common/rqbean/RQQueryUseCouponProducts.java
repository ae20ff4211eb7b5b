/*
 * Paged query for products usable with a coupon template whose id is set by the constructor;
 * specialAreaId is left for the caller.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBasePage;

public class RQQueryUseCouponProducts extends RQBasePage {

    public String templateId;
    public String specialAreaId;



    public RQQueryUseCouponProducts(Context context, int pageSize, int currentPage, String templateId) {
        super(context, pageSize, currentPage);
        this.templateId = templateId;
    }

    /**
     * Prints templateId only; specialAreaId and the paging values are not shown.
     */
    @Override
    public String toString() {

        return "RQQueryUseCouponProducts{" +
                "templateId='" + templateId + '\'' +
                '}';
    }
}
