/*
 * Plain stand-in for the Atlas framework's context wrapper: a context whose class loader is a
 * bundle's, so a LayoutInflater built on it finds the bundle's view classes.
 */
package android.taobao.atlas.runtime;

import android.content.Context;
import android.content.ContextWrapper;

public class ContextImplHook extends ContextWrapper {

    private final ClassLoader classLoader;

    public ContextImplHook(Context base, ClassLoader classLoader) {
        super(base);
        this.classLoader = classLoader;
    }

    @Override
    public ClassLoader getClassLoader() {
        return classLoader != null ? classLoader : super.getClassLoader();
    }
}
