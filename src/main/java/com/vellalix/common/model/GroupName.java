/*
 * Holds a category's id, name, column type and a start-to-end position range.
 */
package com.vellalix.common.model;

public class GroupName {
    public String categoryId;
    public String name;
    public int columnType;//类型

    public int startPosition;//起始编号
    public int endPosition;//终止编号

}
