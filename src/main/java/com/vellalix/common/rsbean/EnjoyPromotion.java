/*
 * Carries a promotion's watermark text and its numeric promotion type.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class EnjoyPromotion implements Serializable {
	public String promotionWatermark;
	public int promotionType;
}
