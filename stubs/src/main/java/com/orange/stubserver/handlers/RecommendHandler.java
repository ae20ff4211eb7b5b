/*
 * Small working replacement of the app's server: UserProduct/ListRecommend, products to
 * recommend (seed "skus", without the product in data.recommendSourceId and the user's blacklisted
 * skus), a page at a time (pageSize, currentPage).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.orange.stubserver.handlers.BusinessParams.list;
import static com.orange.stubserver.handlers.BusinessParams.map;
import static com.orange.stubserver.handlers.BusinessParams.num;
import static com.orange.stubserver.handlers.BusinessParams.str;

public class RecommendHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        String userId = request.session().userId;
        Map<String, Object> params = request.params();
        Map<String, Object> data = map(params.get("data"));
        String source = data == null ? null : str(data.get("recommendSourceId"));
        Map<String, Object> user = request.store.find("users", "userId", userId);
        List<Object> black = user == null ? new ArrayList<>() : list(user.get("blackSkuIds"));
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> sku : request.store.table("skus")) {
            Object id = sku.get("productSkuId");
            if (!String.valueOf(id).equals(source) && !black.contains(id)) {
                all.add(sku);
            }
        }
        int pageSize = Math.max(1, num(params.get("pageSize"), 20));
        int currentPage = Math.max(1, num(params.get("currentPage"), 1));
        int from = Math.min(all.size(), (currentPage - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return Reply.page(new ArrayList<>(all.subList(from, to)), all.size(), (all.size() + pageSize - 1) / pageSize);
    }
}
