/*
 * Wraps one list item's data object together with its view type and optional layout values. Each
 * constructor sets data, viewType and at most two extras, and leaves every other field at its Java
 * default of zero, false or null.
 */
package com.vellalix.common.model;

public class BaseRecyclerDataModel {
    public Object data;
    public int viewType;

    public int jumpType;   //点击事件跳转类型


    /**
     * 额外数据
     */
    public Object extraData;

    public int position;

    public float aspectRatio;//图片的显示比例

    public float paddingDip;

    public boolean gridLeft;

    public BaseRecyclerDataModel(Object data, int viewType) {
        this.data = data;
        this.viewType = viewType;
    }

    public BaseRecyclerDataModel(Object data, int viewType, int position) {
        this.data = data;
        this.viewType = viewType;
        this.position = position;
    }

    /**
     * Passing an int literal as the third argument picks the position constructor instead of this
     * one, so the ratio has to be a float such as 1.5f.
     */
    public BaseRecyclerDataModel(Object data, int viewType, float aspectRatio) {
        this.data = data;
        this.viewType = viewType;
        this.aspectRatio = aspectRatio;
    }

    public BaseRecyclerDataModel(Object data, int viewType, float aspectRatio, float paddingDip) {
        this.data = data;
        this.viewType = viewType;
        this.aspectRatio = aspectRatio;
        this.paddingDip = paddingDip;
    }

}
