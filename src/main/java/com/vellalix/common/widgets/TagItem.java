/*
 * A plain holder for a tag's text, a color resource id and a drawable resource id, all set by the
 * constructor and left public and mutable.
 */
package com.vellalix.common.widgets;

import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;

/**
 * 标签实体 包含颜色、标签 、drawableRes
 */
public class TagItem {

    public TagItem(String tagText,@ColorRes int tagColor,@DrawableRes int drawableRes){
        this.tagText = tagText;
        this.tagColor = tagColor;
        this.drawableRes = drawableRes;
    }

    public String tagText;

    /**R.color.xxx*/
    @ColorRes
    public int tagColor;

    /**R.drawable.xxx*/
    @DrawableRes
    public int drawableRes;
}
