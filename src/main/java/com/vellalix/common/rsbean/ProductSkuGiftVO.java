/*
 * A serializable pair of a gift SKU id and its text title; toString prints both values, each in
 * quotes.
 */
package com.vellalix.common.rsbean;

import java.io.Serializable;

/**
 * @Description 赠品实体
 **/
public class ProductSkuGiftVO implements Serializable {

    /**
     * 产品SKU 的ID
     */
    public String giftSkuId;
    /**
     * 文字标题
     */
    public String giftDescrption;

    @Override
    public String toString() {
        return "ProductSkuGiftVO{" +
                "giftSkuId='" + giftSkuId + '\'' +
                ", giftDescrption='" + giftDescrption + '\'' +
                '}';
    }
}
