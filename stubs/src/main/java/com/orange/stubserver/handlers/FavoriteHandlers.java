/*
 * Small working replacement of the app's server: a user's favourite products. UserFavorite/Add
 * takes {"datas": [{productSkuId, favoriteProductType}]}, UserFavorite/Remove {"datas": [skuId]};
 * the favourites are kept per user in memory (favoritesOf reads them).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiError;
import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.StubServer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.orange.stubserver.handlers.BusinessParams.list;
import static com.orange.stubserver.handlers.BusinessParams.map;
import static com.orange.stubserver.handlers.BusinessParams.str;

public final class FavoriteHandlers {

    private final Map<String, Set<String>> favorites = new HashMap<>();

    private FavoriteHandlers() {
    }

    public static FavoriteHandlers register(StubServer s) {
        final FavoriteHandlers h = new FavoriteHandlers();
        s.route("UserFavorite/Add", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return h.change(request, true);
            }
        });
        s.route("UserFavorite/Remove", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return h.change(request, false);
            }
        });
        return h;
    }

    public synchronized List<String> favoritesOf(String userId) {
        Set<String> set = favorites.get(userId);
        return set == null ? new ArrayList<String>() : new ArrayList<>(set);
    }

    private synchronized Object change(ApiRequest request, boolean add) throws ApiError {
        String userId = request.session().userId;
        List<Object> datas = list(request.params().get("datas"));
        if (datas.isEmpty()) {
            throw ApiError.badRequest("缺少商品");
        }
        Set<String> set = favorites.get(userId);
        if (set == null) {
            set = new LinkedHashSet<>();
            favorites.put(userId, set);
        }
        for (Object d : datas) {
            Map<String, Object> dto = map(d);
            String skuId = dto != null ? str(dto.get("productSkuId")) : str(d);
            if (add) {
                set.add(skuId);
            } else {
                set.remove(skuId);
            }
        }
        return Reply.ok();
    }
}
