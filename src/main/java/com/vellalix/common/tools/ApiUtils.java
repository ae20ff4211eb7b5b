package com.vellalix.common.tools;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.google.gson.JsonSyntaxException;
import com.alvovo.tools.net.NetworkValidator;
import com.alvovo.tools.okhttp.builder.PostFormBuilder;
import com.alvovo.tools.okhttp.callback.FileCallBack;
import com.alvovo.tools.okhttp.request.RequestCall;
import com.alvovo.tools.okhttp.utils.LogUtils;
import com.alvovo.tools.okhttp.utils.OkHttpNormalUtils;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.StringUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

/**
 * 访问服务端统一工具类
 */

public class ApiUtils {


    /**
     * 安全认证Key
     */
    private final static String HeaderSecurityToken = "Security-Token";
    /**
     * token值
     */
    private final static String HeaderToken = "token";
    /**
     * 请求设备型号
     */
    private final static String HeaderDeviceSeries = "Device-Series";
    /**
     * 当前版本序列号
     */
    private final static String HeaderAppVersion = "appversion";


    /**
     * Default timeouts shared by every request that passes none of its own: 30000 ms (30 s) each.
     */
    private static long connTimeOut = 30000;
    private static long readTimeOut = 30000;
    private static long writeTimeOut = 30000;

    /**
     * Changes the process-wide defaults for later calls. The write timeout is always set equal to
     * the read timeout.
     */
    public static void setTimeOut(int connTimeoutIn, int readTimeOutIn) {
        connTimeOut = connTimeoutIn;
        readTimeOut = writeTimeOut = readTimeOutIn;
    }

    /**
     * "2" is a placeholder that getHeaders replaces with the real version code. GET does the same
     * replacement before reading this field.
     */
    private static String appVersion = "2";


    /**
     * 服务端直连访问（get请求）
     *
     * @param context
     * @param postUrl  请求路径
     * @param args     封装成map 请求参数
     * @param callback ModelCallback 所子类的实现方法中的泛型必须即为服务端交互bean 必须继承RSBase且名称为RS+接口名
     * @param <T>      服务端交互bean
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    public static <T> RequestCall get(Context context, String postUrl,
                                      T args, ModelCallback callback) {
        // Uses the class-wide default timeouts.
        return get(context, postUrl, args, callback, connTimeOut, readTimeOut);
    }

    /**
     * 服务端直连访问（get请求）
     *
     * @param context
     * @param postUrl  请求路径
     * @param args     封装成map 请求参数
     * @param callback ModelCallback 所子类的实现方法中的泛型必须即为服务端交互bean 必须继承RSBase且名称为RS+接口名
     * @param <T>      服务端交互bean
     * @return RequestCall如果初始化参数不完整 返回null
     */
    public static <T> RequestCall get(Context context, String postUrl,
                                      T args, ModelCallback callback, long connTimeOut, long readTimeOut) {
        // If the bean's JSON cannot be read as a string map, the JsonSyntaxException is swallowed
        // and param stays null. The request then goes out with no query parameters.
        Map<String, String> param = null;
        try {
            param = GsonTools.fromJsonToMap(GsonTools.toJson(args));
        } catch (JsonSyntaxException e) {
            //do nothing
        }
        // readTimeOut is passed twice, so it is used as the write timeout as well.
        return get(context, postUrl, param, connTimeOut, readTimeOut, readTimeOut, callback);
    }


    /**
     * 直接访问服务端
     *
     * @param context
     * @param postUrl      地址
     * @param param        参数
     * @param connTimeOut  链接超时
     * @param readTimeOut  读取超时
     * @param writeTimeOut 写入数据超时
     * @param callbackIn   回调
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    private static RequestCall get(Context context, String postUrl, Map<String, String> param, long connTimeOut, long readTimeOut, long writeTimeOut,
                                   ModelCallback callbackIn) {
        // initCallback never returns null, so the callback calls below need no null checks.
        ModelCallback callback = initCallback(callbackIn);
        // URL, params and token are recorded before any early return, so even the no-network path
        // leaves them on the callback.
        callback.setUrl(postUrl);
        callback.setParamsJson(GsonTools.toJson(param));
        callback.setToken(Util_V1_V2.getToken(context));
        // GET checks the network before the URL, while POST and upload check the URL first. With
        // no network, no request is built and null is returned.
        if (!NetworkValidator.isNetworkAvailable(context)) {
            callback.onNetworknotvalide();
            callback.onAfter();
            return null;
        }
        // Headers are added here even when empty, unlike getHeaders, which leaves out empty
        // values.
        String token = Util_V1_V2.getToken(context);
        String ak = SPStorage.getSecurityToken(context);
        String deviceSerial = Util_V1_V2.getDeviceId(context);

        // A null map, from a null bean or a failed conversion, becomes empty so the builder always
        // gets a map.
        if (param == null) {
            param = new HashMap<>();
        }
        if (StringUtil.isEmpty(appVersion) || appVersion.equals("2")) {
            appVersion = "" + Util_V1_V2.getAppVersion(context);
        }
        RequestCall build = OkHttpNormalUtils.get()
                .url(postUrl)
                .params(param)
                .addHeader(HeaderToken, token)
                .addHeader(HeaderSecurityToken, ak)
                .addHeader(HeaderDeviceSeries, deviceSerial)
                .addHeader(HeaderAppVersion, appVersion)
                .build();
        // The URL is checked only after the call is built. A non-http URL is reported through
        // onError with that call, and it is never executed.
        if (postUrl == null || !postUrl.startsWith("http")) {
            callback.onError(build.getCall(), new Exception("非http请求"));
            return null;
        }
        // The built call is returned so the caller can cancel it.
        build.connTimeOut(connTimeOut).readTimeOut(readTimeOut).writeTimeOut(writeTimeOut).execute(callback);
        return build;
    }


    /**
     * 直接访问服务端
     * <p/>
     * 如果需要增加header，可从getHeaders方法里直接增加
     *
     * @param context   请求所用Context
     * @param postUrl   地址
     * @param paramsIn  参数 String类型。
     * @param callbackIn  回调
     * @param isNewHeader 为true时header中不带token
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */

    private static RequestCall post(final Context context, String postUrl, String paramsIn, long connTimeOut, long readTimeOut, long writeTimeOut,
                                    ModelCallback callbackIn, boolean isNewHeader) {
        //init callback
        ModelCallback callBack = initCallback(callbackIn);
        callBack.setUrl(postUrl);
        callBack.setToken(Util_V1_V2.getToken(context));
        callBack.setParamsJson(paramsIn);
        RequestCall build = null;

        // A non-http URL is turned into a failed RSBase JSON and passed to onResponse, so callers
        // see it as a server reply rather than an exception. Nothing is sent.
        if (postUrl == null || !postUrl.startsWith("http")) {
            callBack.onResponse(GsonTools.toJson(new RSBase(false, "", "非http请求")));
            return build;
        }

        if (!NetworkValidator.isNetworkAvailable(context)) {
            callBack.onNetworknotvalide();
            callBack.onAfter();
            return build;
        }

        // A null body is sent as an empty string.
        String params = paramsIn != null ? paramsIn : "";
        LogUtils.debug("POST", "url:" + postUrl + " ;params: " + params);

        // When isNewHeader is true, the token header is left out.
        build = OkHttpNormalUtils.postString().headers(getHeaders(context, isNewHeader)).url(postUrl).content(params).build();
        build.connTimeOut(connTimeOut).readTimeOut(readTimeOut).writeTimeOut(writeTimeOut).execute(callBack);
        return build;
    }

    /**
     * 直接访问服务端
     *
     * @param context  请求所用Context
     * @param postUrl  地址
     * @param param    参数可以为Map 也可以为bean
     * @param callback 回调
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    public static <T> RequestCall post(Context context, String postUrl, T param, ModelCallback callback) {
        // A null param becomes an empty body. A String is sent as-is, on the assumption that it is
        // already serialized. Anything else goes through Gson, and a serialization failure falls
        // back to an empty body.
        String paramsJson = "";
        try {
            paramsJson = (param == null) ? "" : (param instanceof String) ? (String) param : GsonTools.toJson(param);
        } catch (Exception e) {
            paramsJson = "";
            e.printStackTrace();
        }
        // false keeps the token header.
        return post(context, postUrl, paramsJson, connTimeOut, readTimeOut, writeTimeOut, callback, false);
    }


    /**
     * 直接访问服务端
     *
     * @param context  请求所用Context
     * @param postUrl  地址
     * @param param    参数可以为Map 也可以为bean
     * @param callback 回调
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */

    public static <T> RequestCall postNoToken(Context context, String postUrl, T param, ModelCallback callback) {
        //如果参数列表是无须token的 用它。
        String paramsJson = "";
        try {
            // Same conversion as post: a String passes through and null or a failure gives an
            // empty body.
            paramsJson = (param == null) ? "" : (param instanceof String) ? (String) param : GsonTools.toJson(param);
        } catch (Exception e) {
            paramsJson = "";
            e.printStackTrace();
        }
        // true drops the token header.
        return post(context, postUrl, paramsJson, connTimeOut, readTimeOut, writeTimeOut, callback, true);

    }


    /**
     * 直接访问服务端  多带带一个时长
     *
     * @param context  请求所用Context
     * @param postUrl  地址
     * @param param    参数可以为Map 也可以为bean
     * @param callback 回调
     * @param timeOut  超时时长 单位毫秒
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    public static <T> RequestCall post(Context context, String postUrl, T param, ModelCallback callback, int timeOut, int timeOut2) {
        //如果参数列表是无须token的 用它。
        String paramsJson = null;
        try {
            // A String is sent as-is; every other param goes through GsonTools.toJson. On failure
            // paramsJson stays null and is later sent as an empty body.
            paramsJson = (param instanceof String) ? (String) param : GsonTools.toJson(param);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // timeOut is the connect timeout and timeOut2 is both the read and write timeout. true
        // means no token header is sent.
        return post(context, postUrl, paramsJson, timeOut, timeOut2, timeOut2, callback, true);

    }

    /**
     * @param context  请求所用Context
     * @param postUrl  地址
     * @param param    参数可以为Map 也可以为bean
     * @param paths    文件路径集合
     * @param callback 回调
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    private static RequestCall postFile(Context context, String postUrl, String param, List<String> paths,
                                        long connTimeOut, long readTimeOut, long writeTimeOut, ModelCallback callback) {
        // One field name per path, taken from the file's own name. A missing file gets "" so the
        // list keeps the same length as paths, which the overload below requires. Example:
        // ["/a/b.jpg", "/x/gone"] gives ["b.jpg", ""].
        List<String> fieldNames = new ArrayList<>();
        if (paths != null && !paths.isEmpty()) {
            for (String path : paths) {
                File file = new File(path);
                if (file != null && file.exists()) {
                    fieldNames.add(file.getName());
                } else {
                    fieldNames.add("");
                }
            }
        }
        return postFile(context, postUrl, param, paths, fieldNames, connTimeOut, readTimeOut, writeTimeOut, callback);
    }

    /**
     * @param context    请求所用Context
     * @param postUrl    地址
     * @param param      参数可以为Map 也可以为bean
     * @param paths      文件路径集合
     * @param filenames  文件名，要与paths一一对应
     * @param callbackIn 回调
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    private static RequestCall postFile(Context context, String postUrl, String param, List<String> paths, List<String> filenames,
                                        long connTimeOut, long readTimeOut, long writeTimeOut, ModelCallback callbackIn) {
        ModelCallback callback = initCallback(callbackIn);
        callback.setParamsJson(param);
        callback.setUrl(postUrl);
        callback.setToken(Util_V1_V2.getToken(context));
        RequestCall call = null;
        // The URL is checked before the network, as in post. Both failures return null without
        // sending anything.
        if (postUrl == null || !postUrl.startsWith("http")) {
            callback.onResponse(GsonTools.toJson(new RSBase(false, "", "非http请求")));
            return call;
        }
        if (!NetworkValidator.isNetworkAvailable(context)) {
            callback.onNetworknotvalide();
            callback.onAfter();
            return call;
        }
        // A null param is parsed as an empty string.
        String params = param != null ? param : "";

        PostFormBuilder builder = OkHttpNormalUtils.postForm();
        // If either list is null or their sizes differ, no file is attached at all, and the form
        // is still sent with the params only.
        if (paths != null && filenames != null && filenames.size() == paths.size()) {
            for (int i = 0; i < filenames.size(); i++) {
                String path = paths.get(i);
                // Empty paths are skipped silently. Missing files are logged and skipped, and the
                // rest are still sent.
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file != null && file.exists()) {
                        // The first argument is the form field name and the second is the uploaded
                        // file name.
                        builder.addFile(filenames.get(i), file.getName(), file);
                    } else {
                        Log.e("POSTFILE", "没有找到 " + path + " 文件");
                    }
                }
            }
        }
        // The params JSON becomes form fields, so it is expected to be a flat JSON object. The
        // token header is always included.
        call = builder.url(postUrl).headers(getHeaders(context, false)).params(GsonTools.fromJsonToMap(params)).build();
        call.connTimeOut(connTimeOut).readTimeOut(readTimeOut).writeTimeOut(writeTimeOut).execute(callback);
        return call;
    }

    /**
     * 这是统一线单文件封装调用。
     *
     * @param context   请求所用Context
     * @param postUrl   地址
     * @param param     参数可以为bean这也是为什么由<T> 而不是String的原因
     * @param paths     文件路径
     * @param callback  回调
     * @param timeOut   超时时长 单位毫秒
     * @param timeOut2  超时时长| 单位毫秒
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    public static <T> RequestCall postFile(Context context, String postUrl, T param, List<String> paths, ModelCallback callback, int timeOut, int timeOut2) {
        // timeOut is the connect timeout and timeOut2 is the read and write timeout.
        String params = GsonTools.toJson(param);
        return postFile(context, postUrl, params, paths, timeOut, timeOut2, timeOut2, callback);
    }


    /**
     * 这是统一线单文件封装调用。
     *
     * @param context  请求所用Context
     * @param postUrl  地址
     * @param param    参数可以为bean这也是为什么由<T> 而不是String的原因
     * @param paths    文件路径
     * @param callback 回调
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    public static <T> RequestCall postFile(Context context, String postUrl, T param, List<String> paths, ModelCallback callback) {
        String params = GsonTools.toJson(param);
        return postFile(context, postUrl, params, paths, connTimeOut, readTimeOut, writeTimeOut, callback);
    }



    /**
     * 这是统一线单文件封装调用。
     * @param context   请求所用Context
     * @param postUrl   地址
     * @param param     参数可以为bean这也是为什么由<T> 而不是String的原因
     * @param paths     文件路径，并非文件
     * @param filenames 文件key，和文件一一对应
     * @param callback  回调
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    public static <T> RequestCall postFile(Context context, String postUrl, T param, List<String> paths,
                                           List<String> filenames, ModelCallback callback) {
        String params = GsonTools.toJson(param);
        return postFile(context, postUrl, params, paths, filenames, connTimeOut, readTimeOut, writeTimeOut, callback);

    }

    /**
     * 这是统一线单文件封装调用。
     * @param context   请求所用Context
     * @param postUrl   地址
     * @param param     参数可以为bean这也是为什么由<T> 而不是String的原因
     * @param path      文件路径，并非文件
     * @param callback  回调
     * @param timeOut   超时时长 单位毫秒
     * @param timeOut2  超时时长| 单位毫秒
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    public static <T> RequestCall postFile(Context context, String postUrl, T param, String path, ModelCallback callback, int timeOut, int timeOut2) {
        // The single path is wrapped in a list, and its field name comes from the file's own name
        // via the overload above.
        String paramsJson = GsonTools.toJson(param);
        List<String> paths = new ArrayList<>();
        paths.add(path);
        return postFile(context, postUrl, paramsJson, paths, timeOut, timeOut2, timeOut2, callback);
    }

    /**
     * 这是统一线单文件封装调用。
     *
     * @param context  请求所用Context
     * @param postUrl  地址
     * @param param    参数可以为bean这也是为什么由<T> 而不是String的原因
     * @param path     文件路径，并非文件
     * @param callback 回调
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    public static <T> RequestCall postFile(Context context, String postUrl, T param, String path, ModelCallback callback) {
        String paramsJson = GsonTools.toJson(param);
        List<String> paths = new ArrayList<>();
        paths.add(path);
        List<String> filenames = new ArrayList<>();
        // Without timeouts, the single file always uses the field name "File". The timeout variant
        // uses the file's name instead.
        filenames.add("File");
        return postFile(context, postUrl, paramsJson, paths, filenames, connTimeOut, readTimeOut, writeTimeOut, callback);
    }

    /**
     * @param context
     * @param postUrl  地址
     * @param param    参数
     * @param paths    文件路径
     * @param callback 回调
     * @return 如果所有参数完整， 返回RequestCall,取消时适用。
     */
    public static <T> RequestCall postIdcardFile(Context context, String postUrl, T param, List<String> paths, ModelCallback callback, List<String> filenamesIn) {
        // filenamesIn must be the same size as paths, otherwise no file is attached.
        String paramsJson = GsonTools.toJson(param);
        return postFile(context, postUrl, paramsJson, paths, filenamesIn, connTimeOut, readTimeOut, writeTimeOut, callback);
    }


    /**
     * 下载文件
     *
     * @param context
     * @param postUrl  地址
     * @param callback 回调
     * @return 如果所有参数完整， 返回RequestCall. 相当于下载文件的控制者， 不用时，最好cancel
     */
    public static RequestCall downLoadFile(Context context, String postUrl, FileCallBack callback) {
        RequestCall call = null;
        // A null callback is allowed on the early-exit paths. The network is checked before the
        // URL.
        if (!NetworkValidator.isNetworkAvailable(context)) {
            //请检查您的网络状态
            if (callback != null) {
                callback.onNetworknotvalide();
                callback.onAfter();
            }
            return call;
        }
        if (postUrl == null || !postUrl.startsWith("http")) {
            if (callback != null) {
                // Nothing has been built yet, so onError gets a null call.
                callback.onError(null, new Exception("非http请求！"));
                callback.onAfter();
            }
            return call;
        }
        // Downloads are sent with none of the token, security or device headers.
        call = OkHttpNormalUtils.get().url(postUrl).build();
        call.connTimeOut(connTimeOut).readTimeOut(readTimeOut).writeTimeOut(writeTimeOut).execute(callback);
        return call;
    }


    /**
     * Lets callers pass null: the result is a no-op callback that parses replies as RSBase.
     */
    private static ModelCallback initCallback(ModelCallback callbackIn) {
        if (callbackIn == null) {
            callbackIn = new ModelCallback() {

                @Override
                protected Class<?> getModleClass() {
                    return RSBase.class;
                }

                @Override
                public void before(Request request) {

                }

                @Override
                public void after() {

                }

                @Override
                public void onNetworknotvalide() {

                }

                @Override
                public void onSuccess(RSBase response) {
                }

                @Override
                public void onSericeErr(RSBase rsBase) {

                }

                @Override
                public void onSericeExp(Exception rsErr) {

                }

            };
        }
        return callbackIn;
    }

    /**
     * header如果增加可以在这里增加 也是网络请求key服务
     *
     * @param context
     * @return header集合
     */
    private static Map<String, String> getHeaders(Context context, boolean isNewHeader) {

        // Only an empty value or the placeholder "2" triggers the lookup. After that, the real
        // version code stays in the static field for the life of the process.
        if (StringUtil.isEmpty(appVersion) || appVersion.equals("2")) {
            appVersion = "" + Util_V1_V2.getAppVersion(context);
        }
        Map<String, String> map = new HashMap<>();
        // The token header is left out when isNewHeader is true. Empty token, security or device
        // values are never sent, but the app version always is.
        if (!isNewHeader) {
            String token = Util_V1_V2.getToken(context);
            if (!StringUtil.isEmpty(token)) {
                //使用token
                map.put("token", token);
            }
        }
        String ak = SPStorage.getSecurityToken(context);
        if (!StringUtil.isEmpty(ak)) {
            map.put(HeaderSecurityToken, ak);
        }
        String deviceSerial = Util_V1_V2.getDeviceId(context);
        if (!StringUtil.isEmpty(deviceSerial)) {
            map.put(HeaderDeviceSeries, deviceSerial);
        }
        map.put(HeaderAppVersion, appVersion);
        return map;
    }


}
