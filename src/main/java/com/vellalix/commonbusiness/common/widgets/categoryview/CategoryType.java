/*
 * Pairs each category kind with an integer code in type: 1 and 2.
 */
package com.vellalix.commonbusiness.common.widgets.categoryview;

public enum CategoryType {
	类目(1),
	组合产品(2);

	public int type;

	CategoryType(int type) {
		this.type = type;
	}
}
