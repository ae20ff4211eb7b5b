/*
 * Holds one user feedback or order complaint record, with its reply, handling state, satisfaction
 * flag and evaluation details; every time field is kept as a string.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class FeedbackVO implements Serializable {
	public String feedbackId;
	public int feedbackType;
	public String feedbackContent;
	public String replyContent;
	public String createTime;
	public String lastUpdateTime;
	public int handleState;
	public String handleContent;
	public boolean satisfied;
	//是否可评价
	public boolean canEvaluate;
	// 订单投诉类型
	public String complainType;
	// 投诉原因
	public String reason;
	// 解决时间
	public String handleTime;
	// 回复时间
	public String replyTime;
	// 订单投诉 评价时间
	public String evaluateTime;
	// 评价备注
	public String evaluateRemark;

	@Override
	public String toString() {
		// Prints only the first eight fields; the satisfaction, evaluation and complaint fields
		// are left out of the debug text.
		return "FeedbackVO{" +
				"feedbackId='" + feedbackId + '\'' +
				", feedbackType=" + feedbackType +
				", feedbackContent='" + feedbackContent + '\'' +
				", replyContent='" + replyContent + '\'' +
				", createTime='" + createTime + '\'' +
				", lastUpdateTime='" + lastUpdateTime + '\'' +
				", handleState=" + handleState +
				", handleContent='" + handleContent + '\'' +
				'}';
	}
}
