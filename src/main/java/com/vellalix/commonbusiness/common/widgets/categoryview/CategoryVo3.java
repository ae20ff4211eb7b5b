/*
 * CategoryVo subclass that adds no fields; each of its four constructors forwards its arguments
 * unchanged to the CategoryVo constructor with the same parameter list.
 */
package com.vellalix.commonbusiness.common.widgets.categoryview;

public class CategoryVo3 extends CategoryVo {

    public CategoryVo3() {
    }

    public CategoryVo3(String categoryId, String categoryName, int globalCount) {
        super(categoryId, categoryName, globalCount);
    }

    public CategoryVo3(String categoryId, String categoryName, boolean isSelected) {
        super(categoryId, categoryName, isSelected);
    }

    public CategoryVo3(String categoryId, String categoryName) {
        super(categoryId, categoryName);
    }
}
