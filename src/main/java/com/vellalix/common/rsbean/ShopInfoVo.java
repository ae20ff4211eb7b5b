/*
 * A serializable value holding a shop's logo URL, ID and name, with a toString that prints each
 * field.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

public class ShopInfoVo implements Serializable {
    public String logoImgUrl;//商家logo
    public String shopId;//商家id
    public String shopName;//商家名称

    @Override
    public String toString() {
        return "ShopInfoVo{" +
                "logoImgUrl='" + logoImgUrl + '\'' +
                ", shopId='" + shopId + '\'' +
                ", shopName='" + shopName + '\'' +
                '}';
    }
}
