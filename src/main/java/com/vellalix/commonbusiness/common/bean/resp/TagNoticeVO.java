/*
 * A badge entry made of a category and a count; the static hasTagNoticeVO looks for a category in
 * a list of entries.
 */
package com.vellalix.commonbusiness.common.bean.resp;

import java.util.List;

public class TagNoticeVO {
    /**
     * 对应的类别
     */
    public int category;

    /**
     * count (一般都用 1，0表示去掉标签)
     */
    public int count;

    /**
     * Leaves category and count at 0 until they are set.
     */
    public TagNoticeVO(){

    }

    public TagNoticeVO(int category){
        this.category = category;
    }

    @Override
    public String toString() {
        return "TagNoticeVO{" +
                "category=" + category +
                ", count=" + count +
                '}';
    }

    /**
     * Linear scan that returns true at the first entry whose category matches, whatever its count,
     * so an entry with count 0 still counts as present. A null or empty list returns false.
     */
    public static boolean hasTagNoticeVO(List<TagNoticeVO> tagNoticeVOList,int category) {
        if (tagNoticeVOList != null && !tagNoticeVOList.isEmpty()) {
            for (TagNoticeVO tagNoticeVO : tagNoticeVOList) {
                if (tagNoticeVO.category == category)
                    return true;
            }
        }
        return false;
    }
}
