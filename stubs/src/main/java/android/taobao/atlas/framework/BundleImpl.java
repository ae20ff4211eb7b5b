/*
 * Plain stand-in for the Atlas framework's installed bundle: location, file, state and class
 * loader; the OSGi calls nothing here uses answer empty.
 */
package android.taobao.atlas.framework;

import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.Version;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.cert.X509Certificate;
import java.util.Collections;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Keeps one installed bundle's location, file and class loader, with a state that starts
 * INSTALLED, becomes ACTIVE on start and RESOLVED on stop, and ids drawn from a counter every
 * instance shares.
 */
public class BundleImpl implements Bundle {

    private static long sNextId = 1;

    private final String location;
    private final File file;
    private final long id;
    private final BundleClassLoader classLoader;
    private volatile int state = INSTALLED;

    BundleImpl(String location, File file) {
        this.location = location;
        this.file = file;
        synchronized (BundleImpl.class) {
            this.id = sNextId++;
        }
        this.classLoader = new BundleClassLoader(location, BundleImpl.class.getClassLoader());
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    @Override
    public int getState() {
        return state;
    }

    @Override
    public void start(int options) throws BundleException {
        start();
    }

    @Override
    public void start() throws BundleException {
        if (state == UNINSTALLED) {
            throw new BundleException("bundle uninstalled: " + location);
        }
        state = ACTIVE;
    }

    @Override
    public void stop(int options) throws BundleException {
        stop();
    }

    @Override
    public void stop() throws BundleException {
        if (state == ACTIVE) {
            state = RESOLVED;
        }
    }

    @Override
    public void update(InputStream input) throws BundleException {
        throw new BundleException("update a bundle through AtlasUpdater");
    }

    @Override
    public void update() throws BundleException {
        update(null);
    }

    /**
     * In this stub a second call passes without error, while the OSGi contract throws
     * IllegalStateException on a bundle already uninstalled.
     */
    @Override
    public void uninstall() throws BundleException {
        state = UNINSTALLED;
        Framework.removeBundle(location);
    }

    @Override
    public Dictionary<String, String> getHeaders() {
        return new Hashtable<>();
    }

    @Override
    public long getBundleId() {
        return id;
    }

    @Override
    public String getLocation() {
        return location;
    }

    @Override
    public ServiceReference<?>[] getRegisteredServices() {
        return null;
    }

    @Override
    public ServiceReference<?>[] getServicesInUse() {
        return null;
    }

    @Override
    public boolean hasPermission(Object permission) {
        return true;
    }

    @Override
    public URL getResource(String name) {
        return classLoader.getResource(name);
    }

    @Override
    public Dictionary<String, String> getHeaders(String locale) {
        return getHeaders();
    }

    @Override
    public String getSymbolicName() {
        return location;
    }

    @Override
    public Class<?> loadClass(String name) throws ClassNotFoundException {
        return classLoader.loadClass(name);
    }

    @Override
    public Enumeration<URL> getResources(String name) throws IOException {
        return classLoader.getResources(name);
    }

    @Override
    public Enumeration<String> getEntryPaths(String path) {
        return null;
    }

    @Override
    public URL getEntry(String path) {
        return null;
    }

    @Override
    public long getLastModified() {
        return file.lastModified();
    }

    @Override
    public Enumeration<URL> findEntries(String path, String filePattern, boolean recurse) {
        return null;
    }

    /**
     * Null in this stub even while ACTIVE, whereas the OSGi contract gives a context in the
     * STARTING, ACTIVE and STOPPING states.
     */
    @Override
    public BundleContext getBundleContext() {
        return null;
    }

    @Override
    public Map<X509Certificate, List<X509Certificate>> getSignerCertificates(int signersType) {
        return Collections.emptyMap();
    }

    @Override
    public Version getVersion() {
        return Version.emptyVersion;
    }

    @Override
    public <A> A adapt(Class<A> type) {
        return null;
    }

    @Override
    public File getDataFile(String filename) {
        return null;
    }

    @Override
    public int compareTo(Bundle other) {
        return Long.compare(id, other.getBundleId());
    }
}
