/*
 * Carries grade progress values (start, maximum and accumulated amount), the assessment time, the
 * rule text and link, and a message string, with a debug toString.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class GradeRO implements Serializable {

	public double startGrade;
	public double maxGrade;
	public double totalAmount;
	public String assessTime;
	public String ruleText;
	public String ruleSkipUrl;
	public String excitingMessage;

	@Override
	public String toString() {
		return "GradeRO{" +
				"startGrade=" + startGrade +
				", maxGrade=" + maxGrade +
				", totalAmount=" + totalAmount +
				", assessTime='" + assessTime + '\'' +
				", ruleText='" + ruleText + '\'' +
				", ruleSkipUrl='" + ruleSkipUrl + '\'' +
				", excitingMessage='" + excitingMessage + '\'' +
				'}';
	}
}
