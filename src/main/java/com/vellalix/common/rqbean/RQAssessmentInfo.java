/*
 * Rating of a handled complaint: the complaint id, a reason code held as a string, whether the
 * user was satisfied, and a remark, all set by the only constructor.
 */
package com.vellalix.common.rqbean;

public class RQAssessmentInfo {

    /**
     * 投诉id
     */
    public String complainId;

    /**
     * 1：服务态度好，2：送货快速，3：送货延迟，4：服务态度差
     */
    public String reason;

    /**
     * 是否满意
     */
    public boolean satisfied;

    /**
     * 备注
     */
    public String remark;

    public RQAssessmentInfo(String complainId, String reason, boolean satisfied,
                            String remark) {
        this.complainId = complainId;
        this.reason = reason;
        this.satisfied = satisfied;
        this.remark = remark;
    }

    /**
     * Leaves out remark, and prints reason without quotes even though it is a string.
     */
    @Override
    public String toString() {
        return "RQAssessmentInfo{" +
                "complainId='" + complainId + '\'' +
                ", reason=" + reason +
                ", satisfied=" + satisfied +
                '}';
    }
}
