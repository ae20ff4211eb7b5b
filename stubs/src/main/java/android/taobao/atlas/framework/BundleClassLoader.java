/*
 * Plain stand-in for the Atlas framework's per-bundle class loader: a bundle's classes come from
 * the host loader here (no dex loading), and it keeps the bundle's location and dependency list.
 */
package android.taobao.atlas.framework;

import java.util.ArrayList;
import java.util.List;

public class BundleClassLoader extends ClassLoader {

    private String location;

    private List<String> dependencies = new ArrayList<>();

    public BundleClassLoader(String location, ClassLoader parent) {
        super(parent);
        this.location = location;
    }
}
