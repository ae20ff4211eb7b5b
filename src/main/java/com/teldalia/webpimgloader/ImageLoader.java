/*
 * A process-wide singleton that forwards every image call to one ILoadProxyInterface chosen with
 * setProxy. getInstance uses double-checked locking on the volatile instance field, so only one
 * ImageLoader is created even under concurrent first calls.
 */
package com.teldalia.webpimgloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 图片加载调用类
 */
public class ImageLoader {
    private static volatile ImageLoader instance = null;
    private ILoadProxyInterface proxy;

    private ImageLoader() {
    }

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    /**
     * setProxy must run before any other call; while proxy is still null, init, display and the
     * rest throw NullPointerException.
     */
    public ImageLoader setProxy(ILoadProxyInterface proxy) {
        this.proxy = proxy;
        return this;
    }

    public ImageLoader init(LoaderOptions loaderOptions) {
        proxy.init(loaderOptions);
        return this;
    }


    /**
     * Takes url first but passes imageView first to the proxy, matching the interface's parameter
     * order.
     */
    public ImageLoader display(Object url, ImageView imageView) {
        this.proxy.display(imageView, url);
        return this;
    }

    public ImageLoader display(Object url, ImageView imageView, GlideLoadImpl.OnImageLoadListener l) {
        this.proxy.display(imageView, url, l);
        return this;
    }

    public ImageLoader loadImage(Object url, ImageView imageView) {
        this.proxy.loadImage(imageView, url);
        return this;
    }

    public void loadBitmap(SimpleTarget<Bitmap> t, String url) {
        proxy.loadBitmap(t, url);
    }

    public void pause() {
        proxy.pause();
    }

    public void resume() {
        proxy.resume();
    }

    public void start() {
        proxy.start();
    }

    public void stop() {
        proxy.stop();
    }

}
