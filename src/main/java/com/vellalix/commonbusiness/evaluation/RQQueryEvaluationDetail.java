/*
 * Request for one evaluation's details, carrying the order number in the data field on top of what
 * RQAppInfo sets up from the Context.
 */
package com.vellalix.commonbusiness.evaluation;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;

/**
 * 查询评价详情
 */
public class RQQueryEvaluationDetail extends RQAppInfo {

    /**
     * 订单号
     */
    public String data;

    public RQQueryEvaluationDetail(Context context) {
        super(context);
    }

    @Override
    public String toString() {
        return "RQQueryEvaluationDetail{" +
                "data='" + data + '\'' +
                '}';
    }
}
