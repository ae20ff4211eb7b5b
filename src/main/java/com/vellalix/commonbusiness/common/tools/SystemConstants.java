package com.vellalix.commonbusiness.common.tools;

import java.io.InputStream;
import java.util.Properties;

/**
 * Base URLs of the auth centre, of log collection and of the analysis upload notices for each
 * release type (online, test, pre-release, self-chosen, develop). They are settings: each value is
 * read first from the Java system property "SystemConstants.NAME", then from "NAME" in the
 * class-path file system_constants.properties, then from "SystemConstants.base" / "base" (one
 * server for all: auth and analysis URLs get a "/" added), and only then falls back to the
 * built-in placeholder. ApiUrls copies the auth and log-collect ones when it is loaded, so
 * overrides must be in place before that.
 */
public class SystemConstants {

    public static final String SETTINGS_FILE = "system_constants.properties";
    private static final String PREFIX = "SystemConstants.";
    private static final String BASE = "base";

    private static Properties stored;

    public static String AuthorApiUrl_online1 = setting("AuthorApiUrl_online1", "https://auth.shop.example/", true);
    public static String AuthorApiUrl_online2 = setting("AuthorApiUrl_online2", "https://auth2.shop.example/", true);
    public static String AuthorApiUrl_Test = setting("AuthorApiUrl_Test", "http://auth.test.dev-shop.example/", true);
    public static String AuthorApiUrl_TestPre = setting("AuthorApiUrl_TestPre", "http://auth.release.dev-shop.example/", true);
    public static String AuthorApiUrl_OnlinePre = setting("AuthorApiUrl_OnlinePre", "https://auth.pre.shop.example/", true);
    public static String AuthorApiUrl_SelfChoose = setting("AuthorApiUrl_SelfChoose", "http://auth.self.dev-shop.example/", true);
    public static String AuthorApiUrl_Develop = setting("AuthorApiUrl_Develop", "http://auth.dev-shop.example/", true);

    public static String LogCollectUrl_online = setting("LogCollectUrl_online", "https://logcollect.shop.example", false);
    public static String LogCollectUrl_test = setting("LogCollectUrl_test", "http://logcollect.test.dev-shop.example", false);
    public static String LogCollectUrl_testPre = setting("LogCollectUrl_testPre", "http://logcollect.release.dev-shop.example", false);
    public static String LogCollectUrl_onlinePre = setting("LogCollectUrl_onlinePre", "https://logcollect.pre.shop.example", false);
    public static String LogCollectUrl_SelfPick = setting("LogCollectUrl_SelfPick", "http://logcollect.self.dev-shop.example", false);
    public static String LogCollectUrl_Develop = setting("LogCollectUrl_Develop", "http://logcollect.dev-shop.example", false);
    public static String LogCollectUrl_Develop_Mode = setting("LogCollectUrl_Develop_Mode", "https://logcollect.shop.example", false);

    public static String DataAnalysisUrl_Develop = setting("DataAnalysisUrl_Develop", "http://api.trackdata.dev-shop.example/", true);
    public static String DataAnalysisUrl_online = setting("DataAnalysisUrl_online", "https://apitrackdata.shop.example/", true);
    public static String DataAnalysisUrl_test = setting("DataAnalysisUrl_test", "http://api.trackdata.test-shop.example/", true);

    public static String YJPAgentAnalysisUrl_testPre = setting("YJPAgentAnalysisUrl_testPre", "http://apitrackauth.release.dev-shop.example/", true);
    public static String YJPAgentAnalysisUrl_Develop = setting("YJPAgentAnalysisUrl_Develop", "http://203.0.113.20:9093/", true);
    public static String YJPAgentAnalysisUrl_onlinePre = setting("YJPAgentAnalysisUrl_onlinePre", "https://apitrackauth.pre.shop.example/", true);
    public static String YJPAgentAnalysisUrl_online = setting("YJPAgentAnalysisUrl_online", "https://apitrackauth.shop.example/", true);
    public static String YJPAgentAnalysisUrl_test = setting("YJPAgentAnalysisUrl_test", "http://apitrackauth.test.dev-shop.example/", true);

    /**
     * @param slash whether a value taken from the shared base gets a trailing "/"
     */
    static String setting(String name, String defaultUrl, boolean slash) {
        String value = lookup(name);
        if (value != null) {
            return value;
        }
        String base = lookup(BASE);
        if (base != null) {
            if (base.endsWith("/")) {
                base = base.substring(0, base.length() - 1);
            }
            return slash ? base + "/" : base;
        }
        return defaultUrl;
    }

    private static String lookup(String name) {
        String value = System.getProperty(PREFIX + name);
        if (value == null || value.trim().isEmpty()) {
            value = storedSettings().getProperty(name);
        }
        return value == null || value.trim().isEmpty() ? null : value.trim();
    }

    private static synchronized Properties storedSettings() {
        if (stored == null) {
            stored = new Properties();
            ClassLoader loader = SystemConstants.class.getClassLoader();
            InputStream in = loader == null ? null : loader.getResourceAsStream(SETTINGS_FILE);
            if (in != null) {
                try {
                    stored.load(in);
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        in.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
        return stored;
    }
}
