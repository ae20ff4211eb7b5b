/*
 * Base for page element models, where each subclass reports its view type and data holds its
 * payload.
 */
package com.vellalix.common;

/**
 *
 * 定义页面元素实体的基类
 *
 */
public abstract class BaseViewModel<T> {

    /**
     * 获取 具体model的data
     * @return
     */
    public T getData() {
        return this.data;
    }


    /**
     * 获取ViewType值
     */
    public abstract int getViewType();

    public T data;

}
