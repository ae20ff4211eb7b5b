/*
 * Small working replacement of the app's server: the settings endpoints.
 * Setting/GetSettingValue gives the values of the codes asked for in "datas" (seed
 * "settingValues": code -> value; unknown codes are left out); Setting/GetCitySettingValue the
 * same from the city's own values (seed "citySettingValues": cityId -> {code -> value}, the
 * request's cityId); Setting/GetAppSetting the business settings (seed "appSetting");
 * Setting/RegisterSetting the registration settings (seed "registerSetting");
 * Setting/ListDictionary the dictionaries of the codes in "datas" (seed "dictionaries": code ->
 * list of texts).
 */
package com.orange.stubserver.handlers;

import com.orange.stubserver.ApiRequest;
import com.orange.stubserver.Handler;
import com.orange.stubserver.Reply;
import com.orange.stubserver.StubServer;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.orange.stubserver.handlers.BusinessParams.list;
import static com.orange.stubserver.handlers.BusinessParams.map;
import static com.orange.stubserver.handlers.BusinessParams.str;

public final class SettingHandlers {

    private SettingHandlers() {
    }

    public static void register(StubServer s) {
        s.route("Setting/GetSettingValue", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return Reply.data(pick(list(request.params().get("datas")), request.store.object("settingValues")));
            }
        });
        s.route("Setting/GetCitySettingValue", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                request.session();
                Map<String, Object> city = map(request.store.object("citySettingValues").get(str(request.params().get("cityId"))));
                return Reply.data(pick(list(request.params().get("datas")), city == null ? new LinkedHashMap<String, Object>() : city));
            }
        });
        s.route("Setting/GetAppSetting", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                request.sessionOrGuest();
                return Reply.data(request.store.object("appSetting"));
            }
        });
        s.route("Setting/RegisterSetting", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return Reply.data(request.store.object("registerSetting"));
            }
        });
        s.route("Setting/ListDictionary", new Handler() {
            @Override
            public Object handle(ApiRequest request) throws Exception {
                return Reply.data(pick(list(request.params().get("datas")), request.store.object("dictionaries")));
            }
        });
    }

    /** The entries of values whose codes are asked for, in the order asked. */
    private static Map<String, Object> pick(List<Object> codes, Map<String, Object> values) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (Object code : codes) {
            if (values.containsKey(str(code))) {
                out.put(str(code), values.get(str(code)));
            }
        }
        return out;
    }
}
