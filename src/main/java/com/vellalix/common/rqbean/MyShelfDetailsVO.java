/*
 * Serializable query made of a search key and a special area id.
 */
package com.vellalix.common.rqbean;

import java.io.Serializable;

public class MyShelfDetailsVO implements Serializable {
    /**
     * A fixed serialVersionUID keeps earlier serialized forms readable after changes to the class,
     * as long as this value stays the same.
     */
    private static final long serialVersionUID = 3161377610475944201L;
    /**
     * 搜索条件
     */
    public String searchKey;

    /**
     * 商品营销专区ID
     */
    public Long specialAreaId;

    @Override
    public String toString() {
        return "MyShelfDetailsVO{" +
                "searchKey='" + searchKey + '\'' +
                ", specialAreaId=" + specialAreaId +
                '}';
    }
}
