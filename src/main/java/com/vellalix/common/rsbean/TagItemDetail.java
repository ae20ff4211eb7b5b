/*
 * Holds a tag's ID, description and color code. The color defaults to the red code 2, and
 * ColorType lists the two codes.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class TagItemDetail implements Serializable {

    public String itemId; // 标签ID
    public String tagDesc; // 标签详情
    public int colorType = ColorType.红色.type; // 标签颜色

    public TagItemDetail() {

    }

    @Override
    public String toString() {
        return "TagItemDetail{" +
                "itemId='" + itemId + '\'' +
                ", tagDesc='" + tagDesc + '\'' +
                ", colorType='" + colorType + '\'' +
                '}';
    }

    public enum ColorType {
        灰色(1),
        红色(2);
        public int type;

        ColorType(int type) {
            this.type = type;
        }
    }
}
