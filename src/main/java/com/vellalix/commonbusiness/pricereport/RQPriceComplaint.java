/*
 * Price complaint request that extends RQAppInfo with the product, its SKU, price and unit, data
 * source, image URLs, remark and whether it comes from the old mall app.
 */
package com.vellalix.commonbusiness.pricereport;

import android.content.Context;

import com.vellalix.commonbusiness.common.bean.req.RQAppInfo;

import java.math.BigDecimal;
import java.util.List;

public class RQPriceComplaint extends RQAppInfo {
    public String productName;//产品名带规格
    public String productSkuId;//产品SkuID
    public String priceUnit;//价格单位
    public BigDecimal price;//货品价格
    public String source;//数据源
    public List<String> imgUrls;//商品图片
    public String remark;//备注
    /**
     * 是否是老商城APP
     */
    public boolean oldMallApp;

    public RQPriceComplaint(Context context) {
        super(context);
    }
}
