/*
 * Static helpers for an Atlas bundle app: installing the startup bundles, wiring their runtime
 * dependencies and Register classes, and finding which bundle class loader serves a layout, view
 * class or resource. A name is mapped to a bundle by substring match against getAllBundles, with
 * the shopcart bundle as the fallback. The loader is then wrapped in a ContextImplHook for
 * inflation, or used to read that bundle's R class by reflection. A static AtlasConfig feeds the
 * patch maps, strategy and restart getters, each of which copes with a null config.
 */
package com.vellalix.hotfix.atlas;

import android.content.Context;
import android.os.AsyncTask;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleInstaller;
import android.taobao.atlas.framework.Framework;
import android.taobao.atlas.runtime.ContextImplHook;
import android.text.TextUtils;
import android.util.Log;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenderix.router.AtlasHelper;
import com.zenderix.router.CmptRegisterBase;
import com.zenderix.router.ZenderixRouter;
import com.vellalix.hotfix.RestartIntentService;
import com.alvovo.tools.utils.ExitApplication;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AtlasManager {
    /**
     * Every resource getter returns this sentinel when an argument is null or empty or when the
     * reflective lookup fails. The int[] getters return it as the single element of {ERROR_ID}
     * instead.
     */
    public final static int ERROR_ID = -1;

    /**
     * 初始化完成，调用以下方法进行初始化
     */
    public interface AtlasCallback {
        void onInitComplete();
    }

    /**
     * A shared table of update flags, reached only through its getter and setter here. Hashtable
     * is synchronized and rejects null keys and values, and the getter recreates the table if the
     * setter stored null.
     */
    static private Hashtable<String, Boolean> sUpdatedTable = new Hashtable<>();
    /**
     * Null until setAtlasConfig is called. Every config-backed getter below checks it and returns
     * null, an empty map or the default strategy instead of failing.
     */
    private static AtlasConfig atlasConfig;

    public static RemoteBundleManager getRemoteBundleManager() {
        // Delegates to RemoteBundleManager's own singleton; no remote bundle state is kept in this
        // class.
        return RemoteBundleManager.getInstance();
    }


    /**
     * Runs two passes on an AsyncTask worker thread, then calls listener.onFinished from
     * onPostExecute on the main thread, so listener code may touch views. installBundles calls
     * this only after the router has finished installing the startup bundles, because both passes
     * look up each bundle's class loader.
     */
    public static void initDependencyAndRouter(final BundleInstaller.InstallListener listener) {
        //设置依赖
        AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                // Pass one asks, for every ordered pair of distinct startup bundles, the first
                // bundle's loader to depend on the second. With the 14 names in getInitBundles
                // that is 14 times 13 = 182 requests. getInitBundles builds a new array on each
                // call, here once for the outer loop and once per outer iteration.
                for (String bundleName : getInitBundles()) {
                    if (TextUtils.isEmpty(bundleName)) {
                        continue;
                    }
                    for (String dependencyBundleName : getInitBundles()) {
                        if (bundleName.equals(dependencyBundleName)) {
                            continue;
                        }
                        // A null loader means the bundle is not loaded, and that pair is skipped
                        // without any log. The loader is fetched again for every pair rather than
                        // once per bundle.
                        ClassLoader classLoader = Atlas.getInstance().getBundleClassLoader(bundleName);
                        if (classLoader != null) {
                            try {
                                // A failure is printed for that pair only and the loop goes on, so
                                // one bad bundle does not keep the others from getting their
                                // dependencies.
                                new AtlasHelper().requestRuntimeDependency(classLoader, dependencyBundleName, true);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }

                /***************
                 * 初始化各个Bundle的Register
                 */
                // Pass two starts only after all dependencies are requested. Each bundle has its
                // own try, so a failure is only printed and the next bundle is still registered.
                for (String bundleName : getInitBundles()) {
                    if (TextUtils.isEmpty(bundleName)) {
                        continue;
                    }
                    try {
                        // With a null loader, Class.forName searches the bootstrap loader and
                        // throws ClassNotFoundException, which the catch below prints.
                        ClassLoader classLoader = Atlas.getInstance().getBundleClassLoader(bundleName);
                        // Example: bundle com.mirito.shopmall.user.login loads
                        // com.mirito.shopmall.user.login.bundle.Register through that bundle's
                        // own loader.
                        Class<?> targetClass = Class.forName(String.format("%s.bundle.Register", bundleName), true, classLoader);
                        // Register must have a public constructor taking one String and must
                        // extend CmptRegisterBase. A missing constructor or a failed cast also
                        // lands in the catch.
                        Constructor<?> constructor = targetClass.getConstructor(String.class);
                        ((CmptRegisterBase) constructor.newInstance(bundleName)).regist();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // With a null listener the task simply ends.
                if (listener != null) {
                    listener.onFinished();
                }
            }
        };
        // The method returns as soon as the task is queued; callers learn that both passes are
        // done only through listener.
        task.execute();


    }

    /**
     * 所有业务 Bundle 都写在这里
     */
    public static String[] getAllBundles() {
        // The full list of business bundle package names, built anew on every call. getBundleName,
        // getClassLoaderByViewName and the fallback scan in findResourceFromAllBunlde walk it in
        // this order and stop at the first hit. A bundle missing here is therefore never matched
        // by name and maps to the shopcart bundle instead. Entries must match the bundle packages
        // exactly as written, since matching is by substring.
        return new String[]{
                "com.mirito.shopmall.tools.exchangeprizes",
                "com.mirito.shopmall.tools.citychange",
                "com.mirito.shopmall.tools.helpgoods",
                "com.mirito.shopmall.user.login",
                "com.mirito.shopmall.product.store",
                "com.mirito.shopmall.order.ordersubmit",
                "com.mirito.shopmall.order.ordermanager",
                "com.mirito.shopmall.order.salesreturn",
                "com.mirito.shopmall.product.shopcart",
                "com.mirito.shopmall.pay.bankcard",
                "com.mirito.shopmall.pay.certification",
                "com.mirito.shopmall.pay.balance",
                "com.mirito.shopmall.pay.orderpay",
                "com.mirito.shopmall.product.promotion",
                "com.mirito.shopmall.product.homepage",
                "com.mirito.shopmall.product.search",
                "com.mirito.shopmall.product.dialog",
                "com.mirito.shopmall.entrance.main",
                "com.mirito.shopmall.entrance.welcome",
                "com.mirito.shopmall.tools.suggestionsandcomplaints",
                "com.mirito.shopmall.user.bouns",
                "com.mirito.shopmall.user.coupon",
                "com.mirito.shopmall.proudct.specialcategory",
                "com.mirito.shopmall.user.adress",
                "com.mirito.shopmall.tools.pricereport",
                "com.mirito.shopmall.user.customer",
                "com.mirito.shopmall.tools.alwaysbuy",
                "com.mirito.shopmall.tools.jiubimanager",
                "com.mirito.shopmall.user.userinfo",
                "com.mirito.shopmall.tools.collect",
                "com.mirito.shopmall.user.infopage"
        };
    }

    /**
     * 需要默认初始化Bundle时，在这里添加
     * app进入程序需要初始化的Bundle
     */
    public static String[] getInitBundles() {
        // The 14 bundles that installBundles installs and initDependencyAndRouter wires, each of
        // which also appears in getAllBundles. A bundle added only here is installed and
        // registered, but its classes and layouts still resolve to the shopcart bundle by name.
        return new String[]{
                "com.mirito.shopmall.tools.citychange",
                "com.mirito.shopmall.user.login",
                "com.mirito.shopmall.product.store",
                "com.mirito.shopmall.product.shopcart",
                "com.mirito.shopmall.product.promotion",
                "com.mirito.shopmall.product.homepage",
                "com.mirito.shopmall.product.search",
                "com.mirito.shopmall.product.dialog",
                "com.mirito.shopmall.entrance.main",
                "com.mirito.shopmall.entrance.welcome",
                "com.mirito.shopmall.proudct.specialcategory",
                "com.mirito.shopmall.tools.pricereport",
                "com.mirito.shopmall.user.customer",
                "com.mirito.shopmall.user.infopage"
        };
    }

    /**
     * 根据 xmlName 获取 BundleName
     * 如果找不到返回购物车的
     */
    public static String getBundleName(String xmlName) {
        // Matching is by substring, not equality. Example:
        // com.mirito.shopmall.user.login.bundle.Register yields com.mirito.shopmall.user.login.
        if (!TextUtils.isEmpty(xmlName)) {
            // The first listed bundle contained in xmlName wins, so list order decides the result
            // if one name contains two bundle names.
            String[] allBundles = getAllBundles();
            for (String bundle : allBundles) {
                if (xmlName.contains(bundle)) {
                    return bundle;
                }
            }
        }
        // Null, empty and unmatched names all end here, so this method never returns null.
        return "com.mirito.shopmall.product.shopcart";
    }

    public static String getBundleRName(String xmlName) {
        // Example: a class name in the login bundle yields com.mirito.shopmall.user.login.R.
        return getBundleName(xmlName) + ".R";
    }

    /**
     * 根据 xmlName 获取 bundleClassLoader
     */
    public static ClassLoader getClassLoaderByViewName(String xmlName) {
        // The same scan as getBundleName, but it returns the matching bundle's loader.
        // getBundleName is consulted only on a miss, where it yields the shopcart bundle.
        if (!TextUtils.isEmpty(xmlName)) {
            String[] allBundles = getAllBundles();
            for (String bundle : allBundles) {
                if (xmlName.contains(bundle)) {
                    return Atlas.getInstance().getBundleClassLoader(bundle);
                }
            }
        }
        // Even this fallback returns null when the shopcart bundle has no loader yet;
        // getResourceByName checks for that.
        return Atlas.getInstance().getBundleClassLoader(getBundleName(xmlName));
    }

    /**
     * @param resource 通过 R.layout.activity_main 获取 路由 LayoutInflater
     */
    public static LayoutInflater getBundlerLayoutInflater(LayoutInflater inflater, Context context, int resource) {
        // The name that the layout's XmlResourceParser reports is what gets matched against bundle
        // names; if it is null or matches nothing, the shopcart bundle's loader is used. An
        // unknown resource id throws Resources.NotFoundException here.
        String parserName = context.getResources().getLayout(resource).getName();
        Log.e("atlas", "getBundlerLayoutInflater parserName : " + parserName);
        Log.e("atlas", "getBundlerLayoutInflater getClassLoaderByViewName : " + getClassLoaderByViewName(parserName));
        // cloneInContext leaves the caller's inflater as it was. The clone's ContextImplHook
        // carries the bundle loader, so custom view classes in the layout load from that bundle.
        return inflater.cloneInContext(new ContextImplHook(context, getClassLoaderByViewName(parserName)));
    }

    public static LayoutInflater getBundlerLayoutInflater(LayoutInflater inflater, Context context, String xmlName) {
        Log.e("atlas", "getBundlerLayoutInflater getClassLoaderByViewName : " + getClassLoaderByViewName(xmlName));
        // Works like the int overload, but the name is given directly instead of being read from a
        // layout resource.
        return inflater.cloneInContext(new ContextImplHook(context, getClassLoaderByViewName(xmlName)));
    }

    /**
     * 从异常信息中解析出类名，返回对应 Bundle 的 LayoutInflater
     */
    public static LayoutInflater findViewFormBundler(LayoutInflater inflater, Context context, Exception e) {
        // Stays empty unless the message matches, in which case the inflater passed in is returned
        // unchanged.
        String parserName = "";
        // Any other exception type returns the inflater unchanged. The exception message must be
        // non-null, since pt.matcher below throws NullPointerException on null.
        if (e instanceof ClassNotFoundException || e instanceof InflateException) {
            String regexEx = "^Error inflating class.*";
            Pattern.matches(regexEx, e.getMessage());
            // The group keeps the leading space: "Error inflating class
            // com.mirito.shopmall.user.login.X" captures " com.mirito.shopmall.user.login.X",
            // which still contains the bundle name.
            String regex = "Error inflating class(.*)";

            Pattern pt = Pattern.compile(regex);
            Matcher matcher = pt.matcher(e.getMessage());
            if (matcher.find()) {
                // find takes the first match, and because the dot does not cross line breaks, the
                // group ends at the end of the first matching line.
                parserName = matcher.group(1);
            }
            if (!TextUtils.isEmpty(parserName)) {
                // A captured name that matches no bundle still yields a clone, backed by the
                // shopcart bundle's loader.
                inflater = inflater.cloneInContext(new ContextImplHook(context, getClassLoaderByViewName(parserName)));
            }
        }
        return inflater;
    }


    /**
     * 从异常信息中解析出找不到的类名，用对应 Bundle 加载布局，
     * 如果不能解析，则返回 null
     *
     * @param context  Context
     * @param layoutId R.layout.xxx Id
     * @param e        异常
     */
    public static View findViewOnClassNotFoundException(Context context, int layoutId, Exception e) {

        // Stays empty unless the message matches; an empty name means the method returns null
        // without inflating anything.
        String parserName = "";
        if (e instanceof ClassNotFoundException || e instanceof InflateException) {
            // Example: "Can't find class com.mirito.shopmall.product.store.Foo in
            // BundleClassLoader" captures com.mirito.shopmall.product.store.Foo, which selects
            // the store bundle.
            String regex = "Can't find class (.*) in BundleClassLoader";
            Pattern pt = Pattern.compile(regex);
            Matcher matcher = pt.matcher(e.getMessage());
            if (matcher.find()) {
                parserName = matcher.group(1);
            }
            if (!TextUtils.isEmpty(parserName)) {
                // A fresh inflater from the hooked context inflates with a null root, so the view
                // comes back unattached and without parent layout params. Inflation errors are not
                // caught here and reach the caller.
                return LayoutInflater.from(new ContextImplHook(context, getClassLoaderByViewName(parserName))).inflate(layoutId, null);
            }
        }

        return null;
    }


    /**
     * 用指定 Bundle 的 ClassLoader 加载布局
     *
     * @param specificBundleName Bundle 名称
     */
    public static View findResourceViewFromAllBunlde(Context context, int layoutId, String specificBundleName) {
        // An empty name is logged and gives null; unlike findResourceFromAllBunlde, no other
        // bundle is tried.
        if (TextUtils.isEmpty(specificBundleName)) {
            Log.e("AtlasManager", "findResourceViewFromAllBunlde specificBundleName is null");
            return null;
        }

        View targetView = null;

        //获取某页的Bundle的ClassLoader
        final ClassLoader classLoader = Atlas.getInstance().getBundleClassLoader(specificBundleName);
        // A bundle that is not loaded gives a logged null rather than an exception.
        if (classLoader == null) {
            //找不到
            Log.e("AtlasManager", "findResourceViewFromAllBunlde classLoader is null");
        } else {
            //设置给LayoutInflator
            LayoutInflater inflater = LayoutInflater.from(new ContextImplHook(context, classLoader));
            // With a null root the view comes back unattached, and any inflate exception
            // propagates to the caller.
            targetView = inflater.inflate(layoutId, null);
            Log.e("AtlasManager", "findResourceViewFromAllBunlde view is " + targetView);
        }
        return targetView;
    }

    /**
     * 遍历所有的Bundle 查找该layout的view
     */
    public static LayoutInflater findResourceFromAllBunlde(int layoutId, String specificBundleName, ViewGroup viewGroup, LayoutInflater inflater, Context context) {
        // A null or empty bundle name returns the inflater as given.
        if (!TextUtils.isEmpty(specificBundleName)) {
            //获取某页的Bundle的ClassLoader
            final ClassLoader classLoader = Atlas.getInstance().getBundleClassLoader(specificBundleName);
            // A loaded bundle is used without a test inflation, so the clone is returned even if
            // the layout is not in that bundle.
            if (classLoader != null) {
                //设置给LayoutInflator
                inflater = inflater.cloneInContext(new ContextImplHook(context, classLoader));
            } else {
                // This fallback runs when the named bundle has no loader. Each loaded bundle is
                // tried in getAllBundles order, and the first whose clone inflates layoutId is
                // kept. With a non-null viewGroup, a successful probe also attaches the inflated
                // view to it, since inflate attaches whenever a root is given. Failed probes are
                // printed and the next bundle is tried, and if all of them fail the original
                // inflater is returned.
                for (final String bundleName : getAllBundles()) {
                    if (TextUtils.isEmpty(bundleName)) {
                        continue;
                    }
                    final ClassLoader bundleClassLoader = Atlas.getInstance().getBundleClassLoader(bundleName);
                    if (bundleClassLoader != null) {
                        //设置给LayoutInflator
                        LayoutInflater inflater2 = inflater.cloneInContext(new ContextImplHook(context, bundleClassLoader));
                        try {
                            inflater2.inflate(layoutId, viewGroup);
                            inflater = inflater2;
                            break;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
        return inflater;
    }

    /**
     * AppStoreRegister.class  R.id.action_search
     * 通过R.id 名称 获取当前Bundle中的
     *
     * @param idName        R.id name
     */
    static public int getIdResource(Class registerClass, String idName) {
        // registerClass's full name picks the bundle. Example: a class in
        // com.mirito.shopmall.user.login with action_search reads
        // com.mirito.shopmall.user.login.R.id.action_search. The getters below follow the same
        // pattern with their own folder name.
        int layout = ERROR_ID;
        // A null class or an empty name skips reflection entirely and returns ERROR_ID.
        if (registerClass != null && !TextUtils.isEmpty(idName)) {
            layout = getResourceByName(registerClass.getName(), "id", idName);
        }
        return layout;
    }

    /**
     * AppStoreRegister.class  R.layout.activity_detail
     * 通过R.layoutId 获取当前Bundle中的
     *
     * @param layoutName R.layout id name
     */
    static public int getLayoutResource(Class registerClass, String layoutName) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(layoutName)) {
            layout = getResourceByName(registerClass.getName(), "layout", layoutName);
        }
        return layout;
    }


    /**
     * R.string
     */
    static public int getStringResource(Class registerClass, String stringName) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(stringName)) {
            layout = getResourceByName(registerClass.getName(), "string", stringName);
        }
        return layout;
    }


    /**
     * R.drawable
     */
    static public int getDrawableResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "drawable", name);
        }
        return layout;
    }

    /**
     * R.style.
     */
    static public int getStyleResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "style", name);
        }
        return layout;
    }

    /**
     * R.color
     */
    static public int getColorResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "color", name);
        }
        return layout;
    }

    /**
     * R.dimen
     */
    static public int getDimenResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "dimen", name);
        }
        return layout;
    }

    /**
     * R.anim
     */
    static public int getAnimResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "anim", name);
        }
        return layout;
    }

    /**
     * R.animator
     */
    static public int getAnimatorResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "animator", name);
        }
        return layout;
    }

    /**
     * R.array
     */
    static public int getArrayResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "array", name);
        }
        return layout;
    }


    /**
     * R.attr
     */
    static public int getAttrResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "attr", name);
        }
        return layout;
    }

    /**
     * R.bool
     */
    static public int getBoolResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "bool", name);
        }
        return layout;
    }

    /**
     * R.integer
     */
    static public int getIntegerResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "integer", name);
        }
        return layout;
    }

    /**
     * R.menu
     */
    static public int getMenuResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "menu", name);
        }
        return layout;
    }

    /**
     * R.mipmap
     */
    static public int getMipmapResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "mipmap", name);
        }
        return layout;
    }

    /**
     * R.raw
     */
    static public int getRawResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "raw", name);
        }
        return layout;
    }


    /**
     * R.styleable
     */
    static public int getStyleableResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            // getResourceByName reads the value with Field.getInt, so a styleable entry that is an
            // int[] throws IllegalArgumentException there and this returns ERROR_ID.
            // getStyleableResources handles those entries.
            layout = getResourceByName(registerClass.getName(), "styleable", name);
        }
        return layout;
    }

    /**
     * R.styleable
     */
    static public int[] getStyleableResources(Class registerClass, String name) {
        // The default is a one-element array holding ERROR_ID, not an empty array, so callers
        // check element 0.
        int[] layout = {ERROR_ID};
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            // Goes through getResourceByNames, which accepts both int and int[] fields and wraps a
            // plain int in a one-element array.
            layout = getResourceByNames(registerClass.getName(), "styleable", name);
        }
        return layout;
    }


    /**
     * R.xml
     */
    static public int getXmlResource(Class registerClass, String name) {
        int layout = ERROR_ID;
        if (registerClass != null && !TextUtils.isEmpty(name)) {
            layout = getResourceByName(registerClass.getName(), "xml", name);
        }
        return layout;
    }

    /**
     * @param xmlName .bundle.AppStoreRegister
     * @param folder  例如 layout id 等。
     * @param name    例如 activity_detail
     * @return id
     */
    static public int getResourceByName(String xmlName, String folder, String name) {
        // Example: a login class name, "layout" and "activity_detail" read the static field
        // com.mirito.shopmall.user.login.R$layout.activity_detail.
        int layout = ERROR_ID;
        // All three arguments must be non-empty; otherwise ERROR_ID comes back without any class
        // loading.
        if (!TextUtils.isEmpty(xmlName) && !TextUtils.isEmpty(folder) && !TextUtils.isEmpty(name)) {
            // An unmatched class name falls back to the shopcart bundle's loader, and the R read
            // below is then the shopcart bundle's R.
            ClassLoader classLoader = AtlasManager.getClassLoaderByViewName(xmlName);
            if (classLoader != null) {
                try {
                    // With initialize false, loading R runs no static initializer yet; the static
                    // field read below does. The nested classes of R, such as R$layout, are then
                    // scanned by simple name.
                    Class<?>[] classes = Class.forName(AtlasManager.getBundleRName(xmlName), false, classLoader).getDeclaredClasses();
                    for (Class<?> registerFolder : classes) {
                        // folder must equal a nested class's simple name exactly, for example
                        // layout or string. A folder with no such class leaves ERROR_ID.
                        if (folder.equals(registerFolder.getSimpleName())) {
                            // Field.getInt ignores the receiver for a static field. A missing
                            // field throws NoSuchFieldException into the catch, and ERROR_ID is
                            // returned.
                            layout = registerFolder.getDeclaredField(name).getInt(registerFolder);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }

        return layout;
    }

    /**
     * 按名称取 int 或 int[] 资源（如 styleable）
     */
    static public int[] getResourceByNames(String name, String folder, String layoutName) {
        // The same lookup as getResourceByName, but the field is read as an Object, so both int
        // and int[] fields work.
        int[] layout = {ERROR_ID};
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(folder) && !TextUtils.isEmpty(layoutName)) {
            ClassLoader classLoader = getClassLoaderByViewName(name);
            if (classLoader != null) {
                try {
                    Class<?>[] classes = Class.forName(getBundleRName(name), false, classLoader).getDeclaredClasses();
                    for (Class<?> registerFolder : classes) {
                        if (folder.equals(registerFolder.getSimpleName())) {
                            Object object = registerFolder.getDeclaredField(layoutName).get(registerFolder);
                            // A boxed Integer becomes a one-element array, while an int[] is
                            // returned as the same array object the field holds.
                            if (object.getClass().isArray()) {
                                layout = (int[]) object;
                            } else {
                                layout = new int[]{(int) object};
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return layout;
    }


    /**
     * 第一次安装bundle
     */
    public static void installBundles(final BundleInstaller.InstallListener listener) {
        // Startup happens in two stages. First the router installs the getInitBundles list. Its
        // completion callback then runs initDependencyAndRouter, which calls the caller's listener
        // only after the dependency and Register passes finish.
        ZenderixRouter.installBundles(new BundleInstaller.InstallListener() {
            @Override
            public void onFinished() {
                initDependencyAndRouter(listener);
            }
        }, getInitBundles());
    }

    public static void rollback() {
        // Delegates straight to Framework.rollback; this method does not restart the process,
        // which restartProcess does.
        Framework.rollback();
    }

    public static AtlasConfig getAtlasConfig() {
        return atlasConfig;
    }

    public static void setAtlasConfig(AtlasConfig atlasConfig) {
        AtlasManager.atlasConfig = atlasConfig;
    }

    public static Hashtable<String, Boolean> getsUpdatedTable() {
        if (sUpdatedTable == null) {
            sUpdatedTable = new Hashtable<>();
        }
        return sUpdatedTable;
    }

    /**
     * Replaces the shared table. Passing null is allowed, because the getter builds an empty table
     * on the next access.
     */
    public static void setsUpdatedTable(Hashtable<String, Boolean> sUpdatedTable) {
        AtlasManager.sUpdatedTable = sUpdatedTable;
    }

    /**
     * The map is keyed by version, so of two beans with the same version only the later one is
     * kept. A null config gives an empty map. Any exception while reading, such as a null list
     * from gettPatch, is printed, and the beans added so far are returned.
     */
    public static Map<String, AtlasConfig.TPatchBean> getTPatchMap() {
        Map<String, AtlasConfig.TPatchBean> maps = new HashMap<>();
        try {
            if (atlasConfig != null) {
                for (AtlasConfig.TPatchBean bean : atlasConfig.gettPatch()) {
                    maps.put(bean.getVersion(), bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maps;
    }

    /**
     * The map is keyed by bundle name. Duplicate names keep the later bean, and failures are
     * handled as in getTPatchMap.
     */
    public static Map<String, AtlasConfig.RemoteBundleBean> getRemoteBundleMap() {
        Map<String, AtlasConfig.RemoteBundleBean> maps = new HashMap<String, AtlasConfig.RemoteBundleBean>();
        try {
            if (atlasConfig != null) {
                for (AtlasConfig.RemoteBundleBean bean : atlasConfig.getRemoteBundle()) {
                    maps.put(bean.getName(), bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maps;
    }

    /**
     * Keyed by name like getRemoteBundleMap, with the same handling of duplicates and failures.
     */
    public static Map<String, AtlasConfig.APatchBean> getAPatchMap() {
        Map<String, AtlasConfig.APatchBean> maps = new HashMap<>();
        try {
            if (atlasConfig != null) {
                for (AtlasConfig.APatchBean bean : atlasConfig.getaPatch()) {
                    maps.put(bean.getName(), bean);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return maps;
    }

    /**
     * 重启进程
     */
    public static void restartProcess(Context context) {
        // The restart is requested before the app is told to exit. An exception from exitApp is
        // printed and not rethrown, and the restart request stays in place.
        RestartIntentService.restartAPP(context);
        try {
            ExitApplication.getInstance().exitApp();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static int getStrategy() {
        if (atlasConfig == null) {
            // Without a config, the strategy defaults to RepairStrategy.热修复.
            return AtlasConfig.RepairStrategy.热修复.strategy;
        } else {
            return atlasConfig.getStrategy();

        }
    }


    public static boolean isRollbackUpdate() {
        // The check compares strategy values, so it also works with no config set, where
        // getStrategy supplies the default.
        return getStrategy() == AtlasConfig.RepairStrategy.撤销再修复.strategy;
    }

    public static String getBaseApUrl() {
        // This getter and the ones below return null without a config. getInterval returns a boxed
        // Long, so callers must check for null before unboxing it.
        return atlasConfig == null ? null : atlasConfig.getBaseApUpdateUrl();
    }

    public static String getBaseApVersion() {
        return atlasConfig == null ? null : atlasConfig.getBaseApVersion();
    }

    public static AtlasConfig.RestartConfig getRestartConfig() {
        return atlasConfig == null ? null : atlasConfig.getRestartConfig();
    }

    public static Long getInterval() {
        return atlasConfig == null ? null : atlasConfig.getInterval();
    }

}
