/*
 * Small working replacement of the app's server: Banner/ListStartBanners, the start-screen
 * adverts (seed "startBanners": bannerId, bannerName, imgUrl, countDown, beginTime, endTime
 * "yyyy-MM-dd HH:mm:ss", skipUrl...) whose time span holds now; an imgUrl that is a path is served
 * by this server.
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.orange.stubserver.handlers.BusinessParams.str;

public class StartBannersHandler implements Handler {

    @Override
    public Object handle(ApiRequest request) throws Exception {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        List<Map<String, Object>> live = new ArrayList<>();
        for (Map<String, Object> banner : request.store.table("startBanners")) {
            String begin = str(banner.get("beginTime"));
            String end = str(banner.get("endTime"));
            if ((begin == null || begin.compareTo(now) <= 0) && (end == null || end.compareTo(now) >= 0)) {
                Map<String, Object> copy = new LinkedHashMap<>(banner);
                copy.computeIfPresent("imgUrl", (key, img) -> request.store.url(str(img)));
                live.add(copy);
            }
        }
        return Reply.list(live);
    }
}
