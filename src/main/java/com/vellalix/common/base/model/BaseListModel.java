/*
 * Empty serializable base type that BaseListAdapter and BaseListViewHolder require their models to
 * extend.
 */
package com.vellalix.common.base.model;

import java.io.Serializable;

/**
 * 储存接口数据model基类
 */
public class BaseListModel implements Serializable {
    public BaseListModel(){}
}
