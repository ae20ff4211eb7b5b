/*
 * Keeps the app's session, user, address, configuration and small UI flags in local key-value
 * storage, with each value held as a string (usually JSON from GsonTools) under a fixed key.
 * Writes go through SharedPreferencesTools.saveAll with a small map, and reads pull the whole map
 * from getAll2 and cast the entry to String; a few values (user state, default address id,
 * clear-label id, the WeChat flag) use AppConfig instead. Several objects are also cached in
 * static fields: the setters update the cache and storage together, and the getters load from
 * storage only while the cache is empty. Because of that, writing these keys any other way leaves
 * a stale cached copy for the rest of the process. Login data comes in through setLoginData and
 * setUserDetail, and logout goes through loginOff and clearToken. Most methods return null, an
 * empty value or a default when the context is null.
 */
package com.vellalix.common.tools;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.vellalix.common.rsbean.AppStartAdvertisement;
import com.vellalix.common.rsbean.BlackProductRule;
import com.vellalix.common.rsbean.HiddenProductPriceRule;
import com.vellalix.common.rsbean.PurchaseColumnListVO;
import com.vellalix.common.rsbean.RSAppStartAdvertisement;
import com.vellalix.common.rsbean.UserAddressVO;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.commonbusiness.businessmodel.Login;
import com.vellalix.commonbusiness.businessmodel.RSBizUserDatail;
import com.vellalix.commonbusiness.businessmodel.RegisterSetting;
import com.vellalix.commonbusiness.businessmodel.RequestTouristsInfo;
import com.vellalix.commonbusiness.businessmodel.TouristsInfo;
import com.vellalix.commonbusiness.businessmodel.UserLoginInfo;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;
import com.vellalix.commonbusiness.common.bean.resp.UserSettingVO;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.google.gson.reflect.TypeToken;
import com.alvovo.tools.storage.SharedPreferencesTools;
import com.alvovo.tools.utils.AppConfig;
import com.alvovo.tools.utils.Crypto;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 本地存储
 */
public class SPStorage {

    private static final String TAG = "SPStorage";

    /**
     * These strings are the storage key names; changing one leaves data already saved under the
     * old name unreachable, and each key must stay distinct, since saveAll under an existing key
     * replaces its value.
     */
    private static final String UserLoginInfoSP = "UserLoginInfoSPV2";//登录信息
    private static final String Category_EDIT_SHOWED = "Category_EDIT_SHOWEDv2";  //记录商品分类页面底部浮层弹出次数
    private static final String SHOPCAR_EDIT_SHOWED = "shopcarEditGuide";      //记录购物车页面底部浮层弹出次数
    private static final String searchHistory = "searchHistoryV2";                  //搜索Activity的历史搜索记录
    private static final String MainPageUnRead = "MainPageUnread";
    private static final String ShopCarNumSP = "ShopCarNumV2";
    private static final String GetUserSetting = "GetUserSettingV2";//个人配置
    private static final String GetValueSetting = "GetValueSetting";//个人配置
    private static final String CITY_SETTING_VALUE = "city_setting_value";//自定义城市配置,主要是连锁标签显示位置的判断

    private static final String GetAppSettingTime = "getappsettingtimeV2";
    private static final String GetAppSetting = "getAppSettingV2";
    private static final String GetRSBaseResult = "getRSBaseResultV2";           //获取个人信息

    private static final String GetRSAppConfig = "getRSAppConfigV2";             //app的配置信息
    private static final String GetOfferedInfo = "getOfferedInfo";
    private static final String RNBundleDownloadUrl = "rnbundleDownloadUrl";
    private static final String HotUpdateVersion = "hotUpdateVersion";
    private static final String UserAppDefaultAddressSP = "UserAppDefaultAddressSPV2";      //用户选择的默认地址
    private static final String UserAddressSP = "userAddressVosV2";                          //用户地址
    private static final String NotRefreshAfterAddressChangeSP = "NotRefreshAfterAddressChangeSPV2";         //改变收货地址后不再触发RN的刷新
    private static final String RNNeedToUpdate = "rNNeedToUpdate";      //RN是否有更新版本
    private static final String FIRST_AWARD_EXPLAIN = "first_award_explain";      //首次返利申请的实名认证首次说明，只显示一次
    private static final String APP_STARTED_ADVERTISEMENT_POSITION = "app_started_advertisement_position";      //启动广告已展示的位置
    private static final String ISREAD_CHAIN_SHOP = "isread_chain_shop";      //是否已经弹出过连锁学校弹框了（进对应的频道和分类）
    private static final String COUPONS_LAST_TIME_MAP = "coupons_last_time_map";          //优惠券最后一次请求的时间MAP
    private static final String API_URL_V2 = "api_url_v2";  //服务基本路径2.0
    private static final String CURRENT_CATEGORY_FONT_SIZE = "current_category_font_size";  //分类字体大小
    private static final String DEALER_SEARCH_HISTORY = "dealer_search_history"; //招商会搜索历史
    private static final String SHOP_CART_LOCATION_COUNT = "shop_cart_sync_count"; //购物车同步次数
    private static final String KEY_USER_STATE = "key_user_state"; //用户状态
    private static final String BaseUrl = "baseurl";
    private static final String AREA_LIST_DATA = "area_list_data"; // 一键下单的地区列表
    private static final String CURRENT_USER_LEVEL = "current_user_level";
    private static final String KEY_SECURITY_TOKEN = "securityToken";
    private static final String APP_START_ADVERTISEMENT = "app_start_advertisement";//启动广告数据
    private static final String CATEGORY_CLASS = "category_class";//新版分类主数据


    //搜索历史模式存储条数
    private static final int SEARCH_HISTORY_SIZE = 10;
    public static int ORDER_SOURCE = 1;   //订单来源

    /**
     * These two key names are public, while the rule getters and setters near the end of the class
     * do their own reading and writing with them.
     */
    public static final String USER_BlackProductRule = "sp_user_BlackProductRule";//黑名单
    public static final String USER_HiddenProductPriceRule = "sp_user_HiddenProductPriceRule";//隐藏价格

    /**
     * isNoMoreNotice uses the constant's toString(), which is the enum name, as the storage key,
     * so renaming a constant changes which stored value it reads.
     */
    public enum NoMoreNotice {
        分销用户订单提交,
        招商会员订单取消
    }   //不再提醒

    private static final String KEY_TOURISTS_REQUEST_DATA = "key_tourists_request_data";
    private static final String KEY_USER_DETAIL_INFO = "key_user_detail_info";
    private static final String UserPriceTypesSP = "UserPriceTypesSP";      //用户价格类型
    private static final String KEY_TOURISTS_INFO = "key_tourists_info";
    /**
     * Cache for getAppSetting; once it is loaded or set, later reads never go back to storage
     * until setAppSetting replaces it.
     */
    private static BatchSettingVO batchSettingVO;
    public static final String KEY_WX_LOGIN = "key_wx_login";
    /**
     * Cache for getUserInfo, filled by setUserInfo or by the first successful load from the
     * GetRSBaseResult key.
     */
    private static RSBizUserDatail rsBaseResult = null;
    /**
     * Cache for getSetting, filled by setSetting or lazily from the GetRSAppConfig key.
     */
    private static RegisterSetting rsRegisterSetting = null;//APP的基础数据
    private static final String KEY_LOGIN_TYPE = "key_login_type";
    /**
     * The list of base URLs and the currently chosen one are written separately by setApiUrls and
     * setApiUrl, and together by setLoginData.
     */
    private static final String KEY_API_URLS = "key_api_urls";
    private static final String KEY_CUR_API_URL = "key_cur_api_url";
    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_REFRESH_TOKEN = "key_refresh_token";
    /**
     * Unlike most keys, this one is kept in AppConfig and is written whenever a default address or
     * a user detail with an address id is saved.
     */
    private static final String KEY_DEFAULT_ADDRESS_ID = "key_default_address_id";
    /**
     * 清除标签
     */
    public static final String KEY_CLEAR_LABLE_ID = "key_clear_lable_id";

    // 获取地区列表接口
    private static List<PurchaseColumnListVO> areaDatas;

    //分销商
    private static UserDetailVO mUserDetailVO;
    //游客
    private static TouristsInfo mTouristsInfo;
    /**
     * Static caches for the user detail and the tourist data; each getter returns the cached
     * object when it is non-null, without reading storage.
     */
    private static RequestTouristsInfo mRequestTouristsInfo;
    private static final String USER_VERSION_TYPE = "user_version_type";

    /**
     * @param context 上下文对象
     * @param map     用户城市配置的Set
     * @return void    返回类型
     * @Title: setCitySettingValue
     * @Description: TODO(设置城市配置)
     */
    public static void setCitySettingValue(Context context, Map<String, String> map) {
        // A null context only logs and returns, so the previous stored configuration stays in
        // place.
        if (context == null) {
            Log.d(TAG, "设置城市配置连锁标签显示位置 context is null");
            return;
        }
        // The whole map is serialized into one JSON string under one key, so each call replaces
        // the earlier configuration rather than merging into it.
        Map<String, String> map2 = new HashMap<>();
        map2.put(CITY_SETTING_VALUE, GsonTools.toJson(map));
        SharedPreferencesTools.getInstance(context).saveAll(map2);
    }

    /**
     * @param context 上下文对象
     * @return Map    返回类型
     * @Title: getCitySettingValue
     * @Description: TODO(获得当前用户城市配置的连锁标签显示位置)
     */
    @SuppressWarnings({"unchecked"})
    public static Map<String, String> getCitySettingValue(Context context) {
        // Every failure path here (null context, no stored value, parse exception) gives a fresh
        // empty HashMap, so callers see a map they can modify rather than null in those cases.
        Map<String, String> resultMap;
        if (context == null) {
            Log.d(TAG, "获得城市配置连锁标签显示位置 context is null");
            resultMap = new HashMap<>();
            return resultMap;
        }
        // The cast assumes the stored value is a String; a value of another type under this key
        // would throw ClassCastException here, outside the try below.
        String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(CITY_SETTING_VALUE);
        if (StringUtil.isEmpty(strResult)) {
            resultMap = new HashMap<>();
            return resultMap;
        }
        //解析失败时返回空配置
        try {
            // The anonymous TypeToken subclass carries the full generic type Map<String, String>
            // to Gson, which erasure would otherwise hide.
            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            resultMap = (Map<String, String>) GsonTools.fromJson(strResult, type);
        } catch (Exception ex) {
            resultMap = new HashMap<>();
        }
        return resultMap;
    }

    /**
     * 设置基础接口(可用基础接口)列表
     */
    public static void setApiUrls(Context context, List<String> list) {
        // A null or empty list is ignored, so the URL list stored earlier stays unchanged.
        if (list == null || list.size() == 0 || context == null)
            return;

        Map<String, String> map = new HashMap<>();
        map.put(KEY_API_URLS, GsonTools.toJson(list));
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * In-memory copy of the chosen base URL, set only by setApiUrl and setLoginData and never
     * cleared in this class; getApiUrl prefers it over storage.
     */
    private static String CURRENT_API_BASE_URL;

    /**
     * 设置可用基础接口
     */
    public static void setApiUrl(Context context, String url) {
        // An empty URL leaves both the in-memory value and the stored value as they were.
        if (StringUtil.isEmpty(url)) {
            return;
        }
        if (context == null)
            return;

        // The memory copy is updated before the write, so getApiUrl returns the new URL at once,
        // even for callers that pass a different context.
        CURRENT_API_BASE_URL = url;

        Map<String, String> map = new HashMap<>();
        map.put(KEY_CUR_API_URL, url);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * 获取测试过后可以使用的基础接口
     */
    public static String getApiUrl(Context context) {
        if (context == null)
            return null;
        // The in-memory value from setApiUrl or setLoginData wins over storage for the rest of
        // the process.
        if (!StringUtil.isEmpty(CURRENT_API_BASE_URL)) {
            return CURRENT_API_BASE_URL;
        }
        // Falls back to the stored value, which is null if no URL was ever saved under this key.
        return (String) SharedPreferencesTools.getInstance(context).getAll2().get(KEY_CUR_API_URL);
    }

    /**
     * 获取所有基础接口
     */
    public static List<String> getApiUrls(Context context) {
        if (context == null)
            return null;

        // The stored JSON list is turned back into List<String> using the same TypeToken pattern
        // as the other list getters.
        String json = (String) SharedPreferencesTools.getInstance(context).getAll2().get(KEY_API_URLS);
        List<String> list = GsonTools.fromJsonList(json, new TypeToken<List<String>>() {
        }.getType());
        return list;
    }

    /**
     * Records the login with Util_V1_V2 (user name, the flag derived from bizUserClassId, login
     * version, password, logged-in flag), then saves the whole object as JSON with the password
     * replaced by its encrypted form.
     */
    public static void setUserLoginInfo(Context context, UserLoginInfo info) {
        if (info == null || context == null)
            return;

        Util_V1_V2.setUserName(context, info.mobile);
        // The flag is true only when bizUserClassId is exactly the string "11"; calling equals on
        // the literal means a null class id gives false instead of throwing.
        Util_V1_V2.setFXUSer(context, "11".equals(info.bizUserClassId));
        Util_V1_V2.loginVersion = Util_V1_V2.LoginVersion.商城V2.version;
        // Util_V1_V2 is given the plain password here, before the field is overwritten with the
        // encrypted value below.
        Util_V1_V2.setPwd(context, info.pwd);
        Util_V1_V2.setLogin(context, true);

        //密码加密
        try {
            // The caller's info object is changed in place, so after this call its pwd field holds
            // the encrypted text (or an empty string). getUserLoginInfo passes the same mobile to
            // decryptDes, so the stored mobile and password must stay a matching pair.
            info.pwd = Crypto.encryptDes(info.mobile, info.pwd);
        } catch (Exception e) {
            // If encryption throws, an empty password is stored rather than the plain text.
            info.pwd = "";
        }
        Map<String, String> map = new HashMap<>();
        map.put(UserLoginInfoSP, GsonTools.toJson(info));
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    public static UserLoginInfo getUserLoginInfo(Context context) {
        if (context == null)
            return null;

        String strJson = (String) SharedPreferencesTools.getInstance(context).getAll2().get(UserLoginInfoSP);
        UserLoginInfo userLoginInfo = GsonTools.fromJson(strJson, UserLoginInfo.class);
        // No stored login, or JSON that gives no object, is reported as null before decryption is
        // tried.
        if (userLoginInfo == null)
            return null;

        //密码解密
        try {
            // Decryption uses the stored mobile; any exception leaves pwd as an empty string, so
            // callers get either the decrypted password or "".
            userLoginInfo.pwd = Crypto.decryptDes(userLoginInfo.mobile, userLoginInfo.pwd);
        } catch (Exception e) {
            userLoginInfo.pwd = "";
        }
        return userLoginInfo;
    }

    /**
     * 退出登陆，清空用户信息
     */
    public static void loginOff(Context context) {
        // Clears the logged-in flag, the address list and the stored default address, then calls
        // setUserDetail(null), which also empties the user cache, resets the user flags and stores
        // user state 0. Login type, tokens and API URLs are left as they are; clearToken handles
        // those.
        Util_V1_V2.setLogin(context, false);
        setUserUseableAddress(context, null);
        setUserAppDefaultAddress(context, null);

        //清空登录信息 个人信息
        setUserDetail(context, null);
    }

    /**
     * 清除本地登录密码
     */
    public static void loginOffClearPwd(Context context) {
        // Only the saved password and the address list are cleared; the logged-in flag is
        // explicitly set to true, and the user detail and tokens are kept.
        Util_V1_V2.setPwd(context, "");
        Util_V1_V2.setLogin(context, true);
        setUserUseableAddress(context, null);
    }

    /**
     * @param context 上下文对象
     * @return List    返回类型
     * @Title: getSearchHistory
     * @Description: TODO(返回搜索历史)
     */
    @SuppressWarnings({"unchecked"})
    public static List<String> getSearchHistory(Context context) {
        // A null context, a missing value or the empty string left by clearSearchHistory all give
        // a new empty list.
        List<String> resultList;
        if (context == null) {
            Log.d(TAG, "获取搜索历史 context is null");
            resultList = new ArrayList<>();
            return resultList;
        }

        String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(searchHistory);
        if (StringUtil.isEmpty(strResult)) {
            resultList = new ArrayList<>();
            return resultList;
        }
        // The raw List.class parse yields whatever Gson builds for the stored JSON array; the
        // values were saved from List<String>, so their elements come back as strings.
        resultList = GsonTools.fromJson(strResult, List.class);
        return resultList;
    }

    /**
     * @param context 上下文对象
     * @param text    搜索的字符串内容
     * @return void    返回类型
     * @Title: addSearchHistory
     * @Description: TODO(添加一个新的搜索字符串到搜索历史)
     */
    public static void addSearchHistory(Context context, String text) {
        if (context == null) {
            Log.d(TAG, "添加一个新的搜索字符串到搜索历史 context is null");
            return;
        }
        // Builds the new history with the new text first and the older entries after it, then
        // saves the whole list as one JSON string.
        List<String> rstList = new ArrayList<>();
        String oldSearchs = (String) SharedPreferencesTools.getInstance(context).getAll2().get(searchHistory);

        //获取列表
        String strSaveResult;
        // With no earlier history, the list holds only this text.
        if (StringUtil.isEmpty(oldSearchs)) {
            rstList.add(text);
            strSaveResult = GsonTools.toJson(rstList);
        } else {
            // Existing entries are copied into rstList so the duplicate can be removed before they
            // are placed behind the new text.
            rstList.addAll(GsonTools.fromJson(oldSearchs, List.class));
            List<String> tmpList = new ArrayList<>();

            //若有相同的关键字，清除原有位置的
            int pos = rstList.indexOf(text);
            // Removing by index takes out only the first matching entry.
            if (pos != -1) {
                rstList.remove(pos);
            }

            // Example: stored [a, b, c] and text b gives rstList [a, c] after the removal, then
            // tmpList [b, a, c].
            tmpList.add(text);

            tmpList.addAll(rstList);
            // Only the last element is dropped, once. Example: 10 stored entries plus a new
            // distinct keyword make 11, and the oldest one falls off, leaving 10.
            if (tmpList.size() > SEARCH_HISTORY_SIZE) {
                tmpList.remove(tmpList.size() - 1);
            }
            strSaveResult = GsonTools.toJson(tmpList);
        }

        Map<String, String> map = new HashMap<>();
        map.put(searchHistory, strSaveResult);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: clearSearchHistory
     * @Description: TODO(清除搜索历史)
     */
    public static void clearSearchHistory(Context context) {
        // Stores an empty string instead of removing the key; getSearchHistory treats that as no
        // history.
        if (context == null) {
            Log.d(TAG, "清除搜索历史 context is null");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(searchHistory, "");
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * @param context 上下文对象
     * @return List    返回类型
     * @Title: getDealerSearchHistory
     * @Description: TODO(返回经销商搜索历史)
     */
    @SuppressWarnings({"unchecked"})
    public static List<String> getDealerSearchHistory(Context context) {
        // Same as getSearchHistory, but for the dealer key, and it parses with a typed
        // List<String> TypeToken instead of a raw List.
        List<String> resultList;
        if (context == null) {
            Log.d(TAG, "获取经销商搜索历史 context is null");
            resultList = new ArrayList<>();
            return resultList;
        }

        String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(DEALER_SEARCH_HISTORY);
        if (StringUtil.isEmpty(strResult)) {
            resultList = new ArrayList<>();
            return resultList;
        }
        Type type = new TypeToken<List<String>>() {
        }.getType();
        resultList = GsonTools.fromJsonList(strResult, type);
        return resultList;
    }

    /**
     * @param context 上下文对象
     * @param text    搜索的字符串内容
     * @return void    返回类型
     * @Title: addDealerSearchHistory
     * @Description: TODO(添加一个新的搜索字符串到经销商搜索历史)
     */
    public static void addDealerSearchHistory(Context context, String text) {
        // A null context or an empty keyword leaves the stored history unchanged.
        if (context == null) {
            Log.d(TAG, "添加经销商搜索历史 context is null");
            return;
        }
        if (StringUtil.isEmpty(text)) {
            Log.d(TAG, "添加经销商搜索历史 keyword is null");
            return;
        }
        // One SharedPreferencesTools instance is used for both the read and the write below.
        SharedPreferencesTools sharedPreferencesTools = SharedPreferencesTools.getInstance(context);
        String strSaveResult = (String) sharedPreferencesTools.getAll2().get(DEALER_SEARCH_HISTORY);

        //获取列表
        List<String> rstList;
        if (StringUtil.isEmpty(strSaveResult)) {
            rstList = new ArrayList<>();
        } else {
            Type type = new TypeToken<List<String>>() {
            }.getType();
            rstList = GsonTools.fromJsonList(strSaveResult, type);
        }

        //若有相同的关键字，清除原有位置的
        int pos = rstList.indexOf(text);
        if (pos != -1) {
            rstList.remove(pos);
        }

        //添加相同的关键字到第一个
        rstList.add(0, text);
        // A loop rather than a single removal, so a stored list longer than SEARCH_HISTORY_SIZE is
        // also cut back to 10. Example: 12 stored entries plus a new one become 13, and three are
        // removed from the end.
        while (rstList.size() > SEARCH_HISTORY_SIZE) {
            rstList.remove(rstList.size() - 1);
        }

        Map<String, String> map = new HashMap<>();
        map.put(DEALER_SEARCH_HISTORY, GsonTools.toJson(rstList));
        sharedPreferencesTools.saveAll(map);
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: clearDealerSearchHistory
     * @Description: TODO(清除经销商搜索历史)
     */
    public static void clearDealerSearchHistory(Context context) {
        // An empty string marks the dealer history as cleared; getDealerSearchHistory returns an
        // empty list for it.
        if (context == null) {
            Log.d(TAG, "清除经销商搜索历史 context is null");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(DEALER_SEARCH_HISTORY, "");
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * @param context 上下文对象
     * @return String 上次获取配置的系统时间
     * @Title: getAppSettingTime
     * @Description: TODO(获取上传获取appSetting的时间)
     */

    public static String getAppSettingTime(Context context) {
        // Returns the raw stored string (the decimal text of the long passed to
        // setGetAppSettingTime), or null if it was never set or the context is null; parsing is up
        // to the caller.
        String strResult = null;
        if (context == null) {
            Log.d(TAG, "获取上传获取appSetting的时间 context is null");
            return strResult;
        }
        strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(GetAppSettingTime);
        return strResult;
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: setGetAppSettingTime
     * @Description: TODO(设置每次上传获取appsetting的时间)
     */
    public static void setGetAppSettingTime(Context context, long value) {
        if (context == null) {
            Log.d(TAG, "设置获取appsetting的时间 context is null");
            return;
        }

        Map<String, String> map = new HashMap<>();
        // The long is stored as its decimal string, e.g. 1234 becomes "1234".
        map.put(GetAppSettingTime, value + "");
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: setAppSetting
     * @Description: TODO(设置应用配置)
     */
    public static void setAppSetting(Context context, BatchSettingVO batchSettingVO) {
        // Updates the cache and storage together; a null setting clears both, storing "" so that
        // getAppSetting later returns null.
        if (context == null) {
            Log.d(TAG, "设置应用配置 context is null");
            return;
        }

        SPStorage.batchSettingVO = batchSettingVO;
        String strResultJson = "";
        if (SPStorage.batchSettingVO != null) {
            strResultJson = GsonTools.toJson(SPStorage.batchSettingVO);
        }
        Map<String, String> map = new HashMap<>();
        map.put(GetAppSetting, strResultJson);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * @param context 上下文对象
     * @return BatchSettingVO    返回类型
     * @Title: getAppSetting
     * @Description: TODO(获取应用配置)
     */
    public static BatchSettingVO getAppSetting(Context context) {
        if (context == null) {
            Log.d(TAG, "获取应用配置 context is null");
            return null;
        }

        // Storage is read only while the cache is empty; after one successful parse the object
        // stays cached for the rest of the process.
        if (batchSettingVO == null) {
            String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(GetAppSetting);
            // A missing key or the "" written for a null setting both mean no setting, and the
            // cache stays null.
            if (strResult == null || strResult.isEmpty()) {
                return null;
            } else {
                batchSettingVO = GsonTools.fromJson(strResult, BatchSettingVO.class);
            }
        }

        return batchSettingVO;
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: setUserInfo
     * @Description: TODO(设置个人信息)
     */
    public static void setUserInfo(Context context, RSBizUserDatail rsBaseResult) {
        // Same cache-plus-storage pattern as setAppSetting; passing null clears the cached user
        // info and stores "".
        if (context == null) {
            Log.d(TAG, "设置个人信息 context is null");
            return;
        }

        SPStorage.rsBaseResult = rsBaseResult;
        String strResultJson = "";
        if (SPStorage.rsBaseResult != null) {
            strResultJson = GsonTools.toJson(SPStorage.rsBaseResult);
        }
        Map<String, String> map = new HashMap<>();
        map.put(GetRSBaseResult, strResultJson);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * @param context 上下文对象
     * @return RSBizUserDatail    返回类型
     * @Title: getUserInfo
     * @Description: TODO(获取个人信息)
     */
    public static RSBizUserDatail getUserInfo(Context context) {
        if (context == null) {
            Log.d(TAG, "获取获取个人 context is null");
            return null;
        }

        // Loads from storage only while the cache is empty; a parsed result is kept for later
        // calls.
        if (rsBaseResult == null) {
            String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(GetRSBaseResult);
            if (strResult == null || strResult.isEmpty()) {
                return null;
            } else {
                rsBaseResult = GsonTools.fromJson(strResult, RSBizUserDatail.class);
            }
        }

        return rsBaseResult;
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: setSetting
     * @Description: TODO(设置app配置)
     */
    public static void setSetting(Context context, RegisterSetting rsRegisterSetting) {
        // Same pattern again for the app configuration object: the static cache and the
        // GetRSAppConfig key are always written together.
        if (context == null) {
            Log.d(TAG, "设置app配置 context is null");
            return;
        }

        SPStorage.rsRegisterSetting = rsRegisterSetting;
        String strResultJson = "";
        if (SPStorage.rsRegisterSetting != null) {
            strResultJson = GsonTools.toJson(SPStorage.rsRegisterSetting);
        }
        Map<String, String> map = new HashMap<>();
        map.put(GetRSAppConfig, strResultJson);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * @param context 上下文对象
     * @return RegisterSetting    返回类型
     * @Title: getSetting
     * @Description: TODO(获取app配置)
     */
    public static RegisterSetting getSetting(Context context) {
        if (context == null) {
            Log.d(TAG, "获取app配置 context is null");
            return null;
        }

        // Lazy load from storage when nothing is cached; "" or a missing key gives null.
        if (rsRegisterSetting == null) {
            String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(GetRSAppConfig);
            if (strResult == null || strResult.isEmpty()) {
                return null;
            } else {
                rsRegisterSetting = GsonTools.fromJson(strResult, RegisterSetting.class);
            }
        }

        return rsRegisterSetting;
    }

    /**
     * @param context 上下文对象
     * @return UserAddressVO    返回类型
     * @Title: getUserAppDefaultAddress
     * @Description: TODO(获取用户默认地址)
     */
    public static UserAddressVO getUserAppDefaultAddress(Context context) {
        // Resolves the default address against the current usable-address list rather than
        // returning the stored copy. An address whose id matches the stored default wins;
        // otherwise the last address with defaultAddress set is returned. Example: list [A
        // (defaultAddress), B] with B stored gives B; with C stored, or nothing stored, it gives
        // A.
        if (context == null) {
            Log.d(TAG, "获取app配置 context is null");
            return null;
        }

        String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(UserAppDefaultAddressSP);
        UserAddressVO storageDefaultAddressVO = null;
        // A parse failure is ignored, and the loop then falls back to the defaultAddress flag
        // alone.
        try {
            storageDefaultAddressVO = GsonTools.fromJson(strResult, UserAddressVO.class);
        } catch (Exception ignored) {
        }
        List<UserAddressVO> rstAddrList = getUserUseableAddress(context);
        // With no usable addresses the result is null, even if a default address is stored.
        if (rstAddrList == null || rstAddrList.size() <= 0)
            return null;
        UserAddressVO xDefaultAddressVO = null;
        for (UserAddressVO uav : rstAddrList) {
            // Returns the list's element, not the stored object, so the result carries the list's
            // data for that address id.
            if (storageDefaultAddressVO != null && storageDefaultAddressVO.addressId.equals(uav.addressId)) {
                return uav;
            }
            // No break here, so if several addresses are flagged, the last one in the list is
            // kept.
            if (uav.defaultAddress) {
                xDefaultAddressVO = uav;
            }
        }
        return xDefaultAddressVO;
    }

    /**
     * @param context 上下文对象
     * @return List<UserAddressVO>    返回类型
     * @Title: getUserUseableAddress
     * @Description: TODO(获取用户可用地址)
     */
    public static List<UserAddressVO> getUserUseableAddress(Context context) {
        // Returns null when nothing is stored or the stored value is "" (after loginOff or
        // setUserUseableAddress(null)); otherwise the parsed list.
        if (context == null) {
            Log.d(TAG, "获取app配置 context is null");
            return null;
        }
        List<UserAddressVO> rstList = null;
        String strDada = (String) SharedPreferencesTools.getInstance(context).getAll2().get(UserAddressSP);
        if (!StringUtil.isEmpty(strDada)) {
            Type type = new TypeToken<List<UserAddressVO>>() {
            }.getType();
            rstList = GsonTools.fromJsonList(strDada, type);
        }
        return rstList;
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: setUserUseableAddress
     * @Description: TODO(保存用户可用地址)
     */
    public static void setUserUseableAddress(Context context, List<UserAddressVO> rstAddrList) {
        // Saves only addresses whose state equals ApiConstants.AuditState.待审核 or 启用, so anything
        // else passed in is left out of storage. A null list stores "" (read back as null), while
        // a list with nothing kept stores "[]" (read back as an empty list).
        if (context == null) {
            Log.d(TAG, "设置app配置 context is null");
            return;
        }
        String strResultJson = "";
        if (rstAddrList != null) {
            List<UserAddressVO> useAbleList = new ArrayList<>();
            for (UserAddressVO uav : rstAddrList) {
                if (uav.state == ApiConstants.AuditState.待审核.state || uav.state == ApiConstants.AuditState.启用.state) {
                    useAbleList.add(uav);
                }
            }
            strResultJson = GsonTools.toJson(useAbleList);
        }
        Map<String, String> map = new HashMap<>();
        map.put(UserAddressSP, strResultJson);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: setUserAppDefaultAddress
     * @Description: TODO(保存用户默认地址)
     */
    public static void setUserAppDefaultAddress(Context context, UserAddressVO userAddressVO) {
        // A non-null address also writes its id to AppConfig through setDefaultAddressId; a null
        // address stores "" for the JSON but leaves that AppConfig id unchanged.
        if (context == null) {
            Log.d(TAG, "设置app配置 context is null");
            return;
        }
        String strResultJson = "";
        if (userAddressVO != null) {
            setDefaultAddressId(userAddressVO.addressId);
            strResultJson = GsonTools.toJson(userAddressVO);
        }


        Map<String, String> map = new HashMap<>();
        map.put(UserAppDefaultAddressSP, strResultJson);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * Stores the caller's string as given, with no parsing; getNotRefreshAfterAddressChange
     * returns it unchanged or null.
     */
    public static void setNotRefreshAfterAddressChange(Context context, String strResultJson) {
        if (context == null) {
            Log.d(TAG, "设置app配置 context is null");
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put(NotRefreshAfterAddressChangeSP, strResultJson);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    public static String getNotRefreshAfterAddressChange(Context context) {
        String strResult = null;
        if (context == null) {
            Log.d(TAG, "设置app配置 context is null");
            return strResult;
        }
        strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(NotRefreshAfterAddressChangeSP);
        return strResult;
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: setUserDefaultAddress
     * @Description: TODO(更换app默认地址)
     */
    public static void setUserDefaultAddress(Context context, UserAddressVO userAddressVO) {
        // Makes the given address the only flagged default in the stored usable list. Every listed
        // address is unflagged, any entry with the same id is removed, and the given address is
        // appended with its flag set. The list is then saved through setUserUseableAddress, so it
        // is dropped again if its state is not one of the two kept states. The separately stored
        // default address is not updated here.
        if (context == null) {
            Log.d(TAG, "设置app配置 context is null");
            return;
        }

        if (userAddressVO != null) {
            List<UserAddressVO> rstAddrList = SPStorage.getUserUseableAddress(context);
            // The caller's object is changed in place before it is added.
            userAddressVO.defaultAddress = true;
            if (rstAddrList != null && rstAddrList.size() > 0) {
                for (UserAddressVO uav : rstAddrList) {
                    uav.defaultAddress = false;
                }
                for (UserAddressVO uav : rstAddrList) {
                    // Removing inside the for-each is followed at once by break, so the loop ends
                    // before the iterator would throw ConcurrentModificationException.
                    if (userAddressVO.addressId.equals(uav.addressId)) {
                        rstAddrList.remove(uav);
                        break;
                    }
                }
            } else {
                rstAddrList = new ArrayList<>();
            }
            rstAddrList.add(userAddressVO);

            SPStorage.setUserUseableAddress(context, rstAddrList);
        }
    }

    /**
     * @param context 上下文对象
     * @return String    返回类型
     * @Title: getUserIdVersion2
     * @Description: TODO(取得用户ID)
     */
    public static String getUserIdVersion2(Context context) {
        // Returns an empty string rather than null when no user detail is available.
        UserDetailVO userInfo = getUserDetail(context);
        if (userInfo != null)
            return userInfo.getUserId();
        else
            return "";
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: setShopCarEditGuideShowed
     * @Description: TODO(设置购物车编辑引导显示状态)
     */
    public static void setShopCarEditGuideShowed(Context context) {
        // Stores the marker "showed"; there is no null-context check, so the context goes straight
        // to SharedPreferencesTools.getInstance.
        Map<String, String> map = new HashMap<>();
        map.put(SHOPCAR_EDIT_SHOWED, "showed");
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }


    /**
     * A missing key gives false, because Boolean.valueOf(null) is false; only a stored value equal
     * to "true" (ignoring case) gives true, and any exception while reading also leaves false.
     */
    public static boolean isNoMoreNotice(Context context, NoMoreNotice noMoreNotice) {
        boolean noMoreNoticeFlag = false;
        try {
            String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(noMoreNotice.toString());
            noMoreNoticeFlag = Boolean.valueOf(strResult);
        } catch (Exception ex) {
        }
        return noMoreNoticeFlag;
    }

    /**
     * @param context 上下文对象
     * @return void    返回类型
     * @Title: setUserSetting
     * @Description: TODO(保存后台个人配置)
     */

    public static void setUserSetting(Context context, UserSettingVO userSettingVO) {
        // A null setting is ignored, so unlike setAppSetting it never clears the stored
        // configuration.
        if (context == null) {
            Log.d(TAG, "保存用户配置 context is null");
            return;
        }

        if (userSettingVO == null) {
            return;
        }

        String strResultJson = GsonTools.toJson(userSettingVO);

        Map<String, String> map = new HashMap<>();
        map.put(GetUserSetting, strResultJson);
        SharedPreferencesTools.getInstance(context).saveAll(map);

    }

    public static UserSettingVO getUserSettingVo(Context context) {
        if (context == null) {
            Log.d(TAG, "获取用户配置 context is null");
            return null;
        }
        UserSettingVO userSettingVO = null;

        // A missing key returns null at once; an empty stored string also ends as null through the
        // check below.
        if (SharedPreferencesTools.getInstance(context).getAll2().get(GetUserSetting) == null)
            return null;

        String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(GetUserSetting);
        if (strResult != null && !strResult.isEmpty()) {
            userSettingVO = GsonTools.fromJson(strResult, UserSettingVO.class);
        }

        return userSettingVO;
    }
    /**
     * Serializes the whole map under one key, replacing earlier values; there is no null-context
     * check here.
     */
    public static void saveValueSettings(Context context, Map<String,String> valueSettings){
        String strResultJson = GsonTools.toJson(valueSettings);
        Map<String, String> map = new HashMap<>();
        map.put(GetValueSetting, strResultJson);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }
    public static Map<String, String> getValueSettings(Context context) {
        if (context == null) {
            Log.d(TAG, "获取用户配置 context is null");
            return null;
        }
        Map<String, String> userSettingVO = null;

        if (SharedPreferencesTools.getInstance(context).getAll2().get(GetValueSetting) == null)
            return null;

        String strResult = (String) SharedPreferencesTools.getInstance(context).getAll2().get(GetValueSetting);
        if (strResult != null && !strResult.isEmpty()) {
            // Parsed with raw Map.class; the values were saved from a Map<String, String>, so they
            // come back as strings.
            userSettingVO = GsonTools.fromJson(strResult, Map.class);
        }

        return userSettingVO;
    }

    /**
     * @return void    返回类型
     * @Title: saveMainPageUnread
     * @Description: TODO(记录红点通知已显示)
     */

    public static void saveMainPageUnread(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put(MainPageUnRead, "showed");
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * Returns true until saveMainPageUnread has stored "showed"; any other stored string also
     * counts as still to show.
     */
    public static boolean showMainPageUnread(Context context) {
        if (!SharedPreferencesTools.getInstance(context).getAll2().containsKey(MainPageUnRead))
            return true;
        else
            return !((String) SharedPreferencesTools.getInstance(context).getAll2().get(MainPageUnRead)).equals("showed");
    }

    public static void setCurrentCategoryFontSize(Context context, int size) {
        Map<String, String> map = new HashMap<>();
        map.put(CURRENT_CATEGORY_FONT_SIZE, size + "");
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * Defaults to 2 when no size was saved; the stored decimal string is parsed back into an int,
     * and a non-numeric value would throw NumberFormatException.
     */
    public static int getCurrentCategoryFontSize(Context context) {
        if (!SharedPreferencesTools.getInstance(context).getAll2().containsKey(CURRENT_CATEGORY_FONT_SIZE))
            return 2;
        else
            return new Integer((String) SharedPreferencesTools.getInstance(context).getAll2().get(CURRENT_CATEGORY_FONT_SIZE));
    }

    /**
     * 从地址列表移除指定地址
     */
    public static void deleteOneFromUserUseableAddress(Context context, UserAddressVO uva) {
        // Rebuilds the list without any address that has the same id and saves it through
        // setUserUseableAddress, which applies its state filter again; the stored default address
        // is not touched.
        List<UserAddressVO> list = getUserUseableAddress(context);
        if (list == null)
            return;
        List<UserAddressVO> newAddressList = new ArrayList<>();
        for (UserAddressVO item : list) {
            if (!item.addressId.equals(uva.addressId)) {
                newAddressList.add(item);
            }
        }
        setUserUseableAddress(context, newAddressList);
    }

    /**
     * 存储启动广告数据
     */
    public static void setAppStartAdvertisement(Context context, RSAppStartAdvertisement advertisement) {
        // A null advertisement or context is ignored; the saved display position is not reset when
        // a new set of ads is stored.
        if (advertisement == null || context == null)
            return;

        Map<String, String> map = new HashMap<>();
        map.put(APP_START_ADVERTISEMENT, GsonTools.toJson(advertisement));
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    /**
     * 返回可用启动广告数据
     *
     * @return 数据列表的下标（从0开始）--对应数据
     */
    public static Map<Integer, AppStartAdvertisement> getAppStartAdvertisement(Context context) {
        // Picks the next advertisement to show after the last saved position. It skips ads with no
        // end time, an end time that does not parse, or one already passed, plus every index up to
        // and including lastPosition, and returns the first one left. The map therefore holds at
        // most one entry, keyed by its list index, and is empty rather than null when nothing
        // qualifies.
        if (context == null)
            return null;

        Map<String, ?> storageData = SharedPreferencesTools.getInstance(context).getAll2();
        RSAppStartAdvertisement advertisement = GsonTools.fromJson((String) storageData.get(APP_START_ADVERTISEMENT), RSAppStartAdvertisement.class);
        if (advertisement == null || advertisement.data == null || advertisement.data.isEmpty())
            return null;

        String lastClickPositionString = (String) storageData.get(APP_STARTED_ADVERTISEMENT_POSITION);
        int lastClickPosition = -1;
        if (!StringUtil.isEmpty(lastClickPositionString)) {
            // The position is written by setAppStartedAdvertisementPosition as the decimal text of
            // a non-negative int, so it parses; anything else stored here would throw
            // NumberFormatException.
            lastClickPosition = Integer.parseInt(lastClickPositionString);
        }

        int lastPosition = -1;
        int count = advertisement.data.size();
        // The search restarts from index 0 when there is only one ad or the last position was the
        // final index. Example: with 3 ads and last position 1, lastPosition stays 1 and only
        // index 2 is considered; with last position 2, 2 + 1 < 3 fails and the search starts again
        // from index 0.
        if (count != 1 && lastClickPosition + 1 < count) {
            // 多条数据且上次位置之后还有数据时，从上次位置之后开始查找
            lastPosition = lastClickPosition;
        }
        // End times must use this pattern and are read in the device's default time zone, the
        // SimpleDateFormat default.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long nowMillis = System.currentTimeMillis();

        Map<Integer, AppStartAdvertisement> datas = new HashMap<>();
        for (AppStartAdvertisement ad : advertisement.data) {
            if (StringUtil.isEmpty(ad.endTime)) {
                continue;
            }

            try {
                long endTime = dateFormat.parse(ad.endTime).getTime();
                if (nowMillis > endTime) {
                    // 已经结束 无需展示
                    continue;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                continue;
            }

            // The key comes from indexOf, which gives the position of the first element equal to
            // ad.
            int current = advertisement.data.indexOf(ad);
            if (lastPosition >= current) {
                // 跳过上次位置及之前的数据，取其后的第一个
                continue;
            }
            // Only the first qualifying ad is kept. Example: 3 ads, last position 1 and ad 2
            // already ended gives an empty map, because earlier indexes are skipped and there is
            // no wrap-around in the same call.
            datas.put(current, ad);
            break;
        }

        return datas;
    }

    /**
     * 设置点击的位置
     */
    public static void setAppStartedAdvertisementPosition(Context context, int numb) {
        // Negative positions are ignored, so the stored position is always a non-negative decimal
        // string.
        if (context == null || numb < 0)
            return;

        Map<String, String> map = new HashMap<>();
        map.put(APP_STARTED_ADVERTISEMENT_POSITION, String.valueOf(numb));
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    public static void setIsReadChainShop(Context context, boolean isRead) {
        if (context == null)
            return;

        Map<String, String> map = new HashMap<>();
        map.put(ISREAD_CHAIN_SHOP, String.valueOf(isRead));
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    public static boolean isReadChainShop(Context context) {
        if (context == null)
            return false;

        // A missing or empty value counts as not read; otherwise Boolean.valueOf gives true only
        // for "true" (ignoring case).
        Boolean isRead = false;
        String isReadStr = (String) SharedPreferencesTools.getInstance(context).getAll2().get(ISREAD_CHAIN_SHOP);
        try {
            isRead = StringUtil.isEmpty(isReadStr) ? false : Boolean.valueOf(isReadStr);
        } catch (Exception e) {
        }
        return isRead;
    }

    /**
     * Returns true while nothing is stored, so the explanation counts as first-time until
     * setFirstAwardExplain saves a value; after that only the exact string "true" gives true.
     */
    public static boolean isFirstAwardExplain(Context context) {
        if (context == null)
            return false;
        boolean result;
        String flag = (String) SharedPreferencesTools.getInstance(context).getAll2().get(FIRST_AWARD_EXPLAIN);
        if (StringUtil.isEmpty(flag)) {
            result = true;
        } else {
            result = "true".equals(flag);
        }
        return result;
    }

    public static void setFirstAwardExplain(Context context, boolean firstAwardExplain) {
        if (context == null)
            return;

        Map<String, String> map = new HashMap<>();
        map.put(FIRST_AWARD_EXPLAIN, String.valueOf(firstAwardExplain));
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }


    /**
     * A null context or no stored type gives ApiConstants.LoginType.未登录; a stored value is the
     * decimal string written by setLoginType, setLoginData or clearToken, parsed with parseInt.
     */
    public static int getLoginType(Context context) {
        int loginType;
        if (context == null) {
            loginType = ApiConstants.LoginType.未登录.loginType;
        } else {
            String loginTypeStr = (String) SharedPreferencesTools.getInstance(context).getAll2().get(KEY_LOGIN_TYPE);
            loginType = TextUtils.isEmpty(loginTypeStr) ? ApiConstants.LoginType.未登录.loginType : Integer.parseInt(loginTypeStr);
        }
        return loginType;
    }

    public static void setLoginType(@NonNull Context context, int loginType) {
        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> loginTypeMap = new HashMap<>();
        loginTypeMap.put(KEY_LOGIN_TYPE, loginType + "");
        spTools.saveAll(loginTypeMap);
    }

    public static void setRefreshToken(@NonNull Context context, String refreshToken) {
        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> loginTypeMap = new HashMap<>();
        loginTypeMap.put(KEY_REFRESH_TOKEN, refreshToken);
        spTools.saveAll(loginTypeMap);
    }

    public static String getRefreshToken(Context context) {
        String refreshToken;
        if (context == null) {
            refreshToken = null;
        } else {
            refreshToken = (String) SharedPreferencesTools.getInstance(context).getAll2().get(KEY_REFRESH_TOKEN);
        }
        return refreshToken;
    }

    /**
     * Saves the login type, the URL list, the first URL as the current one, and all three tokens
     * in one saveAll call, and also sets the in-memory base URL so getApiUrl returns it at once.
     * login.apiUrls must be non-empty: get(0) throws IndexOutOfBoundsException on an empty list
     * and a null list throws NullPointerException.
     */
    public static void setLoginData(Context context, int loginType, Login login) {
        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> loginTypeMap = new HashMap<>();
        loginTypeMap.put(KEY_LOGIN_TYPE, loginType + "");
        loginTypeMap.put(KEY_API_URLS, GsonTools.toJson(login.apiUrls));
        loginTypeMap.put(KEY_CUR_API_URL, login.apiUrls.get(0));
        CURRENT_API_BASE_URL = login.apiUrls.get(0);
        loginTypeMap.put(KEY_TOKEN, login.token);
        loginTypeMap.put(KEY_REFRESH_TOKEN, login.refreshToken);
        loginTypeMap.put(KEY_SECURITY_TOKEN, login.securityToken);
        spTools.saveAll(loginTypeMap);
    }

    /**
     * Returns null for a null context, otherwise the stored value as it stands (null if never
     * saved).
     */
    public static String getSecurityToken(Context context) {
        return context == null ? null : (String) SharedPreferencesTools.getInstance(context).getAll2().get(KEY_SECURITY_TOKEN);
    }

    /**
     * Sets the login version, then derives the Util_V1_V2 flags from the detail, or resets both to
     * false when it is null. It then updates the cache, writes the user state to AppConfig (0 when
     * there is no detail) and stores the detail as JSON.
     */
    public static void setUserDetail(Context context, UserDetailVO userDetailVO) {
        if (context == null)
            return;


        Util_V1_V2.loginVersion = Util_V1_V2.LoginVersion.商城V2.version;

        int userState = 0;
        if (userDetailVO != null) {
            // The user's address id replaces the default address id in AppConfig, the same value
            // setUserAppDefaultAddress writes.
            setDefaultAddressId(userDetailVO.getAddressId());
            // Here the flag depends on the numeric class id equal to 11, whereas setUserLoginInfo
            // compares bizUserClassId with the string "11".
            Util_V1_V2.setFXUSer(
                    context
                    ,userDetailVO.getUserDisplayClassId() == 11
            );
            Util_V1_V2.setTestUser(
                    context
                    , userDetailVO.isTestUser()
            );
        } else {
            Util_V1_V2.setFXUSer(context, false);
            Util_V1_V2.setTestUser(context, false);
        }

        // The cache is set to the given object, even when null, so getUserDetail returns this
        // object rather than reading storage again.
        mUserDetailVO = userDetailVO;
        if (userDetailVO != null) {
            userState = userDetailVO.getState();
        }
        AppConfig.getInstance().saveInt(KEY_USER_STATE, userState);
        String jsonUserDetail = GsonTools.toJson(userDetailVO);
        Map<String, String> spValuesMap = new HashMap<>();
        spValuesMap.put(KEY_USER_DETAIL_INFO, jsonUserDetail);
        SharedPreferencesTools.getInstance(context).saveAll(spValuesMap);
    }

    /**
     * Returns the cached detail when present; otherwise it parses the stored JSON and caches the
     * result, and a null result leaves the cache empty so the next call reads storage again.
     */
    public static UserDetailVO getUserDetail(Context context) {
        if (context == null) {
            return null;
        }
        if (mUserDetailVO != null) {
            return mUserDetailVO;
        }
        String jsonUserDetail = (String) SharedPreferencesTools.getInstance(context).getAll2().get(KEY_USER_DETAIL_INFO);
        mUserDetailVO = GsonTools.fromJson(jsonUserDetail, UserDetailVO.class);
        return mUserDetailVO;
    }

    /**
     * Reads the int that setUserDetail stored in AppConfig, which is 0 after setUserDetail(null).
     */
    public static int getUserState() {
        return AppConfig.getInstance().getInt(KEY_USER_STATE);
    }

    public static String getDefaultAddressId() {
        return AppConfig.getInstance().getString(KEY_DEFAULT_ADDRESS_ID);
    }

    public static void setDefaultAddressId(String accountId) {
        AppConfig.getInstance().saveString(KEY_DEFAULT_ADDRESS_ID, accountId);
    }

    /**
     * Same pattern as setUserDetail without the side effects: the cache is replaced and the object
     * is stored as JSON.
     */
    public static void setTouristsInfo(Context context, TouristsInfo touristsInfo) {
        if (context == null)
            return;
        mTouristsInfo = touristsInfo;
        String jsonTouristsInfo = GsonTools.toJson(touristsInfo);
        Map<String, String> spValuesMap = new HashMap<>();
        spValuesMap.put(KEY_TOURISTS_INFO, jsonTouristsInfo);
        SharedPreferencesTools.getInstance(context).saveAll(spValuesMap);
    }

    /**
     * Cached value first, then a lazy parse of the stored JSON, which is cached when it produces
     * an object.
     */
    public static TouristsInfo getTouristsInfo(Context context) {
        if (context == null) {
            return null;
        }
        if (mTouristsInfo != null) {
            return mTouristsInfo;
        }
        String jsonUserDetail = (String) SharedPreferencesTools.getInstance(context).getAll2().get(KEY_TOURISTS_INFO);
        mTouristsInfo = GsonTools.fromJson(jsonUserDetail, TouristsInfo.class);
        return mTouristsInfo;
    }

    /**
     * Same cache-plus-JSON pattern for the tourist request data under its own key.
     */
    public static void setRequestTouristsInfo(Context context, RequestTouristsInfo requestTouristsInfo) {
        if (context == null)
            return;
        mRequestTouristsInfo = requestTouristsInfo;
        String jsonUserDetail = GsonTools.toJson(requestTouristsInfo);
        Map<String, String> spValuesMap = new HashMap<>();
        spValuesMap.put(KEY_TOURISTS_REQUEST_DATA, jsonUserDetail);
        SharedPreferencesTools.getInstance(context).saveAll(spValuesMap);
    }

    /**
     * Returns the cached request data, or parses and caches it from storage the first time.
     */
    public static RequestTouristsInfo getRequestTouristsInfo(Context context) {
        if (context == null) {
            return null;
        }
        if (mRequestTouristsInfo != null) {
            return mRequestTouristsInfo;
        }
        String jsonUserDetail = (String) SharedPreferencesTools.getInstance(context).getAll2().get(KEY_TOURISTS_REQUEST_DATA);
        mRequestTouristsInfo = GsonTools.fromJson(jsonUserDetail, RequestTouristsInfo.class);
        return mRequestTouristsInfo;
    }

    /**
     * Kept in AppConfig, not in SharedPreferencesTools, and needs no context.
     */
    public static void setClearLableId(String lableId) {
        AppConfig.getInstance().saveString(KEY_CLEAR_LABLE_ID, lableId);
    }

    public static String getClearLableId() {
        return AppConfig.getInstance().getString(KEY_CLEAR_LABLE_ID);
    }

    /**
     * Builds the shared properties for tracking events. Mobile number, city name and city id are
     * added only when the login type is neither 未登录 nor 游客 and a user detail exists. The app
     * version, the OS release (Build.VERSION.RELEASE) and the device model (Build.MODEL) are added
     * for every call.
     */
    public static Map<String, String> getBaseEventMap(@NonNull Context context) {
        Map<String, String> eventPropertyMap = new HashMap<String, String>();

        int loginType = getLoginType(context);
        if (loginType != ApiConstants.LoginType.未登录.loginType && loginType != ApiConstants.LoginType.游客.loginType) {
            UserDetailVO userDetailVO = getUserDetail(context);
            if (userDetailVO != null) {
                eventPropertyMap.put("mobileno", userDetailVO.getMobileNo());
                eventPropertyMap.put("cityname", userDetailVO.getCity());
                eventPropertyMap.put("cityID", userDetailVO.getCityId());
            }
        }

        eventPropertyMap.put("appversion", Util_V1_V2.getAppVersion(context) + "");
        eventPropertyMap.put("systemversion", Build.VERSION.RELEASE);
        eventPropertyMap.put("deviceinfo", Build.MODEL);


        return eventPropertyMap;
    }

    /**
     * Stored as a boolean in AppConfig; getWXLogin returns false when it was never set.
     */
    public static void setWXLogin(boolean isWxLogin) {
        AppConfig.getInstance().saveBoolean(KEY_WX_LOGIN, isWxLogin);
    }

    public static boolean getWXLogin() {
        return AppConfig.getInstance().getBooleanOrDefault(KEY_WX_LOGIN, false);
    }

    /**
     * Writes the given login type and null for the token and refresh token in one call; the
     * security token, the URL list and the current URL are left unchanged.
     */
    public static void clearToken(@NonNull Context context, int loginType) {
        if (context==null)
            return;
        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> loginTypeMap = new HashMap<>();
        loginTypeMap.put(KEY_LOGIN_TYPE, loginType + "");
        loginTypeMap.put(KEY_TOKEN, null);
        loginTypeMap.put(KEY_REFRESH_TOKEN, null);
        spTools.saveAll(loginTypeMap);
    }

    /**
     * 获取地区列表数据
     */
    public static List<PurchaseColumnListVO> getAreaDatas(Context context) {
        // Reloads from storage when the cache is null or empty, so an empty cached list leads to a
        // storage read on each call.
        if (context == null)
            return null;

        if (areaDatas == null || areaDatas.isEmpty()) {
            String jsonDatas = (String) SharedPreferencesTools.getInstance(context).getAll2().get(AREA_LIST_DATA);
            areaDatas = GsonTools.fromJsonList(jsonDatas, new TypeToken<List<PurchaseColumnListVO>>() {
            }.getType());
        }

        return areaDatas;
    }

    /**
     * 设置地区列表数据
     */
    public static void setAreaDatas(Context context, List<PurchaseColumnListVO> areaDatas) {
        if (context == null)
            return;

        // The cache holds the caller's list itself, so later changes to that list show up in
        // getAreaDatas without another save.
        SPStorage.areaDatas = areaDatas;

        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> loginTypeMap = new HashMap<>();
        loginTypeMap.put(AREA_LIST_DATA, GsonTools.toJson(areaDatas));
        spTools.saveAll(loginTypeMap);
    }

    /**
     * 获取购物车同步次数
     */
    public static int getShopCartSyncCount(Context context) {
        // A null context or no stored count gives 0; a stored non-numeric string would make
        // Integer.valueOf throw NumberFormatException.
        int syncCount = 0;
        if (context == null)
            return syncCount;

        String countStr = (String) SharedPreferencesTools.getInstance(context).getAll2().get(SHOP_CART_LOCATION_COUNT);
        syncCount = StringUtil.isEmpty(countStr) ? 0 : Integer.valueOf(countStr);

        return syncCount;
    }

    /**
     * 设置购物车同步次数
     */
    public static void setShopCartSyncCount(Context context, int count) {
        // The count is stored as its decimal string, e.g. 3 becomes "3", which
        // getShopCartSyncCount parses back.
        if (context == null)
            return;

        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> syncCountMap = new HashMap<>();
        syncCountMap.put(SHOP_CART_LOCATION_COUNT, String.valueOf(count));
        spTools.saveAll(syncCountMap);
    }

    /**
     * 获取用户的优惠券最后一次请求的时间
     */
    @SuppressWarnings({"unchecked"})
    public static long getCouponsLastTime(Context context) {
        // Looks up the current user's id in a stored JSON map from user id to time text. Every
        // miss gives 0: null context, no user or user id, nothing stored, no entry or an empty
        // entry for this id, or text that is not a valid long. Example: stored {"u1":"12345"} with
        // user u1 gives 12345, and user u2 gives 0.
        if (context == null)
            return 0;
        UserDetailVO userDetailVO = getUserDetail(context);
        if (userDetailVO == null || StringUtil.isEmpty(userDetailVO.getUserId()))
            return 0;

        String couponsLastTimeMapStr =
                (String) SharedPreferencesTools.getInstance(context).getAll2().get(COUPONS_LAST_TIME_MAP);
        if (StringUtil.isEmpty(couponsLastTimeMapStr))
            return 0;

        Map<String, String> couponsLastTimeMap =
                (Map<String, String>) GsonTools.fromJson(couponsLastTimeMapStr, new TypeToken<Map<String, String>>() {
                }.getType());
        if (couponsLastTimeMap != null && couponsLastTimeMap.containsKey(userDetailVO.getUserId())) {
            if (!StringUtil.isEmpty(couponsLastTimeMap.get(userDetailVO.getUserId()))) {
                try {
                    return Long.valueOf(couponsLastTimeMap.get(userDetailVO.getUserId()));
                } catch (Exception ignored) {
                }
            }
        }
        return 0;
    }

    /**
     * 设置用户的优惠券请求时间
     */
    public static void setCouponsLastTime(Context context, long newLastTime) {
        // Only a logged-in user who is neither 未登录 nor 游客 and has a user id is recorded.
        if (context == null)
            return;
        int loginType = getLoginType(context);
        if (loginType == ApiConstants.LoginType.未登录.loginType || loginType == ApiConstants.LoginType.游客.loginType)
            return;
        UserDetailVO userDetailVO = getUserDetail(context);
        if (userDetailVO == null || StringUtil.isEmpty(userDetailVO.getUserId()))
            return;

        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);

        // A new map with just this user's entry is written, so after the call the stored map holds
        // only the current user's id and time.
        Map<String, String> couponsLastTimeMap = new HashMap<>();
        couponsLastTimeMap.put(userDetailVO.getUserId(), String.valueOf(newLastTime));
        Map<String, String> spValuesMap = new HashMap<>();
        spValuesMap.put(COUPONS_LAST_TIME_MAP, GsonTools.toJson(couponsLastTimeMap));
        spTools.saveAll(spValuesMap);
    }

    /**
     * 清除所有优惠券最后一次请求的时间记录
     */
    public static void clearAllCouponsLastTime(Context context) {
        // Stores "", which getCouponsLastTime treats as no record for any user.
        if (context == null)
            return;

        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> couponsLastTimeMap = new HashMap<>();
        couponsLastTimeMap.put(COUPONS_LAST_TIME_MAP, "");
        spTools.saveAll(couponsLastTimeMap);
    }

    /**
     * 获取黑名单规则
     */
    public static BlackProductRule getBlackProductRule(Context context) {
        // Returns null for a null context or a missing or empty stored value, otherwise the parsed
        // rule.
        BlackProductRule blackProductRule = null;
        if (context == null) {
            return blackProductRule;
        }
        String json_BlackProductRule = (String) SharedPreferencesTools.getInstance(context).getAll2().get(USER_BlackProductRule);
        if (StringUtil.isEmpty(json_BlackProductRule)) {
            return blackProductRule;
        }
        blackProductRule = GsonTools.fromJson(json_BlackProductRule, BlackProductRule.class);
        return blackProductRule;
    }

    /**
     * 设置黑名单规则
     */
    public static void setBlackProductRule(Context context, BlackProductRule blackProductRule) {
        // The rule is serialized as given and replaces any earlier one under
        // USER_BlackProductRule.
        if (context == null) {
            return;
        }
        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> couponsLastTimeMap = new HashMap<>();
        couponsLastTimeMap.put(USER_BlackProductRule, GsonTools.toJson(blackProductRule));
        spTools.saveAll(couponsLastTimeMap);
    }

    /**
     * 获取隐藏价格规则
     */
    public static HiddenProductPriceRule getHiddenProductPriceRule(Context context) {
        // Same as getBlackProductRule, reading the hidden-price key.
        HiddenProductPriceRule hiddenProductPriceRule = null;
        if (context == null) {
            return hiddenProductPriceRule;
        }
        String json_HiddenProductPriceRule = (String) SharedPreferencesTools.getInstance(context).getAll2().get(USER_HiddenProductPriceRule);
        if (StringUtil.isEmpty(json_HiddenProductPriceRule)) {
            return hiddenProductPriceRule;
        }
        hiddenProductPriceRule = GsonTools.fromJson(json_HiddenProductPriceRule, HiddenProductPriceRule.class);
        return hiddenProductPriceRule;
    }

    /**
     * 设置隐藏价格规则
     */
    public static void setHiddenProductPriceRule(Context context, HiddenProductPriceRule hiddenProductPriceRule) {
        // Serializes the hidden-price rule under USER_HiddenProductPriceRule, replacing the
        // earlier value.
        if (context == null) {
            return;
        }
        SharedPreferencesTools spTools = SharedPreferencesTools.getInstance(context);
        Map<String, String> couponsLastTimeMap = new HashMap<>();
        couponsLastTimeMap.put(USER_HiddenProductPriceRule, GsonTools.toJson(hiddenProductPriceRule));
        spTools.saveAll(couponsLastTimeMap);
    }



}
