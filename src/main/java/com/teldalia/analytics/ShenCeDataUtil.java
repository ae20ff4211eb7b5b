/*
 * Builds the Sensors Analytics agent and keeps, as static strings, the two addresses it uses.
 * setServerUrl must run before init, because init creates the SDK instance with whatever
 * sServerUrl holds at that moment. Each agent from getThirdPartyAgent has its own open flag, set
 * from the ConfigBean in init and again by config. While the flag is false, page, event and error
 * calls return false and send nothing, but super properties and report still reach the SDK.
 */
package com.teldalia.analytics;

import android.content.Context;
import android.util.Log;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.teldalia.analytics.debug.AnalysisRecord;
import com.teldalia.analytics.thirdAgent.AThirdPartyAgent;
import com.teldalia.analytics.thirdAgent.IThirdPartyAgent;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/**
 * 神策数据：YJPAgent 的默认第三方代理。把页面、事件和公共属性交给神策 SDK，并记下每一条供调试窗口查看。
 * 埋点开关的地址是 settingHost + "analytics/setting?appId=..."，settingHost 由应用设置。
 */
public class ShenCeDataUtil {

    private static final String TAG = "ShenCeDataUtil";
    private static final String SETTING_PATH = "analytics/setting?appId=";

    /**
     * Empty by default, so getSettingUrl yields a bare relative path until setSettingHost runs.
     */
    private static String sSettingHost = "";
    private static String sServerUrl = "";

    /**
     * 服务器根地址，没有 "/" 结尾时补上
     */
    public static void setSettingHost(String host) {
        if (host == null) {
            host = "";
        }
        // For example, "api" becomes "api/", "api/" stays as it is, and "" stays empty, so no lone
        // slash is produced.
        sSettingHost = host.length() == 0 || host.endsWith("/") ? host : host + "/";
    }

    /**
     * 神策数据接收地址
     */
    public static void setServerUrl(String serverUrl) {
        sServerUrl = serverUrl == null ? "" : serverUrl;
    }

    public static String getSettingUrl(String appId) {
        // appId is appended as it is, without URL encoding.
        return sSettingHost + SETTING_PATH + appId;
    }

    public static IThirdPartyAgent getThirdPartyAgent() {
        // Each call makes a new agent with its own open flag, while the SDK behind it is one
        // shared instance.
        return new AThirdPartyAgent() {
            private boolean open = true;

            @Override
            public boolean init(Context context, String appId, boolean isDebug, ConfigBean config) {
                // The return value is unused. This call sets up the shared instance that the later
                // no-argument sharedInstance() calls rely on, and init always reports success.
                SensorsDataAPI.sharedInstance(context, sServerUrl);
                // A null config keeps the current flag, which starts as true.
                if (config != null) {
                    open = config.isOpen_trace();
                }
                return true;
            }

            @Override
            public boolean onPageStart(Context context, String pageId, String pageName, Map businessParams) {
                // Page records put the page's id, name and params into both the item slots and the
                // page slots.
                return track(new AnalysisRecord(AnalysisRecord.TYPE_PAGE_START, pageId, pageName, businessParams, pageId, pageName, businessParams));
            }

            @Override
            public boolean onPageEnd(Context context, String pageId, String pageName, Map businessParams) {
                return track(new AnalysisRecord(AnalysisRecord.TYPE_PAGE_END, pageId, pageName, businessParams, pageId, pageName, businessParams));
            }

            @Override
            public boolean onEvent(Context context, String eventId, String eventName, Map customArgParams, String pageID,
                                   String pageName, Map pageArgParams) {
                return track(new AnalysisRecord(AnalysisRecord.TYPE_EVENT, eventId, eventName, customArgParams, pageID, pageName, pageArgParams));
            }

            @Override
            public boolean onError(Context context, Throwable t) {
                SensorsDataAPI api = SensorsDataAPI.sharedInstance();
                if (api == null || !open || t == null) {
                    return false;
                }
                JSONObject properties = new JSONObject();
                try {
                    // String.valueOf gives the throwable's toString (class name and message), not
                    // its stack trace.
                    properties.put("error", String.valueOf(t));
                } catch (JSONException e) {
                    Log.w(TAG, e);
                }
                // Sent even if the put failed, in which case the properties are empty.
                api.track("AppCrashed", properties);
                return true;
            }

            @Override
            public boolean config(ConfigBean config) {
                if (config == null) {
                    return false;
                }
                open = config.isOpen_trace();
                return true;
            }

            @Override
            public void registerSuperProperties(JSONObject superProperties) {
                SensorsDataAPI api = SensorsDataAPI.sharedInstance();
                if (api != null) {
                    api.registerSuperProperties(superProperties);
                }
            }

            @Override
            public void unRegisterSuperProperties(String keyName) {
                SensorsDataAPI api = SensorsDataAPI.sharedInstance();
                if (api != null) {
                    api.unregisterSuperProperty(keyName);
                }
            }

            @Override
            public void report() {
                SensorsDataAPI api = SensorsDataAPI.sharedInstance();
                if (api != null) {
                    api.flush();
                }
                // Every kept debug record is marked reported as soon as flush is called, without
                // waiting to learn whether the flush succeeded.
                AnalysisRecord.markAllReported();
            }

            private boolean track(AnalysisRecord record) {
                SensorsDataAPI api = SensorsDataAPI.sharedInstance();
                if (api == null || !open) {
                    return false;
                }
                // The record is added only after the open check, so the debug list holds only
                // calls that were actually tracked.
                AnalysisRecord.add(record);
                JSONObject properties = new JSONObject();
                // With org.json, putting a null value removes the key, so a missing id, name or
                // page simply drops out of the properties.
                try {
                    properties.put("id", record.id);
                    properties.put("name", record.name);
                    properties.put("page_id", record.pageId);
                    properties.put("page_name", record.pageName);
                    if (record.args != null) {
                        // new JSONObject(Map) copies the map's entries, so args and page args are
                        // sent as nested objects.
                        properties.put("args", new JSONObject(record.args));
                    }
                    if (record.pageArgs != null) {
                        properties.put("page_args", new JSONObject(record.pageArgs));
                    }
                } catch (JSONException e) {
                    // A JSONException keeps whatever keys were already put, and the call is still
                    // tracked.
                    Log.w(TAG, e);
                }
                // An event uses its own id as the SDK event name, while page records go out as
                // PageStart or PageEnd, with the page details in the properties.
                api.track(record.type == AnalysisRecord.TYPE_EVENT ? record.id
                        : record.type == AnalysisRecord.TYPE_PAGE_START ? "PageStart" : "PageEnd", properties);
                return true;
            }
        };
    }
}
