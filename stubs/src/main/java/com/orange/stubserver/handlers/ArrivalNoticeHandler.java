/*
 * Small working replacement of the app's server: ProductNotify/SaveArrivalNotice, a signed-in
 * user subscribes to the arrival of a product ({"data": skuId}). A second subscription of the
 * same user to the same product is refused.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.Store;

import java.util.LinkedHashMap;
import java.util.Map;

public class ArrivalNoticeHandler implements Handler {

    public static final String KIND = "arrivalNotices";

    @Override
    public Object handle(ApiRequest request) throws Exception {
        Store.Session session = request.session();
        Object skuId = request.params().get("data");
        if (skuId == null || String.valueOf(skuId).isEmpty()) {
            throw ApiError.badRequest("缺少商品");
        }
        for (Map<String, Object> row : request.store.records(KIND)) {
            if (session.userId.equals(row.get("userId")) && String.valueOf(skuId).equals(row.get("productSkuId"))) {
                return Reply.fail("1", "您已订阅该商品到货通知");
            }
        }
        Map<String, Object> kept = new LinkedHashMap<>();
        kept.put("userId", session.userId);
        kept.put("productSkuId", String.valueOf(skuId));
        kept.put("receivedAt", System.currentTimeMillis());
        request.store.addRecord(KIND, kept);
        return Reply.ok();
    }
}
