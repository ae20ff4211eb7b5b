/*
 * Plain stand-in for the Atlas framework's host class loader: asks the host, then each installed
 * bundle.
 */
package android.taobao.atlas.runtime;

import android.taobao.atlas.framework.Atlas;

import org.osgi.framework.Bundle;

public class DelegateClassLoader extends ClassLoader {

    public DelegateClassLoader(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        for (Bundle bundle : Atlas.getInstance().getBundles()) {
            try {
                return bundle.loadClass(name);
            } catch (ClassNotFoundException e) {
                // try the next bundle
            }
        }
        throw new ClassNotFoundException(name);
    }
}
