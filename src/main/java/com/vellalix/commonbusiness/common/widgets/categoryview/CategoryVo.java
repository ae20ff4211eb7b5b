/*
 * Plain value holder for a category: id and name default to empty strings, checked and
 * highlightShow to false, and categoryType to CategoryType.类目.type. The constructors set subsets
 * of these fields. CategoryView flips checked to keep exactly one entry selected per level, and
 * toString prints every field.
 */
package com.vellalix.commonbusiness.common.widgets.categoryview;

/**
 * 类目vo -- 类目ID，类目名称，是否已经选中，是否筛选区域显示
 */

public class CategoryVo {
    public String id = "";
    public String name = "";
    public boolean checked = false;
    public boolean highlightShow = false;
    public int categoryType = CategoryType.类目.type;

    public CategoryVo(){}

    public CategoryVo(String name) {
        this.name = name;
    }

    public CategoryVo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public CategoryVo(String id, String name, int categoryType) {
        this.id = id;
        this.name = name;
        this.categoryType = categoryType;
    }

    public CategoryVo(String id, String name, boolean highlightShow) {
        this.id = id;
        this.name = name;
        this.highlightShow = highlightShow;
    }

    public CategoryVo(String id, String name, boolean highlightShow, int categoryType) {
        this.id = id;
        this.name = name;
        this.highlightShow = highlightShow;
        this.categoryType = categoryType;
    }

    @Override
    public String toString() {
        return "CategoryVo{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", checked=" + checked +
                ", highlightShow=" + highlightShow +
                ", categoryType=" + categoryType +
                '}';
    }
}
