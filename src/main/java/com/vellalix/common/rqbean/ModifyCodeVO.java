/*
 * Serializable request holding two strings, currentPassword and oldPassword, both printed by
 * toString inside single quotes.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class ModifyCodeVO implements Serializable {

	/**
	 * 验证码
	 */
	public String currentPassword;

	/**
	 * 密码
	 */
	public String oldPassword;

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ModifyCodeVO{");
		sb.append("currentPassword='").append(currentPassword).append('\'');
		sb.append(", oldPassword='").append(oldPassword).append('\'');
		sb.append('}');
		return sb.toString();
	}
}
