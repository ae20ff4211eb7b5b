/*
 * Wraps an RQAddEvaluation under a single data field, and its toString embeds that object's own
 * toString.
 */
package com.vellalix.commonbusiness.evaluation;

import java.io.Serializable;

/**
 * 提交评价
 */
public class RQAddEvaluationVO implements Serializable {

    public RQAddEvaluation data;

    @Override
    public String toString() {
        return "RQAddEvaluationVO{" +
                "data=" + data +
                '}';
    }
}
