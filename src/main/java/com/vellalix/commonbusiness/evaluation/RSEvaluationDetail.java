/*
 * Response for an evaluation detail query: RSBase plus the EvaluationDTO in data, which toString
 * embeds.
 */
package com.vellalix.commonbusiness.evaluation;

import com.vellalix.common.rsbean.base.RSBase;

/**
 * 评价详情
 */
public class RSEvaluationDetail extends RSBase {

    public EvaluationDTO data;

    @Override
    public String toString() {
        return "RSEvaluationDetail{" +
                "data=" + data +
                '}';
    }
}
