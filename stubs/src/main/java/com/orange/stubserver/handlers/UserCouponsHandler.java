/*
 * Small working replacement of the app's server: Coupon/ListUserCoupon, the coupons of the user
 * of the token (seed "userCoupons": userId plus the coupon's fields: couponId, amount,
 * useOrderAmountFrom, couponState, timeEffective, timeExpired, couponTemplate{couponType,
 * couponUseType, ...}, shopCoupon), narrowed by the request's data.couponState, data.couponType and
 * data.shopCoupon, a page at a time (pageSize, currentPage).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.orange.stubserver.handlers.BusinessParams.map;
import static com.orange.stubserver.handlers.BusinessParams.num;

public class UserCouponsHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        String userId = request.session().userId;
        Map<String, Object> params = request.params();
        Map<String, Object> data = map(params.get("data"));
        int state = data == null ? -1 : num(data.get("couponState"), -1);
        int type = data == null ? -1 : num(data.get("couponType"), -1);
        boolean shop = data != null && Boolean.TRUE.equals(data.get("shopCoupon"));
        int pageSize = Math.max(1, num(params.get("pageSize"), 20));
        int currentPage = Math.max(1, num(params.get("currentPage"), 1));

        List<Map<String, Object>> matched = new ArrayList<>();
        for (Map<String, Object> row : request.store.table("userCoupons")) {
            if (!userId.equals(String.valueOf(row.get("userId")))) {
                continue;
            }
            Map<String, Object> template = map(row.get("couponTemplate"));
            if (state >= 0 && num(row.get("couponState"), -1) != state) {
                continue;
            }
            if (type >= 0 && (template == null || num(template.get("couponType"), -1) != type)) {
                continue;
            }
            if (shop != Boolean.TRUE.equals(row.get("shopCoupon"))) {
                continue;
            }
            Map<String, Object> out = new LinkedHashMap<>(row);
            out.remove("userId");
            matched.add(out);
        }
        int from = Math.min(matched.size(), (currentPage - 1) * pageSize);
        int to = Math.min(matched.size(), from + pageSize);
        return Reply.page(new ArrayList<>(matched.subList(from, to)), matched.size(), (matched.size() + pageSize - 1) / pageSize);
    }
}
