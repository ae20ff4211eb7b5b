/*
 * Response whose ProductSkuVO list is private and reached only through getData and setData, unlike
 * the public fields in the sibling beans; toString skips the base text.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.List;

public class RSListForecastLikeProduct extends RSBase {
    private List<ProductSkuVO> data;

    public List<ProductSkuVO> getData() {
        return data;
    }

    public void setData(List<ProductSkuVO> data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "RSListForecastLikeProduct{" +
                "data=" + data +
                '}';
    }
}
