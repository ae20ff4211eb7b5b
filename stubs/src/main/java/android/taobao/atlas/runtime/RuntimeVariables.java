/*
 * Plain stand-in for the Atlas framework's runtime globals: the Application, the resources and the
 * class loader the framework hands to every screen.
 */
package android.taobao.atlas.runtime;

import android.app.Application;
import android.content.res.Resources;

public class RuntimeVariables {

    public static Application androidApplication;

    public static Resources delegateResources;

    public static ClassLoader delegateClassLoader;
}
