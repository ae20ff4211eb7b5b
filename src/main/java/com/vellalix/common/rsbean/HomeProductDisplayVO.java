/*
 * Describes how a home-page product block is displayed: a banner URL plus numeric display and
 * product types.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class HomeProductDisplayVO implements Serializable {
	public String bannerUrl;
	public int displayType;
	public int productType;

	@Override
	public String toString() {
		return "HomeProductDisplayVO{" +
				"bannerUrl='" + bannerUrl + '\'' +
				", displayType=" + displayType +
				", productType=" + productType +
				'}';
	}
}
