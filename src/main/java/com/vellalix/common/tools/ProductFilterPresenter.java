/*
 * Keeps two product rules fetched from the server and rewrites product response beans in place
 * with them. getFilterRule posts one request per rule and saves each result through SPStorage;
 * getCurrentBlackProductRule and getCurrentHiddenProductPriceRule read the saved rule into an
 * instance field the first time one is needed. filter(RSBase, String) checks the request URL and
 * picks the bean shape. For each product it hides the price when the hidden-price rule matches and
 * the product is out of stock, and hides the price and forces out-of-stock when the black rule
 * matches. init must run first, because every request and storage read uses the context it stores.
 */
package com.vellalix.common.tools;

import android.content.Context;

import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rqbean.base.RQBase;
import com.vellalix.common.rsbean.BlackProductRule;
import com.vellalix.common.rsbean.HiddenProductPriceRule;
import com.vellalix.common.rsbean.ProductSkuRO;
import com.vellalix.common.rsbean.ProductSkuVO;
import com.vellalix.common.rsbean.ProductVisitHistoryVO;
import com.vellalix.common.rsbean.RSGetProductDetail;
import com.vellalix.common.rsbean.RSQueryProductList;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.rsbean.base.RSBaseDataList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductFilterPresenter {

    //getFilterRule 最多请求次数（失败后等待2秒）
    private static final int RetryTimeForBlackProductRule = 1;
    /**
     * With both limits at 1 and the public entry points starting at time 0, each rule is requested
     * once; a failure waits 2 seconds and calls again with time 1, and that call fails the time
     * check and posts nothing.
     */
    private static final int RetryTimeForHiddenProductPriceRule = 1;

    /**
     * Private, so callers share the instance handed out by getInstance.
     */
    private ProductFilterPresenter() {

    }

    private static ProductFilterPresenter instance = new ProductFilterPresenter();


    public synchronized static ProductFilterPresenter getInstance() {
        if (instance == null) {
            instance = new ProductFilterPresenter();
        }
        return instance;
    }

    /**
     * Stores the application context of the given one rather than the given context itself; a null
     * context throws instead of leaving sContext unset.
     */
    public void init(Context context) throws Exception {
        if (context == null) {
            throw new Exception("context is null");
        }

        ProductFilterPresenter.sContext = context.getApplicationContext();
    }

    /**
     * Static and shared by every request and storage read; it stays null until init runs.
     */
    private static Context sContext;
    /**
     * Loaded lazily from storage and then kept: a later successful fetch writes to storage but
     * does not replace this field once it is non-null.
     */
    private BlackProductRule sBlackProductRule;
    private HiddenProductPriceRule sHiddenProductPriceRule;

    /**
     * Storage is read only while the field is null, so if storage returns null the field stays
     * null and the next call reads storage again.
     */
    public BlackProductRule getCurrentBlackProductRule() {
        if (sBlackProductRule == null) {
            sBlackProductRule = SPStorage.getBlackProductRule(sContext);
        }
        return sBlackProductRule;
    }

    public HiddenProductPriceRule getCurrentHiddenProductPriceRule() {
        if (sHiddenProductPriceRule == null) {
            sHiddenProductPriceRule = SPStorage.getHiddenProductPriceRule(sContext);
        }
        return sHiddenProductPriceRule;
    }


    /**
     * Starts both requests without waiting for either; their results arrive through callbacks and
     * go only to storage.
     */
    public void getFilterRule() {
        getBlackProductRule();
        getHiddenProductPriceRule();
    }

    public void getBlackProductRule() {
        getBlackProductRule(0);
    }

    public void getHiddenProductPriceRule() {
        getHiddenProductPriceRule(0);
    }

    public static String filter(String response, String apiUrl) {
        if (apiUrl != null) {
            if (apiUrl.contains(ApiUrls.获取产品列表.apiName)) {
            }

            try {

                JSONObject root = new JSONObject(response);
                JSONArray data = root.optJSONArray("data");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return response;
    }

    /**
     * Edits the products inside data and returns the same object. A URL outside
     * isV2DataBeanSupport, a null bean, or two rules that are both null or empty leave data
     * untouched.
     */
    public RSBase filter(RSBase data, String apiUrl) {
        // isV2DataBeanSupport is false for a null URL, so apiUrl is non-null in every check below.
        if (!isV2DataBeanSupport(apiUrl) || data == null) {//不在过滤列表的接口不过滤
            return data;
        }


        BlackProductRule blackProductRule = getCurrentBlackProductRule();
        HiddenProductPriceRule hiddenProductPriceRule = getCurrentHiddenProductPriceRule();

        if ((blackProductRule == null || blackProductRule.isEmpty())
                && (hiddenProductPriceRule == null || hiddenProductPriceRule.isEmpty())) {
            return data;
        }

        // RSQueryProductList and RSGetProductDetail get their own filters; another RSBaseDataList
        // is treated as a visit-history list only when the URL contains the 我的足迹 name, and any
        // other bean shape is returned unchanged.
        if (data instanceof RSQueryProductList) {
            data = filterQueryProductList(data, blackProductRule, hiddenProductPriceRule);
        } else if (data instanceof RSGetProductDetail) {
            data = filterProductDetail(data, blackProductRule, hiddenProductPriceRule);
        } else if ((data instanceof RSBaseDataList) && apiUrl.contains(ApiUrls.我的足迹.apiName)) {
            data = filterProductVisitHistoryVO(data, blackProductRule, hiddenProductPriceRule);
        }


        return data;
    }

    /**
     * The cast is unchecked: elements are read as ProductVisitHistoryVO and the rules are applied
     * to each item's productSku, so items or skus that are null are skipped.
     */
    private RSBase filterProductVisitHistoryVO(RSBase data, BlackProductRule blackProductRule, HiddenProductPriceRule hiddenProductPriceRule) {
        RSBaseDataList<ProductVisitHistoryVO> products = (RSBaseDataList<ProductVisitHistoryVO>) data;
        if (products.data != null && products.data.size() > 0) {

            // Each flag is false when its rule is null or reports that id list empty, so contains
            // is reached only for lists the rule reports as filled.
            boolean supportHiddenSkuFilter = hiddenProductPriceRule != null && !hiddenProductPriceRule.isSkuIdEmpty();
            boolean supportHiddenCategoryFilter = hiddenProductPriceRule != null && !hiddenProductPriceRule.isCategoryIdEmpty();

            boolean supportBlackSkuFilter = blackProductRule != null && !blackProductRule.isSkuIdEmpty();
            boolean supportBlackCategoryFilter = blackProductRule != null && !blackProductRule.isCategoryIdEmpty();
            //判断hidden中黑名单商品
            for (ProductVisitHistoryVO productVisitHistoryVO : products.data) {
                if (productVisitHistoryVO == null || productVisitHistoryVO.productSku == null) {
                    continue;
                }

                // A hidden-price match needs an id match (SKU id or first-category id) and an
                // out-of-stock state together; an in-stock product in the hidden SKU list keeps
                // its price.
                if (hiddenProductPriceRule != null//设置了隐藏规则 且 包含在隐藏规则中
                        && ((supportHiddenSkuFilter//指定了sku且在sku黑名单中
                        && hiddenProductPriceRule.blackProductSkuIds.contains(productVisitHistoryVO.productSku.productSkuId)
                ) || (supportHiddenCategoryFilter//指定了品类且在黑名单中
                        && hiddenProductPriceRule.blackProductCategoryIds.contains(productVisitHistoryVO.productSku.productFirstCategoryId)))
                        && productVisitHistoryVO.productSku.isStockState(ApiConstants.StockState.缺货)//此商品缺货
                ) {
                    unableProductPrice(productVisitHistoryVO.productSku, null);
                }

                // A black-rule match needs only the id and runs after the hidden check. A product
                // in both lists that is in stock skips the hidden step but still gets "?" as its
                // price and the 缺货 state here.
                if (blackProductRule != null
                        && ((supportBlackSkuFilter && blackProductRule.blackProductSkuIds.contains(productVisitHistoryVO.productSku.productSkuId))
                        || (supportBlackCategoryFilter && blackProductRule.blackProductCategoryIds.contains(productVisitHistoryVO.productSku.productFirstCategoryId)))) {
                    unableProductStockAndPrice(productVisitHistoryVO.productSku, null);
                }
            }
        }

        return products;
    }

    /**
     * Applies the same two checks as the visit-history filter directly to each ProductSkuVO in the
     * list; null entries are skipped.
     */
    private RSBase filterQueryProductList(RSBase data, BlackProductRule blackProductRule, HiddenProductPriceRule hiddenProductPriceRule) {
        RSQueryProductList products = (RSQueryProductList) data;
        if (products.data != null && products.data.size() > 0) {

            boolean supportHiddenSkuFilter = hiddenProductPriceRule != null && !hiddenProductPriceRule.isSkuIdEmpty();
            boolean supportHiddenCategoryFilter = hiddenProductPriceRule != null && !hiddenProductPriceRule.isCategoryIdEmpty();

            boolean supportBlackSkuFilter = blackProductRule != null && !blackProductRule.isSkuIdEmpty();
            boolean supportBlackCategoryFilter = blackProductRule != null && !blackProductRule.isCategoryIdEmpty();
            //判断hidden中黑名单商品
            for (ProductSkuVO productSkuVO : products.data) {
                if (productSkuVO == null) {
                    continue;
                }

                if (hiddenProductPriceRule != null//设置了隐藏规则 且 包含在隐藏规则中
                        && ((supportHiddenSkuFilter//指定了sku且在sku黑名单中
                        && hiddenProductPriceRule.blackProductSkuIds.contains(productSkuVO.productSkuId)
                ) || (supportHiddenCategoryFilter//指定了品类且在黑名单中
                        && hiddenProductPriceRule.blackProductCategoryIds.contains(productSkuVO.productFirstCategoryId)))
                        && productSkuVO.isStockState(ApiConstants.StockState.缺货)//此商品缺货
                ) {
                    unableProductPrice(productSkuVO, null);
                }

                if (blackProductRule != null
                        && ((supportBlackSkuFilter && blackProductRule.blackProductSkuIds.contains(productSkuVO.productSkuId))
                        || (supportBlackCategoryFilter && blackProductRule.blackProductCategoryIds.contains(productSkuVO.productFirstCategoryId)))) {
                    unableProductStockAndPrice(productSkuVO, null);
                }
            }
        }

        return products;

    }

    /**
     * Applies the same two checks to the single product in data; that product goes in the second,
     * ProductSkuRO argument of the price and stock helpers.
     */
    private RSBase filterProductDetail(RSBase data, BlackProductRule blackProductRule, HiddenProductPriceRule hiddenProductPriceRule) {
        RSGetProductDetail productSkuVO = (RSGetProductDetail) data;
        if (productSkuVO.data != null) {
            boolean supportHiddenSkuFilter = hiddenProductPriceRule != null && !hiddenProductPriceRule.isSkuIdEmpty();
            boolean supportHiddenCategoryFilter = hiddenProductPriceRule != null && !hiddenProductPriceRule.isCategoryIdEmpty();

            boolean supportBlackSkuFilter = blackProductRule != null && !blackProductRule.isSkuIdEmpty();
            boolean supportBlackCategoryFilter = blackProductRule != null && !blackProductRule.isCategoryIdEmpty();

            if (hiddenProductPriceRule != null//设置了隐藏规则 且 包含在隐藏规则中
                    && ((supportHiddenSkuFilter//指定了sku且在sku黑名单中
                    && hiddenProductPriceRule.blackProductSkuIds.contains(productSkuVO.data.productSkuId)
            ) || (supportHiddenCategoryFilter//指定了品类且在黑名单中
                    && hiddenProductPriceRule.blackProductCategoryIds.contains(productSkuVO.data.productFirstCategoryId)))
                    && productSkuVO.data.isStockState(ApiConstants.StockState.缺货)//此商品缺货
            ) {
                unableProductPrice(null, productSkuVO.data);
            }

            if (blackProductRule != null
                    && ((supportBlackSkuFilter && blackProductRule.blackProductSkuIds.contains(productSkuVO.data.productSkuId))
                    || (supportBlackCategoryFilter && blackProductRule.blackProductCategoryIds.contains(productSkuVO.data.productFirstCategoryId)))) {
                unableProductStockAndPrice(null, productSkuVO.data);
            }
        }

        return data;
    }

    /**
     * 隐藏价格并将商品置为缺货
     */
    private void unableProductStockAndPrice(ProductSkuVO productSkuVO, ProductSkuRO productSkuRO) {
        unableProductPrice(productSkuVO, productSkuRO);
        if (productSkuVO != null && productSkuVO.inventory != null) {
            productSkuVO.inventory.stockState = ApiConstants.StockState.缺货.state;
        }
        if (productSkuVO != null) {
            productSkuVO.stockState = ApiConstants.StockState.缺货.state;
        }

        if (productSkuRO != null && productSkuRO.inventory != null) {
            productSkuRO.inventory.stockState = ApiConstants.StockState.缺货.state;
        }
        if (productSkuRO != null) {
            productSkuRO.stockState = ApiConstants.StockState.缺货.state;
        }
    }


    /**
     * Only productPrice.displayPrice changes; a null bean or a null productPrice is passed over.
     */
    private void unableProductPrice(ProductSkuVO productSkuVO, ProductSkuRO productSkuRO) {
        //隐藏价格
        if (productSkuVO != null && productSkuVO.productPrice != null) {
            productSkuVO.productPrice.displayPrice = getDisplayPrice(productSkuVO.productPrice.displayPrice);
        }

        if (productSkuRO != null && productSkuRO.productPrice != null) {
            productSkuRO.productPrice.displayPrice = getDisplayPrice(productSkuRO.productPrice.displayPrice);
        }
    }

    /**
     * Any non-null price, an empty one included, becomes "?"; null stays null, so a product with
     * no price is not given one.
     */
    private String getDisplayPrice(String displayPrice) {
        if (displayPrice != null) {
            return "?";
        }
        return displayPrice;
    }

    /**
     * Each check is a substring match on an apiName, so a URL containing one of these names
     * anywhere qualifies; a null URL returns false.
     */
    private boolean isV2DataBeanSupport(String apiUrl) {
        if (apiUrl != null && (
                apiUrl.contains(ApiUrls.查询凑单产品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取产品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取赚钱精选产品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取可使用优惠券的商品.apiName)
                        || apiUrl.contains(ApiUrls.获取专区首页新品推荐产品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取专区首页推荐优选产品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取限时惠活动产品详情.apiName)
                        || apiUrl.contains(ApiUrls.获取产品详情.apiName)
                        || apiUrl.contains(ApiUrls.获取常购清单列表.apiName)
                        || apiUrl.contains(ApiUrls.获取店铺内产品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取凑单活动商品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取打折促销活动产品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取限时惠产品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取产品精选活动商品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取推荐产品列表.apiName)
                        || apiUrl.contains(ApiUrls.获取收藏列表.apiName)
                        || apiUrl.contains(ApiUrls.我的足迹.apiName)
        )

                ) {
            return true;
        }
        return false;
    }


    /**
     * time counts the attempts made so far and is compared with RetryTimeForBlackProductRule
     * before each post.
     */
    private void getBlackProductRule(int time) {

        if (time < RetryTimeForBlackProductRule) {
            ApiUtils.post(sContext, ApiUrls.获取用户产品黑名单规则.getUrl(sContext), new RQBase(sContext), new YJPModelCallback<RSBaseData<BlackProductRule>>() {

                @Override
                public void success(RSBaseData<BlackProductRule> rsBaseData) {
                    // The result goes only to storage; the in-memory field is loaded from storage
                    // only while it is null.
                    SPStorage.setBlackProductRule(sContext, rsBaseData.data);
                }

                @Override
                public void failed(int resultCode, Exception e, RSBase data) {
                    super.failed(resultCode, e, data);
                    try {
                        // The 2-second sleep blocks whichever thread runs this callback before the
                        // next attempt is made.
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    // With the limit at 1, this call returns without posting.
                    getBlackProductRule(time + 1);
                }
            });
        }
    }

    /**
     * Works like the black-rule request: it posts while time is below
     * RetryTimeForHiddenProductPriceRule and saves a successful result to storage.
     */
    private void getHiddenProductPriceRule(int time) {

        if (time < RetryTimeForHiddenProductPriceRule) {
            ApiUtils.post(sContext, ApiUrls.获取无库存隐藏商品价格规则.getUrl(sContext), new RQBase(sContext), new YJPModelCallback<RSBaseData<HiddenProductPriceRule>>() {

                @Override
                public void success(RSBaseData<HiddenProductPriceRule> rsBaseData) {
                    SPStorage.setHiddenProductPriceRule(sContext, rsBaseData.data);
                }

                @Override
                public void failed(int resultCode, Exception e, RSBase data) {
                    super.failed(resultCode, e, data);
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    getHiddenProductPriceRule(time + 1);
                }
            });
        }
    }
}
