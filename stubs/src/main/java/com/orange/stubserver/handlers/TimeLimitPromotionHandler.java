/*
 * Small working replacement of the app's server: Timelimit/GetPromotion, the detail of one
 * limited-time promotion ({"data": promotionId}) from the seed's "timeLimitPromotions".
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.Map;

public class TimeLimitPromotionHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        String id = request.param("data");
        if (id == null || id.isEmpty()) {
            throw ApiError.badRequest("缺少活动");
        }
        Map<String, Object> promotion = request.store.find("timeLimitPromotions", "activityId", id);
        if (promotion == null) {
            throw ApiError.badRequest("活动不存在");
        }
        return Reply.data(promotion);
    }
}
