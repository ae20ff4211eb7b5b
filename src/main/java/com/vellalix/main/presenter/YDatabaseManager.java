/*
 * Keeps the local shopping-cart cache in step with the server. Product SKU objects are normalised,
 * copied into a ShopCartCache row and handed to the YDatabase singleton to raise or lower a count.
 * Sync calls go through ZenderixRouter routes and report back through OnYDatabaseListener. Both
 * count methods first run updateProductSkuVO, which rewrites the SKU's product type, source id and
 * shop id in place, so the cache rows read those adjusted values. syncLocalCatch chains the two
 * router calls: the local-cache route runs first, and only its callback starts the server-cart
 * fetch.
 */
package com.vellalix.main.presenter;

import android.content.Context;
import android.os.Handler;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.RouterCallback;
import com.vellalix.RouterRules;
import com.vellalix.common.rsbean.ProductGroupInfoVO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiConstants;
import com.alvovo.tools.utils.StringUtil;
import com.mirito.ydatabase.YDatabase;
import com.mirito.ydatabase.entity.ShopCartCache;

import java.util.List;

public class YDatabaseManager {

    /**
     * Used to get the router client, and handed on to the helper manager that syncLocalCatch
     * creates.
     */
    private Context context;

    public YDatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * Navigates to RouterRules.CI_SYNC_SHOP_CART_CACHE_TO_SERVICE_SHOP_CART. The callback never
     * reads result, so the listener fires on any callback whatever data it carries. A null
     * listener is allowed, and the call then only triggers the route.
     */
    public void beforeGetShopCartList(final OnYDatabaseListener listener , final String extra){
        ZenderixRouter.getClient(context)
                .build(String.format(RouterRules.CI_SYNC_SHOP_CART_CACHE_TO_SERVICE_SHOP_CART))
                .navigate(new RouterCallback<RSBaseData<Integer>>() {
                    @Override
                    public void callback(Result<RSBaseData<Integer>> result) {
                        if (listener != null) {
                            listener.onSyncSuccess();
                        }
                    }
                });

    }

    /**
     * Builds a cache row for the SKU and passes it to increaseCount, with mCurrentNumber as the
     * count to insert. Unlike updateCount, the count comes from the argument rather than from the
     * SKU's own mCurrentNumber field. The caller's SKU object is modified by updateProductSkuVO
     * before its fields are copied.
     */
    public void recommendUpdateCache(ProductSkuVO productSkuVO, int mCurrentNumber) {
        //更新ProductSkuVO，经销商商品时设置该商品所属企业id
        productSkuVO = updateProductSkuVO(productSkuVO);
        ShopCartCache cache = new ShopCartCache();
        // User id and environment are read from YDatabase's static fields at call time, not stored
        // in this manager.
        cache.setUserId(YDatabase.userId);
        cache.setCurrentEnvirment(YDatabase.environment);
        cache.setWillInsertCount(mCurrentNumber);
        cache.setPrice(productSkuVO.price);
        cache.setProductSkuid(productSkuVO.productSkuId);
        cache.setDiscount(productSkuVO.reducePrice);
        cache.setSpecQuantity(productSkuVO.saleSpecQuantity);
        cache.setProductType(productSkuVO.productType);
        cache.setSaleSpecId(productSkuVO.productSaleSpecId);
        cache.setSellingPriceUnit(productSkuVO.priceunit);
        cache.setSourceId(productSkuVO.sourceId);
        cache.setIsUseCoupon(Boolean.valueOf(isUseCoupon(productSkuVO)));
        // After updateProductSkuVO, a dealer-mode SKU carries companyId here, so the row's company
        // id is that company rather than the original shop id.
        cache.setCompanyId(productSkuVO.getShopId());
        cache.setCategoryId(productSkuVO.specialAreaId);
        cache.setSaleMode(Integer.valueOf(productSkuVO.saleMode));
        cache.setUnpackSale(Boolean.valueOf(productSkuVO.unpackSale));
        cache.setLeastAmount(Boolean.valueOf(isLeastAmount(productSkuVO)));
        // No callback is supplied, so the caller gets no notice when the count change is stored.
        YDatabase.getInstance().increaseCount(cache, null);
    }

    /**
     * Mutates and returns the same object. A promotion type of 限时惠 with a product type other than
     * 普通商品 becomes 限时惠商品, with sourceId set to the promotion id. A 限时惠 SKU whose type is already
     * 普通商品 falls to the last branch and stays 普通商品. Any other promotion type except 组合产品 also
     * resets to 普通商品 and keeps its existing sourceId.
     */
    private ProductSkuVO updateProductSkuVO(ProductSkuVO productSkuVO) {
        //根据促销类型重新设置ProductSkuVO的【productType】
        int promotionType = productSkuVO.getPromotionType();
        if (promotionType == ApiConstants.PromotionType.限时惠.type && productSkuVO.productType != ApiConstants.ProductType.普通商品.type) {
            productSkuVO.productType = ApiConstants.ProductType.限时惠商品.type;
            productSkuVO.sourceId = productSkuVO.getPromotionId();
        } else if (promotionType == ApiConstants.PromotionType.组合产品.type) {
            productSkuVO.productType = ApiConstants.ProductType.组合商品.type;
            productSkuVO.sourceId = productSkuVO.getPromotionId();
        } else {
            productSkuVO.productType = ApiConstants.ProductType.普通商品.type;
        }
        //经销商模式下，shopId使用companyId
        if (productSkuVO.saleMode == ApiConstants.ProductSaleMode.经销商.model) {
            productSkuVO.setShopId(productSkuVO.companyId);
        }
        return productSkuVO;
    }

    /**
     * Mirrors recommendUpdateCache, but reads the count from productSkuVO.mCurrentNumber and calls
     * decreaseCount. Any change to the field mapping has to be made in both methods to keep the
     * rows alike.
     */
    public void updateCount(ProductSkuVO productSkuVO) {
        //更新ProductSkuVO，经销商商品时设置该商品所属企业id
        productSkuVO = updateProductSkuVO(productSkuVO);
        ShopCartCache cache = new ShopCartCache();
        cache.setUserId(YDatabase.userId);
        cache.setCurrentEnvirment(YDatabase.environment);
        cache.setWillInsertCount(productSkuVO.mCurrentNumber);
        cache.setPrice(productSkuVO.price);
        cache.setProductSkuid(productSkuVO.productSkuId);
        cache.setDiscount(productSkuVO.reducePrice);
        cache.setSpecQuantity(productSkuVO.saleSpecQuantity);
        cache.setProductType(productSkuVO.productType);
        cache.setSaleSpecId(productSkuVO.productSaleSpecId);
        cache.setSellingPriceUnit(productSkuVO.priceunit);
        cache.setSourceId(productSkuVO.sourceId);
        cache.setIsUseCoupon(Boolean.valueOf(isUseCoupon(productSkuVO)));
        cache.setCompanyId(productSkuVO.getShopId());
        cache.setCategoryId(productSkuVO.specialAreaId);
        cache.setSaleMode(Integer.valueOf(productSkuVO.saleMode));
        cache.setUnpackSale(Boolean.valueOf(productSkuVO.unpackSale));
        cache.setLeastAmount(Boolean.valueOf(isLeastAmount(productSkuVO)));
        YDatabase.getInstance().decreaseCount(cache, null);
    }

    private boolean isLeastAmount(ProductSkuVO productSkuVO) {
        // True if the shop id (after dealer substitution) is empty, if there is no group info, or
        // if leastOrderGroupType equals 按专区起送. productGroupInfo is only dereferenced after its
        // null check has failed.
        return StringUtil.isEmpty(productSkuVO.getShopId()) || productSkuVO.productGroupInfo == null || productSkuVO.productGroupInfo.leastOrderGroupType == ProductGroupInfoVO.LeastOrderGroupType.按专区起送.type;
    }

    private boolean isUseCoupon(ProductSkuVO productSkuVO) {
        // Both conditions are needed: a product that is not self-sale never uses a coupon,
        // whatever its isUseCoupon flag says.
        return productSkuVO.isSelfSaleProduct() && productSkuVO.isUseCoupon;
    }


    public void syncServiceShopCartByOrderConfirm(List<String> productSkuIdList) {
        // Drops the given SKU ids from the local cache in one call, with no callbacks.
        YDatabase.getInstance().removeByProductIds(productSkuIdList, null, null);
    }

    /**
     * Posts the router call to a Handler on the calling thread's Looper, so it runs on a later
     * pass of that loop rather than inline. The calling thread must have a Looper, or new
     * Handler() throws. The listener is told on any callback from
     * RouterRules.CI_GET_SERVICE_SHOP_CART_PRODUCTS.
     */
    public void syncServiceShopCart(final OnYDatabaseListener yDatabaseListener) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                ZenderixRouter.getClient(YDatabaseManager.this.context)
                        .build(String.format(RouterRules.CI_GET_SERVICE_SHOP_CART_PRODUCTS))
                        .navigate(new RouterCallback<RSBaseData<Integer>>() {
                            @Override
                            public void callback(Result<RSBaseData<Integer>> result) {
                                if (yDatabaseListener != null) {
                                    yDatabaseListener.onSyncSuccess();
                                }
                            }
                        });
            }
        });
    }

    /**
     * The order is fixed: the cache-to-server route runs first, and only its callback calls
     * syncServiceShopCart on this instance, passing the caller's listener through. The helper
     * manager shares this context and holds no other state.
     */
    public void syncLocalCatch(final OnYDatabaseListener yDatabaseListener) {
        YDatabaseManager yDatabaseManager = new YDatabaseManager(YDatabaseManager.this.context);
        yDatabaseManager.beforeGetShopCartList(new OnYDatabaseListener() {
            @Override
            public void onSyncSuccess() {
                syncServiceShopCart(yDatabaseListener);
            }
        }, null);

    }


    /**
     * Callback for the sync methods, invoked with no arguments once a router call returns.
     */
    public interface OnYDatabaseListener {
        void onSyncSuccess();
    }

    public interface OnUpdateListener {
        void onUpdateSuccess();
    }
}
