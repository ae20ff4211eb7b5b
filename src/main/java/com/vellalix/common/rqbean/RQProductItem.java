/*
 * Serializable order line item, copied field by field from an OrderConfirmProductVO.
 */
package com.vellalix.common.rqbean;

import com.vellalix.common.rsbean.OrderConfirmProductVO;
import com.alvovo.tools.utils.StringUtil;

import java.io.Serializable;

public class RQProductItem implements Serializable {
    public int    buyCount;           //购买数量
    public String productSkuId;
    public String productSaleSpecId;  //销售规格ID
    public int    sourceType;         //来源类型
    public String sourceId; //来源ID

    /**
     * confirmVO must not be null; buyCount and sourceType are copied as plain ints with no range
     * check.
     */
    public RQProductItem(OrderConfirmProductVO confirmVO) {
        this.productSkuId = confirmVO.productSkuId;
        this.buyCount = confirmVO.buyCount;
        this.sourceType = confirmVO.sourceType;
        this.sourceId = confirmVO.sourceId;
        // productSaleSpecId stays null when StringUtil.isEmpty(confirmVO.productSaleSpecId) is true.
        if (!StringUtil.isEmpty(confirmVO.productSaleSpecId)) {
            this.productSaleSpecId = confirmVO.productSaleSpecId;
        }
    }

    /**
     * Prints all five fields, with unset ids shown as "null".
     */
    @Override
    public String toString() {
        return "RQProductItem{" +
                "productSkuId='" + productSkuId + '\'' +
                ", productSaleSpecId='" + productSaleSpecId + '\'' +
                ", buyCount=" + buyCount +
                ", sourceType=" + sourceType +
                ", sourceId='" + sourceId + '\'' +
                '}';
    }
}
