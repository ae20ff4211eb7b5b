/*
 * Entry point of the router. regist hands stubs to ServiceProxyManager, and getClient creates a
 * Client that is configured with build and then either calls a route with navigate or listens with
 * subscribe. The RouterCallback overload of installBundles turns each bundle name into an install
 * URL and routes it like any other call. It records each reply in a per-batch table until every
 * entry has succeeded. The listener overload passes the names straight to Atlas for an async
 * transitive install.
 */
package com.zenderix.router;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleInstaller;
import android.text.TextUtils;
import android.util.Log;

import com.zenderix.router.manager.Observe;
import com.zenderix.router.manager.ServiceProxyManager;
import com.zenderix.router.rule.RuleType;
import com.zenderix.router.uri.ZenderixUri;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.HashMap;
import java.util.Hashtable;

public class ZenderixRouter {

    /**
     * Keyed by bundle name; refers to the table of the most recent installBundles(callback, ...)
     * call. Each call tracks its own batch in its own table.
     */
    public static Hashtable<String, RouterCallback.InstallData> markTable = new Hashtable<>();


    private ZenderixRouter(){}

    /**
     *  注册服务存根
     */
    public static void regist(ServiceStub stub){
        if(null != stub){
            Log.e("atlas", "ZenderixRouter regist stub : " + stub.getmModule());
            ServiceProxyManager.getInstance().regist(stub);
        }
    }

    /**
     * The Activity, Context or Fragment given here is stored in the Client and passed as the first
     * argument of every invoke.
     */
    public static <T> Client<T> getClient(Activity activity){
        return new Client<T>(activity);
    }

    public static <T> Client<T> getClient(Context context){
        return new Client<T>(context);
    }

    public static <T> Client<T> getClient(Fragment fragment){
        return new Client<>(fragment);
    }

    public static <T> Client<T> getClient(){
        return new Client<T>();
    }

    /**
     * Returns false and does nothing for null or empty input; otherwise it returns true at once,
     * before any install has replied.
     */
    public static boolean installBundles(final RouterCallback<String> callback, String... bundleNames){
        if(null == bundleNames || 0 == bundleNames.length){
            return false;
        }
        // A fresh table per batch so entries from an earlier batch do not count toward
        // allInstalledSuccess.
        final Hashtable<String, RouterCallback.InstallData> table = new Hashtable<>();
        markTable = table;
        // Empty names get no entry and no request. A duplicate name resets its single entry, so it
        // counts once.
        for(String item : bundleNames){
            if(!TextUtils.isEmpty(item)){
                table.put(item, new RouterCallback.InstallData(item));
            }
        }

        for(String n : bundleNames){
            if(TextUtils.isEmpty(n)){
                continue;
            }
            String format = "%s://%s/%s";
            String key = "install?bundleName=%s";
            String url = String.format(format, n, RuleType.METHOD.value, key);
            // The entry is marked started before its request is sent, because allInstalledSuccess
            // treats any unstarted entry as unfinished.
            table.get(n).isStartInstall = true;
            ZenderixRouter.getClient()
                    .build(String.format(url, n))
                    .navigate(new RouterCallback<RouterCallback.InstallData>() {
                        @Override
                        public void callback(Result<RouterCallback.InstallData> data) {
                            // Replies with code 1 are dropped and leave the entry's result
                            // unchanged.
                            if(1 == data.getCode()){
                                return;
                            }
                            RouterCallback.InstallData installData = data.getData();
                            table.get(installData.bundleName).installResult = installData.installResult;

                            Collection<RouterCallback.InstallData> installDataCollection = table.values();
                            // 所有的均安装成功
                            if(allInstalledSuccess(installDataCollection)){

                                if(null != callback){
                                    callback.callback(new Result<String>(0, "组件加载完成", ""));
                                }
                            }
                        }
                    });
        }
        return true;
    }

    public static boolean installBundles(final BundleInstaller.InstallListener listener, String...bundleNames){
        if(null == listener || null == bundleNames || 0 == bundleNames.length){
            return false;
        }
        // Only wraps the listener and forwards onFinished; the batch table is not touched.
        Atlas.getInstance().installBundleTransitivelyAsync(bundleNames, new BundleInstaller.InstallListener() {
            @Override
            public void onFinished() {
                listener.onFinished();
            }
        });
        return true;
    }

    /**
     * Returns false for a null collection or for any null, unstarted or failed entry, and true for
     * an empty collection. Example: A started and true, B started but false gives false.
     */
    private static boolean allInstalledSuccess(Collection<RouterCallback.InstallData> collection){
        if(null != collection){
            for(RouterCallback.InstallData data : collection){
                if(null == data){
                    return false;
                }
                if(!data.isStartInstall){
                    return false;
                }
                if(!data.installResult){
                    return false;
                }
            }
        }else{
            return false;
        }

        return true;
    }

    /**
     * Holds one request: the URI, the caller object, and a map from type-token key to Type that is
     * passed to invoke. build returns this so calls can be chained.
     */
    public static class Client<T>{

        ZenderixUri mAcUri;
        Object mObject;
        HashMap<String, Type> mArgTypeMap = new HashMap<>();

        public Client(){
        }

        public Client(Activity activity){
            mObject = activity;
        }

        public Client(Context context){
            mObject = context;
        }

        public Client(Fragment fragment){
            mObject = fragment;
        }

        public Client<T> build(ZenderixUri acUri){
            // The cast makes the varargs array hold one null element, which the loop skips.
            return build(acUri, (ExtendType)null);
        }

        public Client<T>  build(ZenderixUri acUri, ExtendType... typeToken){
            this.mAcUri = acUri;
            if(null != typeToken){
                for(ExtendType item : typeToken){
                    // The first Type stored for a key wins, even across repeated build calls,
                    // because the map is never cleared.
                    if(null != item && !mArgTypeMap.containsKey(item.getTypeTokenKey())){
                        mArgTypeMap.put(item.getTypeTokenKey(), item.getType());
                    }
                }
            }
            return this;
        }

        public Client<T>  build(String urlStr){
            return build(new ZenderixUri(urlStr));
        }

        public Client<T>  build(String urlStr, ExtendType... typeToken){
            return build(new ZenderixUri(urlStr), typeToken);
        }

        public T navigate(){
            return navigate(null);
        }

        /**
         * A null callback is replaced with one that ignores results, so invoke always receives a
         * callback. The return value is whatever ServiceProxyManager.invoke returns.
         */
        public T navigate(RouterCallback callback){
            if(null == callback){
                callback = new RouterCallback() {
                    @Override
                    public void callback(Result result) {

                    }
                };
            }
            return ServiceProxyManager.getInstance().invoke(mObject, mAcUri , mArgTypeMap, callback);
        }

        /**
         * Subscribes with Observe.Type.NORMAL to the URI set by the last build.
         */
        public void subscribe(final RouterCallback callback){
            subscribe(Observe.Type.NORMAL, callback);
        }

        public void subscribe(Observe.Type type, final RouterCallback callback){
            ServiceProxyManager.getInstance().subscribe(mAcUri, type, callback);
        }

    }
}
