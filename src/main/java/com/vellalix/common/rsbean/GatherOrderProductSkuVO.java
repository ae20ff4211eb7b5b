/*
 * Carries one product SKU as used when building an order. It holds the product, SKU, spec and
 * brand IDs, stock and sale state, several prices and reductions, wine scores, tags, gifts and
 * level prices. These sit on top of the fields inherited from PriceVo. The class holds no logic
 * beyond a debug string, and the several stock counts are separate fields that are set
 * independently.
 */
package com.vellalix.common.rsbean;

import java.math.BigDecimal;
import java.util.List;

public class GatherOrderProductSkuVO extends PriceVo {
	public int count; // 商品数量
	public String productId; // 商品ID
	public String productSkuId; // 商品SKU ID
	public String productSpecId; // 商品规格ID
	public String productSaleSpecId; // 最小商品规格ID
	public String brandId; // 品牌ID
	public int stockState; // 商品库存状态：0、已下架 1、可发货 2、已售空
	public String productName; // 商品名称
	/**
	 * Prices here are double and default to 0, while the pickup and level amounts below are
	 * BigDecimal and stay null until set, so check those before arithmetic.
	 */
	public double originalPrice; // 商品原价
	public double price; // 商品单价
	public String priceunit; // 商品单价单位
	public String saleUnit;
	public String imgUrl; // 商品图片URL
	public String specName; // 商品规格名称
	public int saleMode; // 商品业务类型（参考枚举类）
	public int saleCount; // 用户选购数量（业务规则所用）
	public double reducePrice; // 立减金额
	public boolean isPromotion;//是否是特价商品
	public String subhead;//商品副标题
	public boolean isAccumulated;//是否累积折扣
    public boolean isUseBonus;//是否使用购酒券
	public int saleSpecQuantity; // 商品销售规格数量（数量大于1的售卖规格允许买1个，及以上商品）
	public int minPurchaseNum; //允许购买最小商品数，用于限购
	public double giveWineScore; //赠送酒积分
	public double spendWineScore; //使用酒积分（可使用酒积分）
	public int stockCount; // 库存数量（该字段只返回给app客户端）
	public int prepareStockCount; // 备货中数量
	public int storeCount; //打包售卖时，单位商品的数量（剩一箱可售卖多少瓶或多少袋）
	public int presaleStoreCount; // 可售库存（可预售位置展示商品）
	public String storeUnit;//库存单位
	public double gatherOrderPrice;//凑单价
	public BigDecimal selfPickUpPrice;//自提价
	public BigDecimal selfPickUpReduceAmount;//自提立减
	public BigDecimal userLevelReduceAmount; //用户等级立减（用户等级优惠）
	public int productState;//商品状态：0、正常 1、已下架 2、已删除
    public int deliveryMode; // 商品交货方式
	/**
	 * Same ProductTagItemVO type that EventDetail.getUserLevelName scans; it may be null, as may
	 * the gift and level-price lists.
	 */
	public List<ProductTagItemVO> productTags; //商品标签
	/**
	 * A double here, whereas GatherOrderItemVO keeps its orderAmount as a BigDecimal.
	 */
	public double orderAmount;	//合计金额
	public boolean alreadyArrivalNotice;
	public String saleCountDesc; //已售多少瓶展示字段
	public List<ProductSkuGiftVO> productSkuGifts; // 商品赠品
	public List<UserLevelPriceVO> userLevelPrices; // 用户等级优惠价格信息
	public int canSellStoreCount; //某商品当前可售库存
	public int priceDisplayType; //商品展示价格类型
	public boolean unpackSale;// 是否拆包销售
	public ProductPriceModel productPrice; // 商品价格信息

	@Override
	public String toString() {
		// Debug text; it omits the pickup and level reductions, delivery mode, arrival notice,
		// gift and level-price lists, display type, unpack flag and productPrice, then appends
		// PriceVo's own string after the closing brace.
		return "GatherOrderProductSkuVO{" +
				"count=" + count +
				", productId='" + productId + '\'' +
				", productSkuId='" + productSkuId + '\'' +
				", productSpecId='" + productSpecId + '\'' +
				", productSaleSpecId='" + productSaleSpecId + '\'' +
				", brandId='" + brandId + '\'' +
				", stockState=" + stockState +
				", productName='" + productName + '\'' +
				", originalPrice=" + originalPrice +
				", price=" + price +
				", priceunit='" + priceunit + '\'' +
				", saleUnit='" + saleUnit + '\'' +
				", imgUrl='" + imgUrl + '\'' +
				", specName='" + specName + '\'' +
				", saleMode=" + saleMode +
				", saleCount=" + saleCount +
				", reducePrice=" + reducePrice +
				", isPromotion=" + isPromotion +
				", subhead='" + subhead + '\'' +
				", isAccumulated=" + isAccumulated +
                ", isUseBonus=" + isUseBonus +
				", saleSpecQuantity=" + saleSpecQuantity +
				", minPurchaseNum=" + minPurchaseNum +
				", giveWineScore=" + giveWineScore +
				", spendWineScore=" + spendWineScore +
				", stockCount=" + stockCount +
				", prepareStockCount=" + prepareStockCount +
				", storeCount=" + storeCount +
				", presaleStoreCount=" + presaleStoreCount +
				", storeUnit='" + storeUnit + '\'' +
				", gatherOrderPrice=" + gatherOrderPrice +
				", selfPickUpPrice=" + selfPickUpPrice +
				", productState=" + productState +
				", productTags=" + productTags +
				", orderAmount=" + orderAmount +
				", saleCountDesc='" + saleCountDesc + '\'' +
				", canSellStoreCount=" + canSellStoreCount +
				"} " + super.toString();
	}
}
