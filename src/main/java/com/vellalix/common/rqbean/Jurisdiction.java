/*
 * Permission entry made of an id and a name.
 */
package com.vellalix.common.rqbean;

public class Jurisdiction {

	/**
	 * 权限ID
	 */
	public String jurisdictionId;

	/**
	 * 权限名称
	 */
	public String jurisdictionName;

	/**
	 * Despite its name, this copies the given object's id and name into this instance and returns
	 * nothing. A null argument throws NullPointerException.
	 */
	public void clone(Jurisdiction jurisdiction) {
		this.jurisdictionId = jurisdiction.jurisdictionId;
		this.jurisdictionName = jurisdiction.jurisdictionName;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("Jurisdiction{");
		sb.append("jurisdictionId='").append(jurisdictionId).append('\'');
		sb.append(", jurisdictionName='").append(jurisdictionName).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
