/*
 * Request value holding a shop cart entry ID and an int count, both set directly through public
 * fields.
 */
package com.vellalix.common.rqbean;

public class UpdateShopCartDTO {

    public String shopCartId;
    public int count;

    @Override
    public String toString() {
        return "UpdateShopCartDTO{" +
                "shopCartId='" + shopCartId + '\'' +
                ", count=" + count +
                '}';
    }
}
