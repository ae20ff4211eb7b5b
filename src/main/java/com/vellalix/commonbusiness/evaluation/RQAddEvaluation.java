/*
 * Request body for submitting an evaluation, adding order number, remark, delivery speed score and
 * anonymity to the fields RQAppInfo builds from the Context.
 */
package com.vellalix.commonbusiness.evaluation;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;

/**
 * 提交评价
 */
public class RQAddEvaluation extends RQAppInfo {

    /**
     * 订单号
     */
    public String orderNo;

    /**
     * 备注
     */
    public String content;

    /**
     * 配送速度评价分
     */
    public int deliverySpeedScore;

    /**
     * 是否匿名
     */
    public boolean anonymous;

    public RQAddEvaluation(Context context) {
        super(context);
    }
}
