/*
 * Plain stand-in for the Atlas framework's reflection helpers over Android internals: the current
 * ActivityThread, a package's LoadedApk, field look-up, and the handles to the live resources.
 */
package android.taobao.atlas.hack;

import android.app.Application;
import android.os.Build;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

public class AndroidHack {

    /** Field holding the live Resources references (on ActivityThread up to 18, on ResourcesManager later). */
    private static Field sActiveResourcesField;
    /** ResourcesManager.getInstance(), from API 19. */
    private static Method sgetInstanceMethod;
    private static Class<?> sResourcesManagerClazz;
    /** Resources.mAssets, below API 24. */
    private static Field sAssetsField;

    static {
        try {
            if (Build.VERSION.SDK_INT <= 18) {
                sActiveResourcesField = Class.forName("android.app.ActivityThread").getDeclaredField("mActiveResources");
            } else {
                sResourcesManagerClazz = Class.forName("android.app.ResourcesManager");
                sgetInstanceMethod = sResourcesManagerClazz.getDeclaredMethod("getInstance");
                sgetInstanceMethod.setAccessible(true);
                sActiveResourcesField = sResourcesManagerClazz.getDeclaredField(Build.VERSION.SDK_INT < 24 ? "mActiveResources" : "mResourceReferences");
            }
            sActiveResourcesField.setAccessible(true);
            if (Build.VERSION.SDK_INT < 24) {
                sAssetsField = android.content.res.Resources.class.getDeclaredField("mAssets");
                sAssetsField.setAccessible(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public static Object getActivityThread() throws Exception {
        Method method = Class.forName("android.app.ActivityThread").getDeclaredMethod("currentActivityThread");
        method.setAccessible(true);
        return method.invoke(null);
    }

    /** The ActivityThread's LoadedApk for the package, or null. */
    public static Object getLoadedApk(Application application, Object activityThread, String packageName) throws Exception {
        Field packages = findField(activityThread, "mPackages");
        Object reference = ((Map<?, ?>) packages.get(activityThread)).get(packageName);
        return reference instanceof WeakReference ? ((WeakReference<?>) reference).get() : null;
    }

    /** Asks the ActivityThread for a fresh LoadedApk of the application's package. */
    public static Object createNewLoadedApk(Application application, Object activityThread) throws Exception {
        Class<?> compatInfo = Class.forName("android.content.res.CompatibilityInfo");
        Method method = activityThread.getClass().getDeclaredMethod("getPackageInfoNoCheck", android.content.pm.ApplicationInfo.class, compatInfo);
        method.setAccessible(true);
        Object defaultCompat = compatInfo.getDeclaredField("DEFAULT_COMPATIBILITY_INFO").get(null);
        return method.invoke(activityThread, application.getApplicationInfo(), defaultCompat);
    }

    /** A field declared by the instance's class or one of its superclasses, made accessible. */
    public static Field findField(Object instance, String name) throws NoSuchFieldException {
        for (Class<?> clazz = instance.getClass(); clazz != null; clazz = clazz.getSuperclass()) {
            try {
                Field field = clazz.getDeclaredField(name);
                field.setAccessible(true);
                return field;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new NoSuchFieldException(name + " not found in " + instance.getClass());
    }
}
