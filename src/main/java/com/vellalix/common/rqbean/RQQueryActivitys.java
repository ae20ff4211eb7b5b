/*
 * Request parameters for a paged activity query; pageSize, currentPage and activityType start at 0
 * and are assigned by the caller.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQQueryActivitys extends RQBase {
    public int pageSize;
    public int currentPage;
    public int activityType;

    public RQQueryActivitys(Context context) {
        super(context);
    }

    /**
     * Appends RQBase's toString after the three ints.
     */
    @Override
    public String toString() {
        return "RQQueryActivitys{" +
                "pageSize=" + pageSize +
                ", currentPage=" + currentPage +
                ", activityType=" + activityType +
                '}' + super.toString();
    }
}
