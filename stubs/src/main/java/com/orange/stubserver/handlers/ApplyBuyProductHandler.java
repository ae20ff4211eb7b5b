/*
 * Small working replacement of the app's server: ShopProduct/ApplyBuyProduct, a signed-in user
 * applies for a price on a product ({"data": {"productSkuId", "buyCount", "remark", "shopId"}}).
 * The application is kept with the user and the time it came.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.Store;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApplyBuyProductHandler implements Handler {

    @Override
    @SuppressWarnings("unchecked")
    public Object handle(ApiRequest request) throws Exception {
        Store.Session session = request.session();
        Object data = request.params().get("data");
        if (!(data instanceof Map)) {
            throw ApiError.badRequest("缺少申请内容");
        }
        Map<String, Object> apply = (Map<String, Object>) data;
        Object skuId = apply.get("productSkuId");
        if (skuId == null || String.valueOf(skuId).isEmpty()) {
            throw ApiError.badRequest("缺少商品");
        }
        Object count = apply.get("buyCount");
        if (!(count instanceof Number) || ((Number) count).intValue() <= 0) {
            throw ApiError.badRequest("申请数量应大于0");
        }
        Map<String, Object> kept = new LinkedHashMap<>(apply);
        kept.put("userId", session.userId);
        kept.put("receivedAt", System.currentTimeMillis());
        request.store.addRecord("priceApplications", kept);
        return Reply.ok();
    }
}
