/*
 * Plain stand-in for the Atlas framework's handles on Android internals: LoadedApk and ContextImpl
 * fields it reads and writes.
 */
package android.taobao.atlas.hack;

import java.lang.reflect.Field;

/**
 * Looks up LoadedApk and ContextImpl fields by reflection once, when the class loads; a class or
 * field not found is logged, after which get gives null and set throws IllegalStateException.
 */
public class AtlasHacks {

    public static final HackedClass ContextImpl = new HackedClass("android.app.ContextImpl");
    public static final HackedClass LoadedApk = new HackedClass("android.app.LoadedApk");

    public static final HackedField LoadedApk_mClassLoader = LoadedApk.field("mClassLoader");
    public static final HackedField LoadedApk_mResources = LoadedApk.field("mResources");
    public static final HackedField ContextImpl_mResources = ContextImpl.field("mResources");
    public static final HackedField ContextImpl_mTheme = ContextImpl.field("mTheme");

    public static class HackedClass {
        private Class<?> mClass;

        HackedClass(String name) {
            try {
                mClass = Class.forName(name);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        public Class<?> getmClass() {
            return mClass;
        }

        HackedField field(String name) {
            return new HackedField(mClass, name);
        }
    }

    public static class HackedField {
        private Field field;

        HackedField(Class<?> owner, String name) {
            try {
                if (owner != null) {
                    field = owner.getDeclaredField(name);
                    field.setAccessible(true);
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            }
        }

        public Object get(Object instance) {
            try {
                return field == null ? null : field.get(instance);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }

        public void set(Object instance, Object value) {
            if (field == null) {
                throw new IllegalStateException("field not found");
            }
            try {
                field.set(instance, value);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
