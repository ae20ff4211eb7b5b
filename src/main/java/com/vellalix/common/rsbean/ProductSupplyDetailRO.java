/*
 * A response wrapper built on RSBase; its data field carries one ProductSupplyDetailVO, and
 * toString prints that value between quotes.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

public class ProductSupplyDetailRO extends RSBase
{

    /**
     * 数据类型
     */
    public ProductSupplyDetailVO data;

    @Override
    public String toString()
    {
        return "ProductSupplyDetailRO{" +
               "ProductSupplyDetailVO='" +
               data +
               '\'' +
               '}';
    }
}
