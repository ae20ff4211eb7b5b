/*
 * Static helpers for the shopping app. They route to the login, home, "mine" and cart screens,
 * sign the user out, switch the server setup in developer mode, decide whether self-pickup is
 * allowed, and do small string and process checks. Login screens are started by class name through
 * V2LoginActivity, while home screens go through ZenderixRouter URIs built from RouterRules
 * formats. exitToLogin is the shared sign-out path: it clears push tags and alias, the token,
 * stored login data and the city id, then finishes all activities. switchAuthUrl ends by calling
 * it, so the user logs in again against the new server.
 */
package com.vellalix.common.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.RouterCallback;
import com.vellalix.RouterRules;
import com.vellalix.common.rsbean.UserAddressVO;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.commonbusiness.common.bean.resp.BatchSettingVO;
import com.vellalix.commonbusiness.common.tools.SystemConstants;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.vellalix.main.presenter.PayPresenter;
import com.alvovo.tools.okhttp.callback.StringCallback;
import com.alvovo.tools.okhttp.utils.OkHttpNormalUtils;
import com.alvovo.tools.utils.AppConfig;
import com.alvovo.tools.utils.ExitApplication;
import com.alvovo.tools.utils.GsonTools;
import com.mirito.component.developmodel.datavo.AuthUrlVo;
import com.mirito.push.manager.YJPPushManager;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * Description: 2.0版本用到的工具类<br>
 * </p>
 */
public class Util_V2 {

    /**
     * Login Activity named as a string for Intent.setClassName; exitToLogin also compares the
     * current Activity's class name against it to skip a jump when already there.
     */
    public static final String V2LoginActivity = "com.mirito.shopmall.user.login.ui.LoginActivity";

    public static final String IntentToLogin_RSBASE = "RSBASE";//打算先跳到登录的请求的请求bean

    /**
     * 去往购物车页面
     *
     * @param activity
     */
    public static void gotoShopCarFragment(Activity activity) {
        ShopCartUtil.jumpShopCar(activity, null, false, true, false);
    }

    /**
     * 去登录页面
     *
     * @param context
     */
    public static void toLogin(Context context) {
        Intent intent = new Intent();
        intent.setClassName(context,
                V2LoginActivity);
        // CLEAR_TOP removes activities above an existing login instance in the task; the caller is
        // then finished when it is an Activity, so only the login screen remains on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * 去登录页面
     *
     * @param context
     */
    public static void toApplicationLogin(Context context, RSBase rsBase) {
        Intent intent = new Intent();
        intent.setClassName(context, V2LoginActivity);
        // NEW_TASK lets this start from a non-Activity context; the request bean travels as JSON
        // under the RSBASE extra, and the tracked activities are finished right after the start
        // call.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(IntentToLogin_RSBASE, GsonTools.toJson(rsBase));
        context.startActivity(intent);
        ExitApplication.getInstance().finishAllActivities();
    }

    /**
     * 去首页
     *
     * @param context
     */
    public static void toHomePage(final Context context) {
        // A null context does nothing; otherwise the main screen opens on its home tab in a new
        // task.
        if (context != null) {
            ZenderixRouter
                    .getClient(context)
                    .build(String.format(RouterRules.CI_MAIN_START_MAIN_ACTIVITY_WITH_FLAG,
                            "flags", Intent.FLAG_ACTIVITY_NEW_TASK,
                            IntentToMain.首页))
                    .navigate();
            // The CI_MAIN_IS_MAIN_ACTIVITY query decides whether the caller survives: the callback
            // finishes the caller Activity unless the answer is true, so a null result or null
            // data counts as false and also finishes it.
            ZenderixRouter
                    .getClient(context)
                    .build(RouterRules.CI_MAIN_IS_MAIN_ACTIVITY)
                    .navigate(new RouterCallback<Boolean>() {
                        @Override
                        public void callback(Result<Boolean> result) {
                            Boolean isMain = false;
                            if (result != null) isMain = result.getData();
                            if (context instanceof Activity && (isMain == null || !isMain))
                                ((Activity) context).finish();
                        }
                    });
        }
    }

    /**
     * 去首页的“我的”页面
     *
     * @param context
     */
    public static void toInfo(Context context) {
        // Opens the main screen on the 我的 tab and then finishes the caller, so context must be an
        // Activity here.
        ZenderixRouter
                .getClient(context)
                .build(String.format(RouterRules.CI_MAIN_START_MAIN_ACTIVITY_WITH_FLAG,
                        "flags", Intent.FLAG_ACTIVITY_NEW_TASK, IntentToMain.我的))
                .navigate();
        ((Activity) context).finish();
    }

    /**
     * 跳转到登录页面，用作退出操作时跳转
     *
     * @param context
     */
    public static void exitToLogin(Context context) {
        //已经在登录页面时不处理
        if ((context instanceof Activity) && ((Activity) context).getClass().getName().equals(V2LoginActivity)) {
            return;
        }
        // Push cleanup reads the stored user before the token and storage are cleared below. The
        // tag set holds the class id and city id joined by an underscore (class 3, city 101 gives
        // "3_101") plus every push tag, with duplicates merged by the set.
        UserDetailVO userDetailVO = SPStorage.getUserDetail(context);
        if (userDetailVO != null) {
            Set<String> set = new HashSet<>();
            set.add(userDetailVO.getUserDisplayClassId() + "_" + userDetailVO.getCityId());
            if (userDetailVO.getPushTags() != null && !userDetailVO.getPushTags().isEmpty()) {
                for (int i = 0; i < userDetailVO.getPushTags().size(); i++) {
                    set.add(userDetailVO.getPushTags().get(i));
                }
            }
            YJPPushManager.getInstance().removeTag(context, set);
            YJPPushManager.getInstance().removeAlias(context, userDetailVO.getPushId());
        }
        // Token and login version are reset before the login screen starts; NEW_TASK with
        // CLEAR_TOP allows a non-Activity context and drops activities above an existing login
        // instance.
        Util_V1_V2.setToken(context, null);
        Util_V1_V2.loginVersion = Util_V1_V2.LoginVersion.未运行.version;
        Intent intent = new Intent();
        intent.setClassName(context,
                V2LoginActivity);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

        // Stored login data, the tracked activities and the saved city id are cleared only after
        // the login Intent has been sent.
        SPStorage.loginOff(context);
        // close all activity
        ExitApplication.getInstance().finishAllActivities();
        AppConfig.getInstance().saveString("city_id", "");
    }

    /**
     * 切换到开发者模式
     *
     * @param context
     * @param authUrlVo
     */
    public static void switchAuthUrl(Context context, AuthUrlVo authUrlVo) {
        // Switches the global environment and version type to developer mode; ApiUrls and
        // StringCallback both hold the version type.
        ApiUrls.Envirment = authUrlVo.mode;
        ApiUrls.VersionType = ApiUrls.ReleaseVersionType.开发者模式.type;
        StringCallback.versionType = ApiUrls.ReleaseVersionType.开发者模式.type;
        // Only the two online author URLs select the online HTTP setup, and any other URL gets the
        // test setup; authUrl must be non-null for equals to be called.
        if (authUrlVo.authUrl.equals(SystemConstants.AuthorApiUrl_online2) || authUrlVo.authUrl.equals(SystemConstants.AuthorApiUrl_online1)) {
            OkHttpNormalUtils.getInstance().useOnlineConfig(context);
        } else {
            OkHttpNormalUtils.getInstance().useTestConfig(context);
        }
        ApiUrls.authorApiUrl_Develop_Mode = authUrlVo.authUrl;
        // The chosen version is kept in memory and also saved as a string under app_code; the pay
        // URL is then refetched for the new server, and exitToLogin forces a fresh sign-in.
        Util_V1_V2.setAppVersion(authUrlVo.version);
        AppConfig.getInstance().saveString("app_code", authUrlVo.version + "");
        //重新刷新支付链接
        new PayPresenter(context).getAppPayUrl();
        exitToLogin(context);
    }

    /**
     * 不能自提
     *
     * @param context
     * @return true:不能自提, false:可以自提
     */
    public static boolean cantSelfPick(Context context) {
        // Exact negation of canSelfPick(context): true when the stored setting or default address
        // is missing, the address is delivery-only, or self-pickup is not unlocked.
        BatchSettingVO batchSettingVO = SPStorage.getAppSetting(context);
        UserAddressVO defaultV2 = SPStorage.getUserAppDefaultAddress(context);
        if (defaultV2 == null || batchSettingVO == null ||
                defaultV2.deliveryMode == ApiConstants.AddressDeliveryMode.仅可配送.mode
                || !batchSettingVO.unlockSelfPickup) {
            return true;
        }
        return false;
    }

    /**
     * 是否可以自提
     *
     * @param context
     * @return
     */
    public static boolean canSelfPick(Context context) {
        return canSelfPick(context, null);
    }

    public static boolean canSelfPick(Context context, BatchSettingVO setting) {
        // A null setting falls back to the stored app setting. Pickup needs a stored default
        // address that is not delivery-only plus unlockSelfPickup set, so any missing data yields
        // false.
        if (setting == null) {
            setting = SPStorage.getAppSetting(context);
        }
        UserAddressVO defaultV2 = SPStorage.getUserAppDefaultAddress(context);
        if (defaultV2 != null && setting != null && defaultV2.deliveryMode != ApiConstants.AddressDeliveryMode.仅可配送.mode && setting.unlockSelfPickup) {
            return true;
        }
        return false;
    }

    /**
     * 自提布局是否滚动置顶，始终返回true
     *
     * @return
     */
    public static boolean stickSelfPickLayout() {
        return true;
    }

    /**
     * 跳转到游客返回的登录界面
     *
     * @param context
     */
    public static void touristsBackLogin(Context context) {
        // No flags are added and the caller is not finished; the boolean extra
        // params_tourists_back_login is set to true for the login screen.
        Intent intent = new Intent();
        intent.setClassName(context,
                V2LoginActivity);
        intent.putExtra("params_tourists_back_login", true);
        context.startActivity(intent);
    }

    /**
     * 字符创转Html
     *
     * @param htmlStr
     * @param fontSize
     * @param fontColor
     * @return
     */
    public static String stringConvertHtml(String htmlStr, int fontSize, String fontColor) {
        // Wraps a fragment in a full HTML page unless it is empty or already contains the
        // lowercase "<html>" tag. A font size of 0 becomes 12 and an empty color becomes #333333,
        // so ("Hi", 14, null) gives a body styled "font-size: 14px; color: #333333;" around Hi.
        if (!TextUtils.isEmpty(htmlStr) && !htmlStr.contains("<html>")) {
            int fontSizeFinal = fontSize == 0 ? 12 : fontSize;
            String fontColorFinal = TextUtils.isEmpty(fontColor) ? "#333333" : fontColor;
            String htmlHead = "<html>\n\n"
                    + "\t<head>\n"
                    + "\t\t<meta charset=\"UTF-8\">\n"
                    + "\t\t<title></title>\n"
                    + "\t\t<meta name=\"viewport\" content=\"width=device-width,initial-scale=1,minimum-scale=1,maximum-scale=1,user-scalable=no\" />\n"
                    + "\t</head>\n\n"
                    + "\t<body style=\"font-size: " + fontSizeFinal + "px; " + "color: " + fontColorFinal + ";\">\n"
                    + "\t\t\n";
            String htmlFoot = "\t</body>\n\n"
                    + "</html>";
            return htmlHead + htmlStr + htmlFoot;
        }
        return htmlStr;
    }

    //判断一个字符串是否都为数字
    public static boolean isNumeric(String str) {
        // The pattern must match the whole string, and since * allows zero digits an empty string
        // returns true; signs, decimal points and spaces return false.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    public static String extractRreferUrl(String url) {
        Pattern pattern = Pattern.compile("[^//]*?\\.(com|cn|net|org|biz|info|cc|tv)", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(url);
        if (matcher.find() && !TextUtils.isEmpty(matcher.group())) {
            return "http://" + matcher.group() + "/";
        } else return "http://resource.example/";
    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pid 进程号
     * @return 进程名
     */
    public static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // /proc/<pid>/cmdline holds the NUL-separated command line padded with NULs, and trim
            // strips them since NUL is below space. An empty file makes readLine return null, any
            // error is printed and yields null, and the reader is closed either way.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 判断是否是Debug打开的apk
     *
     * @param context 上下文
     * @return true ： debug apk，false ： 非debug apk
     */
    public static boolean isApkInDebug(Context context) {
        try {
            if (context == null) return false;
            ApplicationInfo info = context.getApplicationInfo();
            // Tests the FLAG_DEBUGGABLE bit of the app's own ApplicationInfo; a null context, null
            // info or any exception gives false.
            return (null != info) && ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        } catch (Exception e) {
            return false;
        }
    }
}
