/*
 * Loads images into views and bitmap targets with Glide, using options built once in init from a
 * LoaderOptions. init stores the context, the LoaderOptions and the shared RequestOptions that
 * later loads apply, so it has to run before any other method. display sends resource ids and
 * blank urls to a single load. Other urls go through a three-step chain: loadWebp asks for the
 * .webp name; its failure posts loadWebpFallback, which asks again; and that failure posts a load
 * of the original url. pause, resume, start and stop forward to the request manager for the stored
 * context.
 */
package com.teldalia.webpimgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

public class GlideLoadImpl implements ILoadProxyInterface {

    private Context context;
    private RequestOptions requestOptions;
    private static final String TAG = "GlideLoadImpl";
    /**
     * Built on the main looper when the class loads and shared by all instances; the failure
     * callbacks post the next chain step through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Supplies the placeholder id and the width and height; these are read on each call, not
     * copied.
     */
    private LoaderOptions loaderOptions;

    @Override
    public void init(LoaderOptions loaderOptions) {
        this.context = loaderOptions.getContext();
        this.loaderOptions = loaderOptions;

        // Sets the memory category on the global Glide object, so it applies to every user of that
        // Glide, not only this loader.
        GlideApp.getGlide(context).setMemoryCategory(loaderOptions.getGlideConfig());
        RequestOptions options = new RequestOptions();
        // The default option is applied first so that the placeholder, error and fallback ids set
        // below replace any it carried.
        options.apply(loaderOptions.getDefaultOption());

        // The return values are dropped, so these calls take effect only because they change
        // options itself; a fresh RequestOptions is not set to auto-clone.
        options.placeholder(loaderOptions.getPlaceholderResId());
        options.error(loaderOptions.getErrorResId());
        options.fallback(loaderOptions.getFallbackResId());
        // Turns memory caching back on even if the default option had switched it off.
        options.skipMemoryCache(false);

        // Every load below applies these options.
        requestOptions = options;

        // Also registers the options as defaults on this context's request manager, so loads made
        // through that manager start from them.
        GlideApp.with(context).applyDefaultRequestOptions(options);
    }

    @Override
    public void pause() {
        GlideApp.with(context).pauseRequests();
    }

    @Override
    public void resume() {
        GlideApp.with(context).resumeRequests();
    }

    @Override
    public void start() {
        // Calls the request manager's lifecycle hooks directly: onStart resumes its requests as if
        // the host had started, and stop pauses them the same way.
        Glide.with(context).onStart();
    }

    @Override
    public void stop() {
        Glide.with(context).onStop();
    }

    @Override
    public void loadBitmap(SimpleTarget<Bitmap> target, String url) {

        SimpleTarget<Bitmap> bitmapSimpleTarget;
        // A null target is replaced by one that ignores the bitmap, so the request is still made
        // and into never gets null.
        if (target == null) {
            bitmapSimpleTarget = new SimpleTarget<Bitmap>() {

                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                }
            };
        } else {
            bitmapSimpleTarget = target;
        }

        // The size is fixed at 400 by 400 through setOverride, not taken from the loaderOptions
        // width and height that display uses, and there is no listener.
        GlideApp.with(context).asBitmap()
                .load(url)
                .apply(requestOptions)
                .setOverride(400, 400).into(bitmapSimpleTarget);
    }

    @Override
    public void display(ImageView imageView, Object url) {
        // The cast selects the three-argument display, so this call runs the same webp chain with
        // no listener.
        display(imageView, url, (OnImageLoadListener) null);
    }

    @Override
    public void loadImage(ImageView imageView, Object url) {
        // A null url and a blank one such as "  ", whose trimmed String.valueOf is empty, both
        // load the placeholder resource id instead.
        if (url == null) {
            loadWithoutListener(loaderOptions.getPlaceholderResId(), imageView);
        } else if (TextUtils.isEmpty(String.valueOf(url).trim())) {
            loadWithoutListener(loaderOptions.getPlaceholderResId(), imageView);
        } else {
            // An Integer is treated as a resource id and loaded without the failure listener.
            // Unlike display, this method skips the webp rewrite and the size override.
            if (url instanceof Integer) {
                GlideApp.with(context).load(url)
                        .setPlaceholderRes(loaderOptions.getPlaceholderResId())
                        .apply(requestOptions).into(imageView);
            } else {
                GlideApp.with(context).load(url)
                        .setPlaceholderRes(loaderOptions.getPlaceholderResId())
                        .apply(requestOptions)
                        .listener(new RequestListener<Drawable>() {

                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                Log.d(TAG, String.valueOf(e));
                                // Returning true marks the failure as handled, so Glide does not
                                // put the error drawable on the view. Returning false from
                                // onResourceReady lets the view show the image.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(imageView);
            }
        }
    }

    @Override
    public void display(ImageView imageView, Object url, OnImageLoadListener listener) {
        if (url == null) {
            loadWithoutListener(loaderOptions.getPlaceholderResId(), imageView);
        } else if (TextUtils.isEmpty(String.valueOf(url).trim())) {
            loadWithoutListener(loaderOptions.getPlaceholderResId(), imageView);
        } else {
            if (url instanceof Integer) {
                // Integer urls skip the webp chain, because a resource id has no file name to
                // rewrite.
                loadWithoutListener(url, imageView);
            } else {
                loadWebp(imageView, String.valueOf(url), listener);
            }
        }
    }

    private void loadWebp(ImageView imageView, String url) {
        loadWebp(imageView, url, (OnImageLoadListener) null);
    }

    // Tries the ".webp" variant of the url first and falls back on failure.
    private void loadWebp(final ImageView imageView, final String url, final OnImageLoadListener listener) {
        int index = url.lastIndexOf(".");
        String thumbUrl;
        if (index > 0) {
            thumbUrl = url.substring(0, index) + ".webp";
        } else {
            thumbUrl = url;
        }
        GlideApp.with(context).load(thumbUrl).setBoolG(true)
                .setOverride(loaderOptions.getWidth(), loaderOptions.getHeight())
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // A failed .webp load moves on to loadWebpFallback with the original url,
                        // not the .webp one, so that step derives the .webp name again and still
                        // has the original for its own fallback. Glide starts no load inside its
                        // callbacks, so the next step is posted to the main thread.
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                loadWebpFallback(imageView, url, listener);
                            }
                        });
                        // Returning true keeps Glide from showing the error drawable while the
                        // next step is still pending.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The caller's listener hears only of a success; no step reports a failure
                        // to it.
                        if (listener != null) {
                            listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * Loads the url exactly as given, with the configured size and placeholder. A failure is
     * logged and marked handled, so no error drawable appears.
     */
    private void loadOriginal(ImageView imageView, String url, final OnImageLoadListener listener) {
        GlideApp.with(context).load(url)
                .setOverride(loaderOptions.getWidth(), loaderOptions.getHeight())
                .setPlaceholderRes(loaderOptions.getPlaceholderResId())
                .apply(requestOptions)
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.d(TAG, String.valueOf(e));
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        }
                        return false;
                    }
                })
                .into(imageView);
    }

    private void loadOriginal(ImageView imageView, String url) {
        loadOriginal(imageView,url,null);
    }


    // Retries the ".webp" variant with a placeholder; on failure loads the original url.
    private void loadWebpFallback(final ImageView imageView, final String url, final OnImageLoadListener listener) {
        int index = url.lastIndexOf(".");
        String thumbUrl;
        if (index > 0) {
            thumbUrl = url.substring(0, index) + ".webp";
        } else {
            thumbUrl = url;
        }
        GlideApp.with(context).load(thumbUrl)
                .setOverride(loaderOptions.getWidth(), loaderOptions.getHeight())
                .apply(requestOptions)
                .setPlaceholderRes(loaderOptions.getPlaceholderResId())
                .listener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Last step loads the original url with no listener, so a success here is
                        // not reported to listener. Posted, like the step before it.
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                loadWithoutListener(url, imageView);
                            }
                        });
                        // As in loadWebp, returning true holds back the error drawable until the
                        // load of the original url replaces this request.
                        return true;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (listener != null) {
                            listener.onResourceReady(resource, model, target, dataSource, isFirstResource);
                        }
                        return false;
                    }
                }).into(imageView);
    }

    private void loadWebpFallback(final ImageView imageView, String url) {
        loadWebpFallback(imageView, url, (OnImageLoadListener) null);
    }

    /**
     * Serves as the last chain step and handles blank and resource-id input. Because it has no
     * listener, a failure is left to Glide, which shows the error drawable set in requestOptions.
     */
    private void loadWithoutListener(Object url, ImageView imageView) {
        GlideApp.with(context).load(url)
                .setOverride(loaderOptions.getWidth(), loaderOptions.getHeight())
                .setPlaceholderRes(loaderOptions.getPlaceholderResId())
                .apply(requestOptions)
                .into(imageView);
    }


    /**
     * Called only when a load succeeds, with Glide's own callback arguments passed through
     * unchanged.
     */
    public interface OnImageLoadListener {
        void onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource);
    }


}
