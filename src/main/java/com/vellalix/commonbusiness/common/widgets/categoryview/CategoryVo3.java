package com.vellalix.commonbusiness.common.widgets.categoryview;

/**
 * Third-level category with no fields of its own. Each constructor only forwards to the matching
 * CategoryVo constructor.
 */
public class CategoryVo3 extends CategoryVo {

    public CategoryVo3() {
    }

    public CategoryVo3(String categoryName, String categoryId, int globalCount) {
        super(categoryName, categoryId, globalCount);
    }

    public CategoryVo3(String categoryName, String categoryId, boolean isSelected) {
        super(categoryName, categoryId, isSelected);
    }

    public CategoryVo3(String categoryName, String categoryId) {
        super(categoryName, categoryId);
    }
}
