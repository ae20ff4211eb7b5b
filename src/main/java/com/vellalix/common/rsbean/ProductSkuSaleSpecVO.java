/*
 * Describes one sale specification of a SKU: the unit, quantity, purchase limits, prices and state
 * that an order works with. It can be built empty, copied from another spec, or derived from a
 * ProductSkuVO or a ProductSkuRO. The two derived forms each give a single spec that is marked
 * default, shown by default and in the normal sale state. isCheck holds the selection made in a
 * choosing mode, and a copy does not carry it over.
 */
package com.vellalix.common.rsbean;

import com.vellalix.common.tools.ApiConstants;

import java.io.Serializable;

/**
 * @Description 商品销售规格：用于订单获取商品规格
 **/
public class ProductSkuSaleSpecVO implements Serializable {
    public String specId;// 销售规格ID
    public String name;// 销售规格名称
    public int quantity;// 销售规格数量
    public int minPurchaseNum;//最小购买数量
    public int minPresaleNum;
    public int limitPurchaseNum; // 限量数量0是不限量，为预留配置
    public String unit; // 销售规格单位
    public double sellPrice;// 销售价(核算成本)
    public double gatherOrderPrice;//可参团金额
    public double originalPrice;// 原价
    public double depositAmount;// 尾款 或者 定金支付
    public double reducePrice;// 会员优惠金额
    public int state;//是否启用
    public String productSkuId;// 商品sku ID
    //是否默认地址
    public boolean isDefault;
    //价格单位
    public String priceUnit;

    //选择模式的时候，是否被选中了
    public boolean isCheck;
    /**
     * Both SKU-derived constructors set this to true; the copy constructor takes it unchanged from
     * the source spec.
     */
    public boolean defaultShow ;

    public ProductSkuSaleSpecVO() {
    }

    /**
     * Copies every field of the source except isCheck, so the copy starts unselected (false). A
     * null argument throws NullPointerException at the first field read.
     */
    public ProductSkuSaleSpecVO(ProductSkuSaleSpecVO productSkuSaleSpecVO) {
        this.specId = productSkuSaleSpecVO.specId;
        this.name = productSkuSaleSpecVO.name;
        this.quantity = productSkuSaleSpecVO.quantity;
        this.minPurchaseNum = productSkuSaleSpecVO.minPurchaseNum;
        this.minPresaleNum = productSkuSaleSpecVO.minPresaleNum;
        this.limitPurchaseNum = productSkuSaleSpecVO.limitPurchaseNum;
        this.unit = productSkuSaleSpecVO.unit;
        this.sellPrice = productSkuSaleSpecVO.sellPrice;
        this.gatherOrderPrice = productSkuSaleSpecVO.gatherOrderPrice;
        this.originalPrice = productSkuSaleSpecVO.originalPrice;
        this.depositAmount = productSkuSaleSpecVO.depositAmount;
        this.reducePrice = productSkuSaleSpecVO.reducePrice;
        this.state = productSkuSaleSpecVO.state;
        this.productSkuId = productSkuSaleSpecVO.productSkuId;
        this.isDefault = productSkuSaleSpecVO.isDefault;
        this.priceUnit = productSkuSaleSpecVO.priceUnit;
        this.defaultShow = productSkuSaleSpecVO.defaultShow;
    }

    /**
     * Builds the single default spec for a SKU. The price fields cross over: the SKU's price
     * becomes sellPrice, and the SKU's sellPrice becomes originalPrice. minPresaleNum is fixed at
     * 1, state is the normal status from ApiConstants.SaleSpecStatus, and limitPurchaseNum comes
     * from getLimitCount() rather than from a field.
     */
    public ProductSkuSaleSpecVO(ProductSkuVO productSkuVO) {
        this.specId = productSkuVO.productSpecId;
        this.name = productSkuVO.specName;
        this.quantity = productSkuVO.saleSpecQuantity;
        this.minPurchaseNum = productSkuVO.minPurchaseNum;
        this.minPresaleNum = 1;
        this.limitPurchaseNum = productSkuVO.getLimitCount();
        this.unit = productSkuVO.saleUnit;
        this.sellPrice = productSkuVO.price;
        this.gatherOrderPrice = productSkuVO.gatherOrderPrice;
        this.originalPrice = productSkuVO.sellPrice;
        this.depositAmount = productSkuVO.depositAmount;
        this.reducePrice = productSkuVO.reducePrice;
        this.state = ApiConstants.SaleSpecStatus.正常.status;
        this.productSkuId = productSkuVO.productSkuId;
        this.isDefault = true;
        this.defaultShow = true;
        this.priceUnit = productSkuVO.priceunit;
    }

    /**
     * Uses the same field mapping as the ProductSkuVO constructor, including the crossed price and
     * sellPrice, but reads from a ProductSkuRO. A field added to one constructor needs adding to
     * the other as well.
     */
    public ProductSkuSaleSpecVO(ProductSkuRO productSku) {
        this.specId = productSku.productSpecId;
        this.name = productSku.specName;
        this.quantity = productSku.saleSpecQuantity;
        this.minPurchaseNum = productSku.minPurchaseNum;
        this.minPresaleNum = 1;
        this.limitPurchaseNum = productSku.getLimitCount();
        this.unit = productSku.saleUnit;
        this.sellPrice = productSku.price;
        this.gatherOrderPrice = productSku.gatherOrderPrice;
        this.originalPrice = productSku.sellPrice;
        this.depositAmount = productSku.depositAmount;
        this.reducePrice = productSku.reducePrice;
        this.state = ApiConstants.SaleSpecStatus.正常.status;
        this.productSkuId = productSku.productSkuId;
        this.isDefault = true;
        this.defaultShow = true;
        this.priceUnit = productSku.priceunit;
    }

    public int getMaxStoreCount() {
        return 0;
    }

    @Override
    public String toString() {
        // isDefault appears in this output under the label defaultAddress.
        return "ProductSkuSaleSpecVO{" +
                "specId='" + specId + '\'' +
                ", name='" + name + '\'' +
                ", quantity=" + quantity +
                ", minPurchaseNum=" + minPurchaseNum +
                ", minPresaleNum=" + minPresaleNum +
                ", limitPurchaseNum=" + limitPurchaseNum +
                ", unit='" + unit + '\'' +
                ", sellPrice=" + sellPrice +
                ", gatherOrderPrice=" + gatherOrderPrice +
                ", originalPrice=" + originalPrice +
                ", depositAmount=" + depositAmount +
                ", reducePrice=" + reducePrice +
                ", state=" + state +
                ", productSkuId='" + productSkuId + '\'' +
                ", defaultAddress=" + isDefault +
                ", priceUnit='" + priceUnit + '\'' +
                ", isCheck=" + isCheck +
                ", defaultShow=" + defaultShow +
                '}';
    }
}
