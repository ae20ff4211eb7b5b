/*
 * Holds one product exposure report with its state and reward text; count, price and creation time
 * arrive as strings, so parse them before doing arithmetic or date work.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class GoodsExposureVO implements Serializable {

	public String count;
	public String createTIme;
	public String exposeId;
	public String price;
	public String productName;
	public String productSpecName;
	public int state;
	public String rewardDesc;

	@Override
	public String toString() {
		return "GoodsExposureVO{" +
				"count='" + count + '\'' +
				", createTIme='" + createTIme + '\'' +
				", exposeId='" + exposeId + '\'' +
				", price='" + price + '\'' +
				", productName=" + productName +
				", productSpecName=" + productSpecName +
				", state=" + state +
				", rewardDesc=" + rewardDesc +
				'}';
	}
}
