/*
 * Small working replacement of the app's server: GatherOrder/QueryBlackProductSkuList, the
 * products left out of a gather-order promotion (seed "gatherBlacklists": promotion id -> sku ids;
 * each sku's name and picture from seed "skus"), for the promotion named in "data", a page at a
 * time.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.orange.stubserver.handlers.BusinessParams.num;
import static com.orange.stubserver.handlers.BusinessParams.str;

public class GatherBlacklistHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        request.session();
        Map<String, Object> params = request.params();
        String promotionId = str(params.get("data"));
        if (promotionId == null || promotionId.isEmpty()) {
            throw ApiError.badRequest("缺少凑单活动");
        }
        Object ids = request.store.object("gatherBlacklists").get(promotionId);
        List<Map<String, Object>> all = new ArrayList<>();
        if (ids instanceof List) {
            for (Object id : (List<?>) ids) {
                Map<String, Object> sku = request.store.find("skus", "productSkuId", id);
                Map<String, Object> out = new LinkedHashMap<>();
                out.put("productSkuId", str(id));
                out.put("productName", sku == null ? null : sku.get("productName"));
                out.put("imgUrl", sku == null ? null : sku.get("imgUrl"));
                all.add(out);
            }
        }
        int pageSize = Math.max(1, num(params.get("pageSize"), 20));
        int currentPage = Math.max(1, num(params.get("currentPage"), 1));
        int from = Math.min(all.size(), (currentPage - 1) * pageSize);
        int to = Math.min(all.size(), from + pageSize);
        return Reply.page(new ArrayList<>(all.subList(from, to)), all.size(), (all.size() + pageSize - 1) / pageSize);
    }
}
