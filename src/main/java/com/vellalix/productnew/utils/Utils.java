/*
 * Turns an AddShopCartOrBuyNow request into router navigation. The public entry checks its input
 * and chooses single add-to-cart, batch add-to-cart or buy now. The cart paths build
 * AddShopCartDTOs, serialize them to JSON inside a route and report the result to the request's
 * listener. Buy now builds order-confirm items and opens the order-confirm route without a
 * callback.
 */
package com.vellalix.productnew.utils;

import android.content.Context;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.ExtendType;
import com.zenderix.router.RouterCallback;
import com.vellalix.RouterRules;
import com.vellalix.common.rqbean.AddShopCartDTO;
import com.vellalix.common.rsbean.OrderConfirmProductVO;
import com.vellalix.common.rsbean.ProductSkuRO;
import com.vellalix.common.rsbean.ProductSkuSaleSpecVO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ShopCartStringUtil;
import com.google.gson.reflect.TypeToken;
import com.alvovo.tools.utils.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class Utils {

    /**
     * Returns without calling any listener when context, data or its SKU list is null or the list
     * is empty. Only buy now uses columnVO.
     */
    public static void addShopCartOrBuyNow(Context context, AddShopCartOrBuyNow data, PurchaseColumnListVO columnVO) {
        if (context != null && data != null && data.getSkuVOs() != null && !data.getSkuVOs().isEmpty()) {
            if (data.getWhereToType() == ApiConstants.WhereTogoType.购物车.type) {
                if (data.isBatch()||data.getSkuVOs().size()>1) {//批量，传入多个增加购物车
                    Utils.addShopCartList(context, data);
                } else {
                    Utils.addShopCart(context, data);//单个加购
                }
            } else {
                Utils.buyNow(context, data, columnVO);//立即购买
            }
        }
    }

    /**
     * 增加购物车
     */
    private static void addShopCart(Context context, AddShopCartOrBuyNow data) {
        // Starts one below the minimum purchase quantity so it can be compared with the available
        // maximum; with no minimum it stays 0.
        int mCurrentNumber = 0;
        ProductSkuVO skuVO = data.getSkuVOs().get(0);//只取于选定的产品
        if (skuVO.minPurchaseNum > 0) {
            mCurrentNumber = skuVO.minPurchaseNum - 1;
        }
        int limitCount = skuVO.getLimitCount();
        int canSellStoreCount;
        // In the 合作 sale mode stock is ignored and 10000 is used as the cap, so limitCount decides
        // unless it exceeds 10000.
        if (skuVO.saleMode!=ApiConstants.ProductSaleMode.合作.model) {
            canSellStoreCount = skuVO.canSellStoreCount;
        } else {
            canSellStoreCount = 10000;
        }
        int maxCount = canSellStoreCount <= limitCount ? canSellStoreCount : limitCount;
        // Example: minPurchaseNum 5, stock 3 and limit 10 give 4 against maxCount 3, so the toast
        // shows and nothing is sent or reported to the listener.
        if (mCurrentNumber >= maxCount) {
            ToastUtils.show(context, "当前可购买数量小于起购数量，无法购买");
        } else {
            int realCount = 0;
            mCurrentNumber += 1;//加1创建加入购物车数据
            // A positive quantity already set on the SKU is sent as is; otherwise the minimum is
            // sent, e.g. minPurchaseNum 5 sends 5, and no minimum sends 1.
            realCount = skuVO.mCurrentNumber > 0 ? skuVO.mCurrentNumber : mCurrentNumber;//真实加入购物车数量
            AddShopCartDTO dto = new AddShopCartDTO();
            dto.productSkuId = skuVO.productSkuId;
            dto.saleSpecId = skuVO.productSaleSpecId;
            dto.productType = data.getProductType();
            dto.count = realCount;
            dto.sellingPrice = BigDecimal.valueOf(skuVO.price);
            dto.sellingPriceUnit = skuVO.priceunit;
            dto.sourceId = skuVO.sourceId;

            dto.skuVO = skuVO;

            List<AddShopCartDTO> list = new ArrayList<>();
            list.add(dto);
            String addShopCartUrl;
            // The 组合详情 type selects the combine-product route; any other type uses the plain cart
            // route.
            if (data.getAddShopCartType() == ApiConstants.AddShopCartType.组合详情.type) {
                addShopCartUrl = RouterRules.CI_ADD_DTO_SHOP_CART_COMBINE_PRODUCT;
            } else {
                addShopCartUrl = RouterRules.CI_ADD_DTO_SHOP_CART;
            }
            // The DTO list is serialized to JSON and substituted into the route by String.format,
            // with its element type passed under the key datas.
            ZenderixRouter.getClient(context)
                    .build(String.format(addShopCartUrl, ShopCartStringUtil.getUTF8Json(list)),
                            new ExtendType("datas", new TypeToken<List<AddShopCartDTO>>() {
                            }.getType()))
                    .navigate(new RouterCallback<RSBaseData>() {
                        @Override
                        public void callback(Result<RSBaseData> result) {
                            // Only a non-null result with code 0 shows the toast and reports true;
                            // anything else reports false without a message.
                            if (result != null && result.getCode() == 0) {
                                ToastUtils.show(context, "加入购物车成功");
                                if (data.getListener() != null) {
                                    data.getListener().success(true);
                                }
                            } else {
                                if (data.getListener() != null) {
                                    data.getListener().success(false);
                                }
                            }
                        }
                    });
        }
    }


    /**
     * 批量增加购物车
     */
    private static void addShopCartList(Context context, AddShopCartOrBuyNow data) {
        // Each SKU's count is taken straight from mCurrentNumber, with no minimum or stock check
        // here.
        final List<AddShopCartDTO> dtos = new ArrayList<>();
        int countCart = 0;
        for (ProductSkuVO skuVO : data.getSkuVOs()) {
            AddShopCartDTO dto = new AddShopCartDTO();
            dto.productSkuId = skuVO.productSkuId;
            dto.saleSpecId = skuVO.productSaleSpecId;
            dto.productType = data.getProductType();
            dto.count = skuVO.mCurrentNumber;
            dto.sellingPrice = BigDecimal.valueOf(skuVO.price);
            dto.sellingPriceUnit = skuVO.priceunit;
            dto.sourceId = skuVO.sourceId;

            dto.skuVO = skuVO;

            countCart += dto.count;
            dtos.add(dto);
        }
        String addShopCartUrl;
        if (data.getAddShopCartType() == ApiConstants.AddShopCartType.组合详情.type) {
            addShopCartUrl = RouterRules.CI_ADD_DTO_SHOP_CART_COMBINE_PRODUCT;
        } else {
            addShopCartUrl = RouterRules.CI_ADD_DTO_SHOP_CART;
        }
        ZenderixRouter.getClient(context)
                .build(String.format(addShopCartUrl, ShopCartStringUtil.getUTF8Json(dtos)),
                        new ExtendType("datas", new TypeToken<List<AddShopCartDTO>>() {
                        }.getType()))
                .navigate(new RouterCallback<RSBaseData<Integer>>() {
                    @Override
                    public void callback(Result<RSBaseData<Integer>> result) {
                        if (result != null && result.getCode() == 0) {
                            ToastUtils.show(context, "加入购物车成功");
                            if (data.getListener() != null) {
                                data.getListener().success(true);
                            }
                        } else {
                            if (data.getListener() != null) {
                                data.getListener().success(false);
                            }
                        }

                    }
                });

    }


    /**
     * 立即购买
     */
    private static void buyNow(Context context, AddShopCartOrBuyNow data, PurchaseColumnListVO columnVO) {
        // Because navigate takes no callback, the listener is never called on this path.
        List<OrderConfirmProductVO> list = new ArrayList<>();
        for (ProductSkuVO vo : data.getSkuVOs()) {
            // Built before the price reduction below, so it receives the vo as it came in.
            ProductSkuSaleSpecVO pskUSaleSpecVO = new ProductSkuSaleSpecVO(vo);//库存快照
            // For list launches of 大宗商品 promotions, the SKU's own price is lowered in place, e.g.
            // 100.0 minus 8 gives 92.0, which the ProductSkuRO built next and the caller's object
            // then see.
            if (data.getLaunchType() == ApiConstants.LaunchType.列表.type && data.getPromotionType() == ApiConstants.PromotionType.大宗商品.type && vo.userLevelReduceAmount != null) {//大宗商品，减掉会员级别优惠折扣
                vo.price -= vo.userLevelReduceAmount.doubleValue();
            }
            OrderConfirmProductVO orderConfirmProductVO;
            // The second argument is the promotion id when set, otherwise the SKU id.
            if (data.getPromotionId() != null) {
                orderConfirmProductVO = new OrderConfirmProductVO(new ProductSkuRO(vo), data.getPromotionId(), vo.mCurrentNumber, data.getPromotionType(), pskUSaleSpecVO);
            } else {
                orderConfirmProductVO = new OrderConfirmProductVO(new ProductSkuRO(vo), vo.productSkuId, vo.mCurrentNumber, data.getPromotionType(), pskUSaleSpecVO);
            }
            orderConfirmProductVO.productType = vo.productType;
            // Zero means unset, leaving whatever sourceType the constructor gave.
            if (data.getSourceType() != 0) {
                orderConfirmProductVO.sourceType = data.getSourceType();
            }
            orderConfirmProductVO.grouponGroupId = data.getGrouponGroupId();
            list.add(orderConfirmProductVO);
        }
        String productsJSON = ShopCartStringUtil.getUTF8Json(list);
        String columnVOJSON = ShopCartStringUtil.getUTF8Json(columnVO);
        String orderConfirm = String.format(RouterRules.CI_START_ORDER_CONFIRM_ACTIVITY_FROM_BUY_NOW_FROM_PRODUCT_DETAILS,
                productsJSON, columnVOJSON);
        ZenderixRouter.getClient(context)
                .build(orderConfirm, new ExtendType("products", new TypeToken<ArrayList<OrderConfirmProductVO>>() {
                }.getType()))
                .navigate();
    }

}
