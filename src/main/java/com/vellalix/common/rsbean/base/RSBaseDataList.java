/*
 * A response whose payload is a list, plus total counts. toString prints only the list and the
 * base fields.
 */
package com.vellalix.common.rsbean.base;

import java.util.List;

public class RSBaseDataList<T> extends RSBase{

    public List<T> data;
    public int totalCount;
    public int totalPages;

    public String toString(){
        return "RSBaseDataList{" +"data=" + data + '}'+" "+super.toString();
    }
}
