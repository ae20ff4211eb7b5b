/*
 * Small working replacement of the app's server: a shop's claimable coupons (seed "shopCoupons":
 * promotionId, shopId, optional productSkuIds, amount, useOrderAmountFrom, couponDesc,
 * couponUseDesc, effectDate, expireDate, couponTotalCount, surplusCount, couponTemplateId,
 * couponType). CouponReceive/ListShopSkuCouponReceive lists a shop's coupons for the user of the
 * token, a page at a time; CouponReceive/ReceiveCoupon claims one (once per user, while some are
 * left). Claims are kept in memory by this server.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.StubServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ShopCouponsHandler {

    public static final String LIST = "CouponReceive/ListShopSkuCouponReceive";
    public static final String RECEIVE = "CouponReceive/ReceiveCoupon";

    /** promotionId -> coupons left. */
    private final Map<String, Integer> surplus = new HashMap<>();
    /** userId -> promotionIds claimed. */
    private final Map<String, Set<String>> claimed = new HashMap<>();

    private ShopCouponsHandler() {
    }

    /** Adds the list and the claim routes, which share the claims. */
    public static void register(StubServer s) {
        final ShopCouponsHandler coupons = new ShopCouponsHandler();
        s.route(LIST, new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return coupons.list(request);
            }
        });
        s.route(RECEIVE, new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return coupons.receive(request);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private synchronized Object list(ApiRequest request) throws ApiError {
        String userId = request.session().userId;
        Map<String, Object> params = request.params();
        Object d = params.get("data");
        if (!(d instanceof Map)) {
            throw ApiError.badRequest("缺少店铺信息");
        }
        Map<String, Object> data = (Map<String, Object>) d;
        String shopId = str(data.get("shopId"));
        String skuId = str(data.get("productSkuId"));
        if (shopId == null || shopId.isEmpty()) {
            throw ApiError.badRequest("缺少店铺信息");
        }
        int pageSize = Math.max(1, num(params.get("pageSize"), 20));
        int currentPage = Math.max(1, num(params.get("currentPage"), 1));

        List<Map<String, Object>> matched = new ArrayList<>();
        for (Map<String, Object> coupon : request.store.table("shopCoupons")) {
            if (!shopId.equals(str(coupon.get("shopId")))) {
                continue;
            }
            Object skus = coupon.get("productSkuIds");
            if (skuId != null && !skuId.isEmpty() && skus instanceof List && !((List<Object>) skus).contains(skuId)) {
                continue;
            }
            matched.add(view(coupon, userId));
        }
        int from = Math.min(matched.size(), (currentPage - 1) * pageSize);
        int to = Math.min(matched.size(), from + pageSize);
        int pages = (matched.size() + pageSize - 1) / pageSize;
        return Reply.page(new ArrayList<>(matched.subList(from, to)), matched.size(), pages);
    }

    private synchronized Object receive(ApiRequest request) throws ApiError {
        String userId = request.session().userId;
        String promotionId = request.param("data");
        Map<String, Object> coupon = promotionId == null ? null : request.store.find("shopCoupons", "promotionId", promotionId);
        if (coupon == null) {
            return Reply.fail("COUPON_NOT_FOUND", "优惠券不存在");
        }
        Set<String> mine = claimedBy(userId);
        if (mine.contains(promotionId)) {
            return Reply.fail("COUPON_RECEIVED", "您已领取过该优惠券");
        }
        int left = surplusOf(coupon);
        if (left <= 0) {
            return Reply.fail("COUPON_NONE_LEFT", "优惠券已领完");
        }
        surplus.put(promotionId, left - 1);
        mine.add(promotionId);
        return Reply.ok();
    }

    private Map<String, Object> view(Map<String, Object> coupon, String userId) {
        Map<String, Object> out = new LinkedHashMap<>(coupon);
        out.remove("shopId");
        out.remove("productSkuIds");
        out.put("surplusCount", surplusOf(coupon));
        out.put("alreadyReceived", claimedBy(userId).contains(str(coupon.get("promotionId"))));
        return out;
    }

    private int surplusOf(Map<String, Object> coupon) {
        String id = str(coupon.get("promotionId"));
        Integer left = surplus.get(id);
        return left != null ? left : num(coupon.get("surplusCount"), 0);
    }

    private Set<String> claimedBy(String userId) {
        Set<String> set = claimed.get(userId);
        if (set == null) {
            set = new HashSet<>();
            claimed.put(userId, set);
        }
        return set;
    }

    private static String str(Object v) {
        return v == null ? null : String.valueOf(v);
    }

    private static int num(Object v, int def) {
        if (v instanceof Number) {
            return ((Number) v).intValue();
        }
        try {
            return v == null ? def : (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
