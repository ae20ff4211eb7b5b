/*
 * Small working replacement of the app's server: Pay/ListOrderPayType, the pay types that every
 * order of the request ("datas": order ids of the token's user, seed "payOrders": orderId, userId,
 * payTypes) can be paid with, in the first order's order. An unknown order fails.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderPayTypeHandler implements Handler {

    @Override
    @SuppressWarnings("unchecked")
    public Object handle(ApiRequest request) throws Exception {
        String userId = request.session().userId;
        Object ids = request.params().get("datas");
        if (!(ids instanceof List) || ((List<Object>) ids).isEmpty()) {
            return Reply.fail("ORDER_REQUIRED", "请选择要支付的订单");
        }
        List<Object> usable = null;
        for (Object id : (List<Object>) ids) {
            Map<String, Object> order = request.store.find("payOrders", "orderId", id);
            if (order == null || !userId.equals(String.valueOf(order.get("userId")))) {
                return Reply.fail("ORDER_NOT_FOUND", "订单不存在");
            }
            Object types = order.get("payTypes");
            List<Object> orderTypes = types instanceof List ? (List<Object>) types : new ArrayList<Object>();
            if (usable == null) {
                usable = new ArrayList<>(orderTypes);
            } else {
                usable.retainAll(orderTypes);
            }
        }
        List<Integer> out = new ArrayList<>();
        for (Object t : usable) {
            out.add(((Number) t).intValue());
        }
        return Reply.data(out);
    }
}
