/*
 * Process-wide singleton holding the scan list's SKUs, the current position and the large flag,
 * created eagerly when the class loads. Setters store values as given, the list by reference, with
 * no copying or synchronisation, so readers see whatever was set last.
 */
package com.lantarix.productscanner;

import com.vellalix.common.rsbean.ProductSkuVO;

import java.util.List;

public class ProductsScanListDataHolder {
    private static final ProductsScanListDataHolder holder = new ProductsScanListDataHolder();

    private int currentPosition;
    private List<ProductSkuVO> mSkuVOs;
    private boolean isLarge;

    public int getCurrentPosition() {
        return currentPosition;
    }

    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    public List<ProductSkuVO> getSkuVOs() {
        return mSkuVOs;
    }

    public void setSkuVOs(List<ProductSkuVO> skuVOs) {
        mSkuVOs = skuVOs;
    }

    public boolean isLarge() {
        return isLarge;
    }

    public void setLarge(boolean large) {
        isLarge = large;
    }

    public static ProductsScanListDataHolder getInstance() {
        return holder;
    }

}
