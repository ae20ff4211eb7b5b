/*
 * Reroutes the Atlas bundle framework's resource handling and runtime bundle dependencies through
 * reflection on framework and platform internals. hookResourcesProcessor installs
 * YjpResourcesProcessor as the static DelegateResources processor. When the asset manager changes,
 * that processor builds a new DelegateResources, seeds a color cache entry, then has
 * YjpAndroidHack.injectResources push it into LoadedApk, the application ContextImpl, every active
 * Resources and the v7 tint wrapper cache. requestRuntimeDependency installs a bundle if needed,
 * appends its location to the source BundleClassLoader's dependency list, and re-points live
 * activities' resources and themes at RuntimeVariables.delegateResources. All of this reads
 * private fields through reflectFieldValue, which returns null on any failure.
 */
package com.zenderix.router;

import android.app.Activity;
import android.app.Application;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Looper;
import android.taobao.atlas.bundleInfo.AtlasBundleInfoManager;
import android.taobao.atlas.framework.Atlas;
import android.taobao.atlas.framework.BundleClassLoader;
import android.taobao.atlas.framework.BundleImpl;
import android.taobao.atlas.framework.BundleInstallerFetcher;
import android.taobao.atlas.framework.Framework;
import android.taobao.atlas.hack.AndroidHack;
import android.taobao.atlas.hack.AtlasHacks;
import android.taobao.atlas.runtime.ActivityTaskMgr;
import android.taobao.atlas.runtime.DelegateClassLoader;
import android.taobao.atlas.runtime.DelegateResources;
import android.taobao.atlas.runtime.RuntimeVariables;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.util.LongSparseArray;
import android.view.ContextThemeWrapper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.osgi.framework.BundleException;

/**
 * Instances hold no fields; the shared state is the static RuntimeVariables values and the
 * ActivityTaskMgr singleton.
 */
public class AtlasHelper {
    public static final String TAG = "AtlasHelper";

    /**
     * Extends AndroidHack so its static helpers (getActivityThread, getLoadedApk,
     * createNewLoadedApk, findField) can be called unqualified.
     */
    public static class YjpAndroidHack extends AndroidHack {

        /**
         * Only a missing ActivityThread or LoadedApk throws to the caller. The theme step and the
         * active-resources step each catch their own failures, print them, and let injection
         * continue.
         */
        public static void injectResources(Application application, Resources resources) throws Exception {

            Object currentActivityThread = getActivityThread();
            if (currentActivityThread == null)
                throw new Exception("Failed to get ActivityThread.sCurrentActivityThread");

            String packageName = application.getPackageName();
            Object loadedApkObj = getLoadedApk(application, currentActivityThread, packageName);
            // With no LoadedApk registered for the package, a new one is created. Its class loader
            // is then swapped for the delegate loader so classes from bundles resolve through it.
            if (loadedApkObj == null) {
                loadedApkObj = createNewLoadedApk(application, currentActivityThread);
                if (loadedApkObj == null) throw new RuntimeException(" Failed to get ActivityThread.mLoadedApk");
                ClassLoader loader = (ClassLoader) AtlasHacks.LoadedApk_mClassLoader.get(loadedApkObj);
                // An existing DelegateClassLoader is left in place; only other loaders are
                // replaced.
                if (!(loader instanceof DelegateClassLoader)) {
                    AtlasHacks.LoadedApk_mClassLoader.set(loadedApkObj, RuntimeVariables.delegateClassLoader);
                }
            }

            // Setting mResources on the LoadedApk and then on the application's ContextImpl makes
            // both report the injected Resources.
            AtlasHacks.LoadedApk_mResources.set(loadedApkObj, resources);

            AtlasHacks.ContextImpl_mResources.set(application.getBaseContext(), resources);
            try {
                // mTheme is cleared while holding the ContextImpl's own mSync lock, and getTheme()
                // then rebuilds it from the new resources. If the lock object cannot be read,
                // synchronizing on null throws and only the log line changes.
                synchronized (reflectFieldValue(application.getBaseContext(), "mSync", AtlasHacks.ContextImpl.getmClass())) {
                    AtlasHacks.ContextImpl_mTheme.set(application.getBaseContext(), null);
                }
                application.getBaseContext().getTheme();
                Log.i(TAG, "injectResources update Theme success");
            } catch (Exception e) {
                Log.i(TAG, "injectResources update Theme faill");
                e.printStackTrace();
            }

            try {
                Collection<WeakReference<Resources>> activeResourceRefs;

                // The registry of live Resources differs by API level. Up to 18 it is a HashMap on
                // ActivityThread. From 19 to 23 it is an ArrayMap on the ResourcesManager
                // singleton. From 24 the field value is itself the collection of weak references.
                if (Build.VERSION.SDK_INT <= 18) {
                    HashMap<?, WeakReference<Resources>> map = (HashMap<?, WeakReference<Resources>>) ((Field) reflectFieldValue(null, "sActiveResourcesField", AndroidHack.class)).get(currentActivityThread);
                    activeResourceRefs = map.values();
                } else if (Build.VERSION.SDK_INT < 24) {
                    Object resourcesManager = ((Method) reflectFieldValue(null, "sgetInstanceMethod", AndroidHack.class)).invoke(reflectFieldValue(null, "sResourcesManagerClazz", AndroidHack.class));
                    activeResourceRefs = ((ArrayMap<?, WeakReference<Resources>>) ((Field) reflectFieldValue(null, "sActiveResourcesField", AndroidHack.class)).get(resourcesManager)).values();
                } else {
                    Object resourcesManager = ((Method) reflectFieldValue(null, "sgetInstanceMethod", AndroidHack.class)).invoke(reflectFieldValue(null, "sResourcesManagerClazz", AndroidHack.class));
                    activeResourceRefs = (Collection<WeakReference<Resources>>) ((Field) reflectFieldValue(null, "sActiveResourcesField", AndroidHack.class)).get(resourcesManager);
                }

                // Every live Resources gets the injected AssetManager; entries whose weak
                // reference was cleared are skipped for the asset swap and the configuration
                // update.
                for (WeakReference<Resources> activityResourceRef : activeResourceRefs) {
                    Resources activityResource = activityResourceRef.get();
                    // Below API 24 the AssetManager field sits on Resources itself. From 24 it
                    // lives on the ResourcesImpl held in mResourcesImpl, hence the two-step
                    // lookup.
                    if (Build.VERSION.SDK_INT < 24) {
                        if (activityResource != null) {
                            ((Field) reflectFieldValue(null, "sAssetsField", AndroidHack.class)).set(activityResource, resources.getAssets());
                        }
                    } else {
                        if (activityResource != null) {
                            Class<Resources> resourcesClz = Resources.class;
                            Field mResourcesImpl = resourcesClz.getDeclaredField("mResourcesImpl");
                            mResourcesImpl.setAccessible(true);
                            Object mResourcesImplObj = mResourcesImpl.get(activityResource);
                            Field mAssetsField = findField(mResourcesImplObj, "mAssets");
                            mAssetsField.setAccessible(true);
                            mAssetsField.set(mResourcesImplObj, resources.getAssets());
                        }
                    }

                    // The new pool is sized from the old one's mPool array length, e.g. a length
                    // of 5 builds a pool of 5. It acts on the injected resources, not the loop
                    // entry, so it runs once per active entry; any failure is ignored.
                    if (Build.VERSION.SDK_INT > 19 && Build.VERSION.SDK_INT < 24) {
                        // replace Resources.mTypedArrayPool with an empty pool of the same size
                        try {
                            Field typedArrayPoolField = findField(Resources.class, "mTypedArrayPool");
                            Object origTypedArrayPool = typedArrayPoolField.get(resources);
                            Field poolField = findField(origTypedArrayPool, "mPool");
                            Constructor constructor = origTypedArrayPool.getClass().getConstructor(int.class);
                            constructor.setAccessible(true);
                            Object newPool = constructor.newInstance(((Object[]) poolField.get(origTypedArrayPool)).length);
                            typedArrayPoolField.set(resources, newPool);
                        } catch (Throwable e) {
                        }
                    }
                    // Aligns each live Resources with the injected configuration and display
                    // metrics after its assets were swapped.
                    if (activityResource != null) {
                        activityResource.updateConfiguration(resources.getConfiguration(), resources.getDisplayMetrics());
                    }
                    // support v7 TintContextWrapper caches resources
                    try {
                    // Without the support library, forName throws and this block is skipped
                    // silently. Otherwise each cached wrapper's resources object gets its inner
                    // mResources field set to the injected Resources, once per active entry.
                    Class tintContextCls = Class.forName("android.support.v7.widget.TintContextWrapper");
                    Field cachefield = tintContextCls.getDeclaredField("sCache");
                    cachefield.setAccessible(true);
                    ArrayList cache = (ArrayList) cachefield.get(tintContextCls);
                    if (cache != null){
                        for (int i=0;i<cache.size();i++) {
                            WeakReference<Object> objectWeakReference = (WeakReference<Object>)cache.get(i);
                            Object resource =  objectWeakReference != null ? (Object)objectWeakReference.get() : null;
                            if (resource == null) continue;
                            Field mResourceField = tintContextCls.getDeclaredField("mResources");
                            mResourceField.setAccessible(true);
                            Object newResouce =  mResourceField.get(resource);
                            Field mResouceField1 = findField(newResouce,"mResources");
                            mResouceField1.set(newResouce,resources);
                        }
                    }
                    } catch (Throwable e) {
                    }
                }
            } catch (Throwable e) {
                // Any failure here stops the remaining entries but does not reach the caller.
                e.printStackTrace();
            }
        }
    }

    public static class YjpResourcesProcessor extends DelegateResources.ResourcesProcessor {
        @Override
        public void updateResources(AssetManager asset) throws Exception {
            // A rebuild happens only when there is no delegate, its AssetManager differs from the
            // one passed in, or it is not a DelegateResources. A repeated call with the same
            // AssetManager does nothing.
            if (RuntimeVariables.delegateResources == null || RuntimeVariables.delegateResources.getAssets() != asset || !(RuntimeVariables.delegateResources instanceof DelegateResources)) {
                // The right-hand side runs before the assignment, so createNewResources still sees
                // the previous delegate and wraps it.
                RuntimeVariables.delegateResources = createNewResources(asset);
                //hack support v7
                walkroundActionMenuTextColor(RuntimeVariables.delegateResources);
                // The color cache entry is seeded before injection, so every holder that receives
                // this instance already has it.
                YjpAndroidHack.injectResources(RuntimeVariables.androidApplication, RuntimeVariables.delegateResources);
            }
        }

        @Override
        protected Resources createNewResources(AssetManager asset) throws Exception {
            return new DelegateResources(asset, RuntimeVariables.delegateResources);
        }
    }

    /**
     * Replaces the static DelegateResources.sResourcesProcessor, hence the null receiver on set.
     * Returns false only when the field is missing; after an IllegalAccessException it logs and
     * still returns true.
     */
    public static boolean hookResourcesProcessor(){
        Field fieldReevent = null;
        try
        {
            fieldReevent = DelegateResources.class.getDeclaredField("sResourcesProcessor");
            if (fieldReevent == null) {
                Log.i(TAG,"DelegateResources_ResourcesProcessor hook fail field == null");
                return false;
            }
            fieldReevent.setAccessible(true);
            DelegateResources.ResourcesProcessor modifiedResourcesProcessor = new YjpResourcesProcessor();
            fieldReevent.set(null, modifiedResourcesProcessor);
            Log.i(TAG,"DelegateResources_ResourcesProcessor hook success");
        } catch (NoSuchFieldException e) {
            Log.i(TAG,"DelegateResources_ResourcesProcessor hook fail NoSuchFieldException");
            e.printStackTrace();
            return false;
        } catch (IllegalAccessException e) {
            Log.i(TAG,"DelegateResources_ResourcesProcessor hook fail IllegalAccessException");
            e.printStackTrace();
        }
        return true;
    }


    public static void walkroundActionMenuTextColor(Resources resources) {
        // put a fallback ColorStateList into the resources' color cache under a fixed key
        ColorStateList colorStateList = reflectFieldValue(null, "walkroundStateList", DelegateResources.class);

        try {
            // Only API 16 to 19 are touched. Without a walkroundStateList on DelegateResources,
            // opaque black is used. A missing or differently typed cache field is printed and
            // leaves the resources unchanged.
            if (Build.VERSION.SDK_INT >= 16 && Build.VERSION.SDK_INT <= 19) {
                if(colorStateList == null){
                    colorStateList = ColorStateList.valueOf(Color.rgb(0,0,0));
                }
                Field mColorStateListCache = AndroidHack.findField(resources, "mColorStateListCache");
                mColorStateListCache.setAccessible(true);
                LongSparseArray<WeakReference<ColorStateList>>
                        cache = (LongSparseArray<WeakReference<ColorStateList>>) mColorStateListCache.get(resources);
                cache.put(-2164195198l, new WeakReference<ColorStateList>(colorStateList));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * On the main thread, checkingThread(false) only warns, and only in debug mode. An uninstalled
     * bundle is installed synchronously with its transitive dependencies before the class-loader
     * overload runs.
     */
    public void requestRuntimeDependency(ClassLoader source, String dependencyBundleLocation, boolean needUpdateResource) throws BundleException {
        checkingThread(false);
        BundleImpl bundle = (BundleImpl) Atlas.getInstance().getBundle(dependencyBundleLocation);
        if (bundle == null) {
            BundleInstallerFetcher.obtainInstaller().installTransitivelySync(new String[]{dependencyBundleLocation});
        }
        // The lookup is repeated because the installer call returns nothing. A bundle still absent
        // afterwards becomes a BundleException.
        bundle = (BundleImpl) Atlas.getInstance().getBundle(dependencyBundleLocation);
        if (bundle == null) {
            throw new BundleException("failed install deppendencyBundle : " + dependencyBundleLocation);
        }

        requestRuntimeDependency(source, bundle.getClassLoader(), needUpdateResource);
    }

    /**
     * A source equal to this class's own loader throws. A dependency equal to it returns with no
     * change. Otherwise both loaders must be BundleClassLoader or an IllegalArgumentException is
     * thrown.
     */
    public void requestRuntimeDependency(ClassLoader source, ClassLoader dependencyClassLoader, boolean needUpdateResource) {
        if (source == getClass().getClassLoader()) {
            throw new IllegalArgumentException("PathClassLoader can not have bundle dependency");
        } else if (dependencyClassLoader == getClass().getClassLoader()) {
            return;
        }

        if (!(source instanceof BundleClassLoader)) {
            throw new IllegalArgumentException("source must be bundleclassloader");

        }
        if (!(dependencyClassLoader instanceof BundleClassLoader)) {
            throw new IllegalArgumentException("dependency must be bundleclassloader");

        }

        // An empty location read from the loader's private field is logged and nothing is changed.
        String dependencyBundleLocation = reflectFieldValue(dependencyClassLoader, "location", BundleClassLoader.class);
        if (TextUtils.isEmpty(dependencyBundleLocation)) {
            Log.e(TAG, "requestRuntimeDependency reflect dependencyLocation is null");
        } else {
            customAddRuntimeDependency((BundleClassLoader) source, dependencyBundleLocation);
            // The ActivityTaskMgr fallback runs only when updateBundleActivityResource returns
            // false, which happens only when the activity list cannot be read.
            if (needUpdateResource && !updateBundleActivityResource()) {
                ActivityTaskMgr.getInstance().updateBundleActivityResource(dependencyBundleLocation);
            }
        }
    }

    /**
     * Builds a copy of the loader's dependency list, appends the location if absent (a duplicate
     * is not added again), and writes the copy back either way. The bundle info records the new
     * dependency before the list is written, so a later failure leaves the two out of step.
     * Exceptions, including a null list, are printed.
     */
    public void customAddRuntimeDependency(BundleClassLoader bundleClassLoader, String dependencyLocation) {
        try {
            String location = reflectFieldValue(bundleClassLoader, "location", BundleClassLoader.class);
            Field field = BundleClassLoader.class.getDeclaredField("dependencies");
            field.setAccessible(true);
            List<String> dependencies = (List<String>) field.get(bundleClassLoader);
            List<String> newDependencies = new ArrayList<String>(dependencies);
            if (!newDependencies.contains(dependencyLocation)) {
                AtlasBundleInfoManager.instance().getBundleInfo(location).addRuntimeDependency(dependencyLocation);
                newDependencies.add(dependencyLocation);
                Log.i(TAG, "requestRuntimeDependency customAddRuntimeDependency add success");
            }
            field.set(bundleClassLoader, newDependencies);
            Log.i(TAG, "requestRuntimeDependency updateDependencies success");
        } catch (Exception e) {
            Log.i(TAG, "requestRuntimeDependency customAddRuntimeDependency fail");
            e.printStackTrace();
        }
    }

    /**
     * For each live, non-finishing activity, its resources, theme and matching tint wrapper are
     * pointed at the delegate. A failure for one activity is printed and the loop moves on.
     * Returns false only when the activity stack is null.
     */
    public boolean updateBundleActivityResource() {
        List<WeakReference<Activity>> activityReferences = getActivityStack();
        if (activityReferences == null) {
            Log.e(TAG, "requestRuntimeDependency updateBundleActivityResource reflect activityList is null");
            return false;
        }

        for (int index = 0; index < activityReferences.size(); index++) {
            WeakReference<Activity> activityReference = activityReferences.get(index);
            if (activityReference == null || activityReference.get() == null || activityReference.get().isFinishing()) {
                continue;
            }
            Activity activity = activityReference.get();

            try {
                if (Build.VERSION.SDK_INT >= 17 && activity.getResources() != RuntimeVariables.delegateResources) {
                    Log.e(TAG, "updateBundleActivityResource need reset activity mResources ");
                    // Activity's superclass, ContextThemeWrapper, declares both mResources and
                    // mTheme. On API 17 and up the field is replaced whenever it is not the
                    // delegate.
                    Field mResources = Activity.class.getSuperclass().getDeclaredField("mResources");
                    mResources.setAccessible(true);
                    mResources.set(activity, RuntimeVariables.delegateResources);
                }

                Field mThemeField = Activity.class.getSuperclass().getDeclaredField("mTheme");
                mThemeField.setAccessible(true);
                Object mTheme = mThemeField.get(activity);
                // this$0 is the outer-instance field of the inner Resources.Theme class, i.e. the
                // Resources that created the theme. A null mTheme throws here, and that activity's
                // tint step is skipped.
                Field mThemeImplReousce = mTheme.getClass().getDeclaredField("this$0");
                mThemeImplReousce.setAccessible(true);

                if (mThemeImplReousce.get(mTheme) != RuntimeVariables.delegateResources) {
                    Log.e(TAG, "updateBundleActivityResource mTheme this$0 resource != RuntimeVariables.delegateResources ");
                    // The theme is rebuilt from the delegate, copying the base context's theme and
                    // then reapplying the activity's own theme resource.
                    mThemeField.set(activity, getDelegateTheme(activity, getActivityResources(activity)));
                }

                Class tintContextCls = Class.forName("android.support.v7.widget.TintContextWrapper");
                Field cachefield = tintContextCls.getDeclaredField("sCache");
                cachefield.setAccessible(true);
                ArrayList cache = (ArrayList) cachefield.get(tintContextCls);
                if (cache != null) {
                    for (int i = 0; i < cache.size(); i++) {
                        WeakReference<Object> objectWeakReference = (WeakReference<Object>) cache.get(i);
                        Object resource = objectWeakReference != null ? (Object) objectWeakReference.get() : null;
                        // Only the first cached wrapper whose base context is this activity is
                        // updated.
                        if (resource != null && ((ContextWrapper) resource).getBaseContext() == activity) {
                            Field mResourceField = tintContextCls.getDeclaredField("mResources");
                            mResourceField.setAccessible(true);
                            mResourceField.set(resource, RuntimeVariables.delegateResources);
                            break;
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * Falls back to the delegate only when reflection throws; a null field value is returned as
     * is.
     */
    private Resources getActivityResources(Activity activity) {
        Resources resources = RuntimeVariables.delegateResources;
        try {
            Field mResourceField = Activity.class.getSuperclass().getDeclaredField("mResources");
            mResourceField.setAccessible(true);
            resources = (Resources) mResourceField.get(activity);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resources;
    }

    /**
     * Returns null when either argument is null; orgResources is used only for that check.
     * applyStyle with force=true lets the activity's style override the copied base theme. If
     * mThemeResource cannot be read, the null unboxes into a NullPointerException that the caller
     * catches.
     */
    private Resources.Theme getDelegateTheme(ContextThemeWrapper contextWrapper, Resources orgResources) {
        Resources.Theme delegateTheme = null;

        if (contextWrapper != null && orgResources != null) {
            delegateTheme = RuntimeVariables.delegateResources.newTheme();
            Resources.Theme originTheme = contextWrapper.getBaseContext().getTheme();
            if (originTheme != null) {
                delegateTheme.setTo(originTheme);
            }
            int themeResId = reflectFieldValue(contextWrapper, "mThemeResource", ContextThemeWrapper.class);
            Log.e(TAG, "getDelegateTheme reflect themeResource is " + themeResId);
            delegateTheme.applyStyle(themeResId, true);
            Log.e(TAG, "getDelegateTheme delegateTheme = " + delegateTheme);
        } else {
            Log.e(TAG, "getDelegateTheme contextWrapper " + contextWrapper + " ， orgResources = " + orgResources);
        }

        return delegateTheme;
    }


    /**
     * May return null, which callers treat as an unreadable activity stack.
     */
    public List<WeakReference<Activity>> getActivityStack() {
        List<WeakReference<Activity>> activityList = reflectFieldValue(ActivityTaskMgr.getInstance(), "activityList", ActivityTaskMgr.class);
        if (activityList == null) {
            Log.e(TAG, "getActivityStack reflect activityList is null ");
        }
        return activityList;
    }

    /**
     * Pass null as o for a static field. getDeclaredField searches only clazz itself, so clazz
     * must be the declaring class. A blank name, null class or any reflection failure yields null.
     * The unchecked cast means a wrong T surfaces as ClassCastException at the caller's use.
     */
    public static <T> T reflectFieldValue(Object o, String fieldName, Class clazz) {
        if (clazz == null || TextUtils.isEmpty(fieldName)) {
            return null;
        }
        try {
            Field field = clazz.getDeclaredField(fieldName);
            if (field != null) {
                field.setAccessible(true);
                return (T) field.get(o);
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 线程检查
     */
    public void checkingThread(boolean exceptionEnable) {
        // Acts only on the main thread in debug mode: exceptionEnable true throws, false logs a
        // warning. Elsewhere it does nothing.
        if (Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId()) {
            if (Framework.isDeubgMode()) {
                if (exceptionEnable) {
                    throw new RuntimeException("can not install bundle in ui thread");
                } else {
                    android.util.Log.w("Atlas", "can not install bundle in ui thread");
                }

            }
        }
    }

}
