/*
 * Holds the state of one group purchase: its IDs, whether the current user leads it, the minimum
 * and current participant counts, and when the promotion ends. Values are kept as set, and nothing
 * here compares the two counts.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class GroupPurchaseVO implements Serializable {
	public String groupPurchaseId; // 拼团ID
	public String groupPurchasePromotionId; // 拼团促销ID
	public int groupPurchaseState; // 拼团状态
	public boolean masterUser; // 是否当前用户为团长
	public int minParticipantCount; // 单次拼团最少参与人数
	public int participationCount; // 已有拼团参与人数
	public long promotionEndTime; // 拼团活动促销结束时间

	@Override
	public String toString() {
		return "GroupPurchaseVO{" +
				"groupPurchaseId='" + groupPurchaseId + '\'' +
				", groupPurchasePromotionId='" + groupPurchasePromotionId + '\'' +
				", groupPurchaseState=" + groupPurchaseState +
				", masterUser=" + masterUser +
				", minParticipantCount=" + minParticipantCount +
				", participationCount=" + participationCount +
				", promotionEndTime=" + promotionEndTime +
				'}';
	}
}
