/*
 * Holds one gift entry for ItemGiftAdapter: mark is the tag text, strlist holds its lines, and
 * type is the tag type that picks the colour and background.
 */
package com.vellalix.common.widgets;

import java.util.List;

/**
 * 立即领取礼品的实体
 */

public class ItemGiftVO {
    public String mark;//标签
    public List<String> strlist;//备注
    public int type;

    public ItemGiftVO(String mark, List<String> strlist, int type) {
        this.mark = mark;
        this.strlist = strlist;
        this.type = type;
    }

    @Override
    public String toString() {
        return "ItemGiftVO{" +
                "mark='" + mark + '\'' +
                ", strlist=" + strlist +
                ", type=" + type +
                '}';
    }
}
