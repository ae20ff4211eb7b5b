/*
 * Request parameters carrying the feedback id given to the constructor, on top of RQBase's common
 * fields.
 */
package com.vellalix.common.rqbean;

import android.content.Context;

import com.vellalix.common.rqbean.base.RQBase;

public class RQReadFeedback extends RQBase {
    public String feedbackId; //反馈ID

    public RQReadFeedback(Context context, String feedbackId) {
        super(context);
        this.feedbackId = feedbackId;
    }

    /**
     * Leaves the inherited fields out.
     */
    @Override
    public String toString() {
        return "RQReadFeedback{" +
                "feedbackId='" + feedbackId + '\'' +
                '}';
    }
}
