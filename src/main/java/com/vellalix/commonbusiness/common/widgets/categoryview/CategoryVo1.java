/*
 * Parent-level category that adds an image URL, a count, an expanded flag and two child lists.
 * CategoryView shows subCategories2 as the level-2 grid when it is non-empty and otherwise falls
 * back to subCategories3. Both lists start null, which CategoryView treats the same as an empty
 * list.
 */
package com.vellalix.commonbusiness.common.widgets.categoryview;

import java.util.List;

/**
 * 父类目 -- >>> 其他信息
 */
public class CategoryVo1 extends CategoryVo {
    public String imageUrl = "";
    public int showNum;
    public boolean expanded = false;
    public List<CategoryVo2> subCategories2;
    public List<CategoryVo3> subCategories3;

    public CategoryVo1(){}

    public CategoryVo1(String name) {
        super(name);
    }

    public CategoryVo1(String id, String name, String imageUrl, int showNum, boolean expanded) {
        super(id, name);
        this.imageUrl = imageUrl;
        this.showNum = showNum;
        this.expanded = expanded;
    }

    @Override
    public String toString() {
        return "CategoryVo1{" +
                "imageUrl='" + imageUrl + '\'' +
                ", showNum=" + showNum +
                ", subCategories3=" + subCategories3 +
                ", subCategories2=" + subCategories2 +
                ", expanded=" + expanded +
                "} " + super.toString();
    }
}
