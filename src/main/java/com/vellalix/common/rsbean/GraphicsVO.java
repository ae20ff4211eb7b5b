/*
 * Describes one image or video entry by its URL, type and sequence number.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class GraphicsVO implements Serializable {
	//图片路径
	public String graphicUrl;
	//类型
	public int type;
	//序号
	public int sequence;

	@Override
	public String toString() {
		return "GraphicsVO{" +
				"graphicUrl='" + graphicUrl + '\'' +
				", type=" + type +
				", sequence=" + sequence +
				'}';
	}

	/**
	 * Only type 1 counts as video; 0 and every other value do not.
	 */
	public boolean isVideoType() {
		return type == 1;
	}
}
