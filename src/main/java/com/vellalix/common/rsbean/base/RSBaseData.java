/*
 * A response carrying a single payload of type T.
 */
package com.vellalix.common.rsbean.base;

public class RSBaseData<T> extends RSBase{

    public T data;

    public String toString(){
        return "RSBaseData{" +"data=" + data + '}'+" "+super.toString();
    }

}
