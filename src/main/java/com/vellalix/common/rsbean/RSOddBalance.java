/*
 * Paged response with a totalCount and a list of OddBalanceEventVO entries; it also declares
 * Serializable, and toString leaves out the base class's text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.io.Serializable;
import java.util.List;

public class RSOddBalance extends RSBase implements Serializable {
    public int totalCount;
    public List<OddBalanceEventVO> data;

    @Override
    public String toString() {
        return "RSOddBalance{" +
                "totalCount=" + totalCount +
                ", data=" + data +
                '}';
    }
}
