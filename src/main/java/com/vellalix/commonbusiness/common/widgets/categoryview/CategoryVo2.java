/*
 * Category entry that extends CategoryVo with a list of CategoryVo3 sub-entries and a brand count;
 * toString prints only these two added fields, not the inherited ones.
 */
package com.vellalix.commonbusiness.common.widgets.categoryview;

import java.util.List;

public class CategoryVo2 extends CategoryVo {
    public List<CategoryVo3> subCategories3;
    public int globalBrandCount;

    public CategoryVo2() {
    }

    /**
     * This constructor leaves subCategories3 null, so the list has to be assigned separately.
     */
    public CategoryVo2(String categoryId, String categoryName, boolean isSelected, int globalCount, int globalBrandCount) {
        super(categoryId, categoryName, isSelected, globalCount);
        this.globalBrandCount = globalBrandCount;
    }

    @Override
    public String toString() {
        return "CategoryVo2{" +
                "subCategories3=" + subCategories3 +
                ", globalBrandCount=" + globalBrandCount +
                '}';
    }
}
