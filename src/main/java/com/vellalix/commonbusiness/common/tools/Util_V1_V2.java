package com.vellalix.commonbusiness.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.text.TextUtils;

import com.alvovo.tools.storage.SharedPreferencesTools;
import com.alvovo.tools.utils.AppConfig;
import com.alvovo.tools.utils.Crypto;
import com.vellalix.common.AndroidUtil;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Login state shared by the V1 and V2 screens: token, account, user flags, device and app version.
 * Everything is kept as text in the same preferences store as SPStorage, so the token written
 * here is the one SPStorage and TokenVerifyPresenter write under "key_token".
 */
public class Util_V1_V2 {

    private static final String KEY_TOKEN = "key_token";
    private static final String KEY_USER_NAME = "key_user_name";
    private static final String KEY_PWD = "key_pwd";
    private static final String KEY_IS_LOGIN = "key_is_login";
    private static final String KEY_FX_USER = "key_fx_user";
    private static final String KEY_TEST_USER = "key_test_user";
    private static final String KEY_DEVICE_ID = "key_device_id";
    private static final String KEY_OLD_VERSION = "key_old_version";
    private static final String KEY_VOICE_TELEPHONE = "key_voice_telephone";

    /**
     * Distribution users (class 11) see their price header instead of the wholesale one.
     */
    private static final String HEADER_WHOLESALE = "批价";
    private static final String HEADER_FX = "分销价";

    /**
     * Which login flow is running; see {@link LoginVersion}.
     */
    public static int loginVersion = LoginVersion.未运行.version;

    /**
     * App version forced by develop mode (0: none, the installed version code is used).
     */
    private static int appVersion;

    /**
     * Text of the last push notification, cleared once NotificationDialog shows it.
     */
    private static String notificationMessage;

    public enum LoginVersion {
        未运行(0), 商城V2(1);
        public int version;

        LoginVersion(int version) {
            this.version = version;
        }
    }

    private static String get(Context context, String key) {
        return SharedPreferencesTools.getInstance(context).getAll2().get(key);
    }

    private static void put(Context context, String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        SharedPreferencesTools.getInstance(context).saveAll(map);
    }

    public static String getToken(Context context) {
        return get(context, KEY_TOKEN);
    }

    /**
     * A null token removes the stored one.
     */
    public static void setToken(Context context, String token) {
        put(context, KEY_TOKEN, token);
    }

    public static String getUserName(Context context) {
        return get(context, KEY_USER_NAME);
    }

    public static void setUserName(Context context, String userName) {
        put(context, KEY_USER_NAME, userName);
    }

    /**
     * The password is stored DES-encrypted with the user name as key (as SPStorage does), so the
     * user name must be set first. An empty password, or one that cannot be encrypted, is stored
     * as "".
     */
    public static void setPwd(Context context, String pwd) {
        String encrypted = "";
        if (!TextUtils.isEmpty(pwd)) {
            try {
                encrypted = Crypto.encryptDes(getUserName(context), pwd);
            } catch (Exception e) {
                encrypted = "";
            }
        }
        put(context, KEY_PWD, encrypted);
    }

    public static String getEncryptPwd(Context context) {
        String pwd = get(context, KEY_PWD);
        return pwd == null ? "" : pwd;
    }

    public static void setLogin(Context context, boolean isLogin) {
        put(context, KEY_IS_LOGIN, String.valueOf(isLogin));
    }

    public static void setFXUSer(Context context, boolean isFXUser) {
        put(context, KEY_FX_USER, String.valueOf(isFXUser));
    }

    public static boolean isFXUser(Context context) {
        return Boolean.parseBoolean(get(context, KEY_FX_USER));
    }

    public static void setTestUser(Context context, boolean isTestUser) {
        put(context, KEY_TEST_USER, String.valueOf(isTestUser));
    }

    public static boolean getTestUser(Context context) {
        return Boolean.parseBoolean(get(context, KEY_TEST_USER));
    }

    /**
     * True while a city is chosen in AppConfig's "city_id" (the city switched to); logging out
     * clears it.
     */
    public static boolean getChangeCity(Context context) {
        return !TextUtils.isEmpty(AppConfig.getInstance().getString(AppConfig.cityId));
    }

    /**
     * The id kept in AppConfig; on first use the one DeviceProvider keeps (AndroidUtil.query),
     * else the system's Android id, else a random one.
     */
    public static String getDeviceId(Context context) {
        return deviceId(context);
    }

    /**
     * The same id as {@link #getDeviceId(Context)}, for callers without a context (a random id
     * when none is kept yet).
     */
    public static String getDeviceId() {
        return deviceId(null);
    }

    private static String deviceId(Context context) {
        String id = AppConfig.getInstance().getString(KEY_DEVICE_ID);
        if (TextUtils.isEmpty(id)) {
            if (context != null) {
                Set<String> kept = AndroidUtil.query(context);
                id = kept.isEmpty() ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : kept.iterator().next();
            }
            if (TextUtils.isEmpty(id)) {
                id = UUID.randomUUID().toString().replace("-", "");
            }
            AppConfig.getInstance().saveString(KEY_DEVICE_ID, id);
        }
        return id;
    }

    /**
     * The version sent to the server: the one develop mode set, else the installed version code.
     */
    public static int getAppVersion(Context context) {
        if (appVersion > 0) {
            return appVersion;
        }
        return getApkVersion(context);
    }

    public static void setAppVersion(int version) {
        appVersion = version;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * The installed APK's version code (0 if unknown).
     */
    public static int getApkVersion(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    /**
     * Remembers the version that was installed when a new APK finished downloading.
     */
    public static void setOldVersion(Context context, int version) {
        put(context, KEY_OLD_VERSION, String.valueOf(version));
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static void setVoiceTelephone(Context context, String telephone) {
        put(context, KEY_VOICE_TELEPHONE, telephone);
    }

    public static String getVoiceTelephone(Context context) {
        String telephone = get(context, KEY_VOICE_TELEPHONE);
        return telephone == null ? "" : telephone;
    }

    /**
     * The Wi-Fi address, else the first IPv4 address of another interface that is not loopback,
     * else "".
     */
    public static String getIpAddress(Context context) {
        try {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager == null ? null : wifiManager.getConnectionInfo();
            int ip = wifiInfo == null ? 0 : wifiInfo.getIpAddress();
            if (ip != 0) {
                return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
            }
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The price header as shown to this user: null becomes "", and a distribution user sees
     * "分销价" where others see "批价".
     */
    public static String replaceHeader(Context context, String header) {
        if (header == null) {
            return "";
        }
        if (isFXUser(context)) {
            return header.replace(HEADER_WHOLESALE, HEADER_FX);
        }
        return header;
    }

    public static void setNotificationMessage(String message) {
        notificationMessage = message;
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void dialPhone(Context context, String telephone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
