/*
 * Paged product search response holding totalCount, totalPages and the ProductSkuVO list. Its
 * helpers filter that list by coupon use and pull out the SKU ids.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.rsbean.base.RSBase;

import java.util.ArrayList;
import java.util.List;

public class RSQueryProductList extends RSBase {
    public int totalCount;
    public int totalPages;
    public ArrayList<ProductSkuVO> data;

    @Override
    public String toString() {
        return "RSQueryProductList{" +
                "totalCount=" + totalCount +
                "totalPages=" + totalPages +
                ", data=" + data +
                "} " + super.toString();
    }

    /**
     * Returns the data list itself when isUseCoupon is false. Otherwise it returns a new list of
     * only those entries whose discountInfo is present and allows coupons; three entries with one
     * coupon-enabled yield a list of one.
     */
    public ArrayList<ProductSkuVO> getData(boolean isUseCoupon) {
        ArrayList<ProductSkuVO> productSkuVOList;
        if (!isUseCoupon) {
            productSkuVOList = data;
        } else {
            productSkuVOList = new ArrayList<ProductSkuVO>();
            for (ProductSkuVO productSkuVO : data) {
                if (productSkuVO.discountInfo != null && productSkuVO.discountInfo.isUseCoupon) {
                    productSkuVOList.add(productSkuVO);
                }
            }
        }
        return productSkuVOList;
    }

    /**
     * Collects the productSkuId of each entry in the given order, keeping duplicates and nulls.
     */
    public List<String> getIds(List<ProductSkuVO> productSkuVOList) {
        List<String> ids = new ArrayList<String>();
        for (ProductSkuVO productSkuVO : productSkuVOList) {
            ids.add(productSkuVO.productSkuId);
        }
        return ids;
    }
}
