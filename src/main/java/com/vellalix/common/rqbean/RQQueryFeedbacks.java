/*
 * Request parameters for a paged feedback query of a single feedback type.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQQueryFeedbacks extends RQBase {
    public int feedbackType; //反馈类型
    public int currentPage;
    /**
     * Defaults to 25 per page; currentPage starts at 0 unless the caller changes it.
     */
    public int pageSize = 25;


    public RQQueryFeedbacks(Context context, int feedbackType) {
        super(context);
        this.feedbackType = feedbackType;
    }

    /**
     * Omits inherited fields.
     */
    @Override
    public String toString() {
        return "RQQueryFeedbacks{" +
                "feedbackType=" + feedbackType +
                ", currentPage=" + currentPage +
                ", pageSize=" + pageSize +
                '}';
    }
}
