/*
 * Serializable icon setting entry whose identity for equals and hashCode is only its title and
 * iconValue. The other fields, such as imgResId and the category IDs, affect neither equality nor
 * the toString text.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;
import java.util.Arrays;

public class AppIconSettingItem implements Serializable {
    public int iconType;
    public String iconId;
    public String imgUrl;
    public int imgResId;  //本地图片资源ID
    public String title;
    public String iconValue;
    public String firstCategoryId;  //一级分类ID
    public String secondCategoryId;  //二级分类ID

    @Override
    public String toString() {
        return "AppIconSettingItem{" +
                "iconType=" + iconType +
                ", iconId=" + iconId +
                ", imgUrl=" + imgUrl +
                ", title=" + title +
                ", iconValue=" + iconValue +
                '}';
    }

    /**
     * title 和 iconValue 都不为空且相同时才相等
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AppIconSettingItem item = (AppIconSettingItem) o;
        // Two items match only when both titles and both iconValues are non-null and equal, so an
        // item with a null title equals nothing but itself.
        return title != null && title.equals(item.title) && iconValue != null && iconValue.equals(item.iconValue);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields as equals and tolerates nulls, so equal items always share a
        // hash code.
        return Arrays.hashCode(new Object[]{title, iconValue});
    }
}
