/*
 * Groups the time strings for the stages of a return order as public fields, with toString listing
 * all of them; the values are kept as given and none is parsed or checked here.
 */
package com.vellalix.common.rsbean;

public class ReturnOrderTimeVO {
	public String createTime;
    public String cityApproveTime;
    public String approveTime;
    public String rejectTime;
    public String cancelTime;
    public String pickupTime;
    public String completeTime;

    @Override
    public String toString() {
        return "ReturnOrderTimeVO{" +
                "createTime='" + createTime + '\'' +
                ", cityApproveTime='" + cityApproveTime + '\'' +
                ", approveTime='" + approveTime + '\'' +
                ", rejectTime='" + rejectTime + '\'' +
                ", cancelTime='" + cancelTime + '\'' +
                ", pickupTime='" + pickupTime + '\'' +
                ", completeTime='" + completeTime + '\'' +
                '}';
    }
}
