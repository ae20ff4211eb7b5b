/*
 * Subclass of Glide's RequestOptions whose named wrappers are declared to return GlideOptions, so
 * chained calls keep this type. Each inherited builder it overrides calls a named wrapper, and the
 * wrapper calls the super method and casts the result. The static "of" factories start from a new
 * instance and apply one setting. The getCached methods build one shared instance per preset on
 * the first call and return it afterwards. The cast in each wrapper holds because the superclass
 * builders return this object or a clone, and clone is overridden here to return a copy made by
 * super.clone.
 */
package com.teldalia.webpimgloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * {@link RequestOptions} whose methods return {@link GlideOptions}.
 */
public final class GlideOptions extends RequestOptions {
    /**
     * Each is filled lazily by its matching getCached method and then reused; nothing here resets
     * them.
     */
    private static GlideOptions cachedO;
    private static GlideOptions cachedM;
    private static GlideOptions cachedT;
    private static GlideOptions cachedU;
    private static GlideOptions cachedQ;
    private static GlideOptions cachedS;

    /**
     * Each factory makes a fresh instance, so results are never shared. ofFloat sets
     * sizeMultiplier, ofBoolean sets skipMemoryCache, ofSize sets override(width, height), and
     * ofIntE and ofIntG set the placeholder and error resource ids.
     */
    public static GlideOptions ofFloat(float f) {
        return (new GlideOptions()).setFloat(f);
    }

    public static GlideOptions ofDiskCacheStrategy(DiskCacheStrategy diskcachestrategy) {
        return (new GlideOptions()).setDiskCacheStrategy(diskcachestrategy);
    }

    public static GlideOptions ofPriority(Priority priority) {
        return (new GlideOptions()).setPriority(priority);
    }

    public static GlideOptions ofDrawableC(Drawable drawable) {
        return (new GlideOptions()).setDrawableC(drawable);
    }

    public static GlideOptions ofIntE(int i) {
        return (new GlideOptions()).setIntE(i);
    }

    public static GlideOptions ofDrawableE(Drawable drawable) {
        return (new GlideOptions()).setDrawableE(drawable);
    }

    public static GlideOptions ofIntG(int i) {
        return (new GlideOptions()).setIntG(i);
    }

    public static GlideOptions ofBoolean(boolean flag) {
        return (new GlideOptions()).setBooleanD(flag);
    }

    public static GlideOptions ofSize(int i, int j) {
        return (new GlideOptions()).setSize(i, j);
    }

    /**
     * ofIntH passes one size to override, ofKey sets the signature, and ofLong further down sets
     * the frame option.
     */
    public static GlideOptions ofIntH(int i) {
        return (new GlideOptions()).setIntH(i);
    }

    public static GlideOptions ofKey(Key key) {
        return (new GlideOptions()).setKey(key);
    }

    /**
     * On the first call this builds fitCenter followed by autoClone. autoClone comes last so that
     * the stored instance is the one carrying it, and later builder calls on the shared object
     * return modified copies instead of changing it.
     */
    public static GlideOptions getCachedO() {
        if(cachedO == null)
            cachedO = (new GlideOptions()).applyO().applyW();
        return cachedO;
    }

    /**
     * Follows the same pattern as getCachedO: getCachedQ uses centerInside, getCachedM centerCrop,
     * getCachedS circleCrop, getCachedT dontTransform and getCachedU dontAnimate, each finished
     * with autoClone.
     */
    public static GlideOptions getCachedQ() {
        if(cachedQ == null)
            cachedQ = (new GlideOptions()).applyQ().applyW();
        return cachedQ;
    }

    public static GlideOptions getCachedM() {
        if(cachedM == null)
            cachedM = (new GlideOptions()).applyM().applyW();
        return cachedM;
    }

    public static GlideOptions getCachedS() {
        if(cachedS == null)
            cachedS = (new GlideOptions()).applyS().applyW();
        return cachedS;
    }

    public static GlideOptions ofTransformation(Transformation<Bitmap> transformation) {
        return (new GlideOptions()).setTransformationB(transformation);
    }

    public static GlideOptions getCachedT() {
        if(cachedT == null)
            cachedT = (new GlideOptions()).applyT().applyW();
        return cachedT;
    }

    public static GlideOptions getCachedU() {
        if(cachedU == null)
            cachedU = (new GlideOptions()).applyU().applyW();
        return cachedU;
    }

    /**
     * The Option is typed, so obj must match its value type T at compile time; the raw-typed set
     * override further down forwards here.
     */
    public static <T> GlideOptions ofOption(Option<T> option, T obj) {
        return (new GlideOptions()).setOption(option, obj);
    }

    public static GlideOptions ofClass(Class<?> type) {
        return (new GlideOptions()).setClass(type);
    }

    public static GlideOptions ofDecodeFormat(DecodeFormat decodeformat) {
        return (new GlideOptions()).setDecodeFormat(decodeformat);
    }

    public static GlideOptions ofLong(long l) {
        return (new GlideOptions()).setLong(l);
    }

    public static GlideOptions ofDownsampleStrategy(DownsampleStrategy downsamplestrategy) {
        return (new GlideOptions()).setDownsampleStrategy(downsamplestrategy);
    }

    public static GlideOptions ofIntI(int i) {
        return (new GlideOptions()).setIntI(i);
    }

    public static GlideOptions ofCompressFormat(android.graphics.Bitmap.CompressFormat compressformat) {
        return (new GlideOptions()).setCompressFormat(compressformat);
    }

    public GlideOptions setFloat(float f) {
        // Every wrapper must call super. The overrides below route the plain method names to these
        // wrappers, so calling sizeMultiplier without super would come straight back and recurse
        // until the stack overflows.
        return (GlideOptions)super.sizeMultiplier(f);
    }

    /**
     * setBooleanB and setBooleanC differ only in the flag they set: use of the unlimited source
     * generator pool, and retrieval from cache only.
     */
    public GlideOptions setBooleanB(boolean flag) {
        return (GlideOptions)super.useUnlimitedSourceGeneratorsPool(flag);
    }

    public GlideOptions setBooleanC(boolean flag) {
        return (GlideOptions)super.onlyRetrieveFromCache(flag);
    }

    public GlideOptions setDiskCacheStrategy(DiskCacheStrategy diskcachestrategy) {
        return (GlideOptions)super.diskCacheStrategy(diskcachestrategy);
    }

    public GlideOptions setPriority(Priority priority) {
        return (GlideOptions)super.priority(priority);
    }

    public GlideOptions setDrawableC(Drawable drawable) {
        return (GlideOptions)super.placeholder(drawable);
    }

    /**
     * setIntE, setIntF and setIntG take resource ids for the placeholder, fallback and error
     * slots; setDrawableC, setDrawableD and setDrawableE set drawables for the same three slots.
     */
    public GlideOptions setIntE(int i) {
        return (GlideOptions)super.placeholder(i);
    }

    public GlideOptions setDrawableD(Drawable drawable) {
        return (GlideOptions)super.fallback(drawable);
    }

    public GlideOptions setIntF(int i) {
        return (GlideOptions)super.fallback(i);
    }

    public GlideOptions setDrawableE(Drawable drawable) {
        return (GlideOptions)super.error(drawable);
    }

    public GlideOptions setIntG(int i) {
        return (GlideOptions)super.error(i);
    }

    public GlideOptions setTheme(android.content.res.Resources.Theme theme) {
        return (GlideOptions)super.theme(theme);
    }

    public GlideOptions setBooleanD(boolean flag) {
        return (GlideOptions)super.skipMemoryCache(flag);
    }

    /**
     * The two-argument form sets width and height; the single value passed to setIntH is used for
     * both.
     */
    public GlideOptions setSize(int i, int j) {
        return (GlideOptions)super.override(i, j);
    }

    public GlideOptions setIntH(int i) {
        return (GlideOptions)super.override(i);
    }

    /**
     * The signature key becomes part of Glide's cache key, so changing it makes the same source
     * count as a new cache entry.
     */
    public GlideOptions setKey(Key key) {
        return (GlideOptions)super.signature(key);
    }

    /**
     * Only forwards to super.clone and casts the result; the clone override ends up here.
     */
    public GlideOptions copy() {
        return (GlideOptions)super.clone();
    }

    public <T> GlideOptions setOption(Option<T> option, T obj) {
        return (GlideOptions)super.set(option, obj);
    }

    /**
     * decode names the resource class the load should decode to.
     */
    public GlideOptions setClass(Class<?> type) {
        return (GlideOptions)super.decode(type);
    }

    public GlideOptions setCompressFormat(android.graphics.Bitmap.CompressFormat compressformat) {
        return (GlideOptions)super.encodeFormat(compressformat);
    }

    /**
     * timeout has no override below, so a plain timeout call runs the inherited method and only
     * this direct call goes through the wrapper.
     */
    public GlideOptions setTimeout(int timeoutMs) {
        return (GlideOptions)super.timeout(timeoutMs);
    }

    /**
     * setIntI sets encodeQuality, the compression quality Glide uses when it writes transformed
     * bitmaps to the disk cache.
     */
    public GlideOptions setIntI(int i) {
        return (GlideOptions)super.encodeQuality(i);
    }

    public GlideOptions setDecodeFormat(DecodeFormat decodeformat) {
        return (GlideOptions)super.format(decodeformat);
    }

    public GlideOptions setLong(long l) {
        return (GlideOptions)super.frame(l);
    }

    public GlideOptions setDownsampleStrategy(DownsampleStrategy downsamplestrategy) {
        return (GlideOptions)super.downsample(downsamplestrategy);
    }

    /**
     * The applyL through applyW methods take no arguments and forward to one no-argument super
     * method each (optionalCenterCrop through autoClone); the getCached builders chain these.
     */
    public GlideOptions applyL() {
        return (GlideOptions)super.optionalCenterCrop();
    }

    /**
     * setContextA, setContextB and setContextC keep the older Context-taking forms of centerCrop,
     * fitCenter and circleCrop; Glide no longer needs the Context, so each calls the plain form.
     */
    public GlideOptions setContextA(Context context) {
        return (GlideOptions)super.centerCrop();
    }

    public GlideOptions applyM() {
        return (GlideOptions)super.centerCrop();
    }

    public GlideOptions applyN() {
        return (GlideOptions)super.optionalFitCenter();
    }

    public GlideOptions applyO() {
        return (GlideOptions)super.fitCenter();
    }

    public GlideOptions setContextB(Context context) {
        return (GlideOptions)super.fitCenter();
    }

    public GlideOptions applyP() {
        return (GlideOptions)super.optionalCenterInside();
    }

    /**
     * The optional forms (applyL, applyN, applyP and applyR) skip resource types that have no
     * matching transformation, while the plain forms fail on them.
     */
    public GlideOptions applyQ() {
        return (GlideOptions)super.centerInside();
    }

    public GlideOptions applyR() {
        return (GlideOptions)super.optionalCircleCrop();
    }

    public GlideOptions setContextC(android.content.Context context) {
        return (GlideOptions)super.circleCrop();
    }

    public GlideOptions applyS() {
        return (GlideOptions)super.circleCrop();
    }

    /**
     * setTransformationB and setContextTransformation both call transform with the given bitmap
     * transformation and ignore the Context; setTransformationC goes through optionalTransform.
     */
    public GlideOptions setTransformationB(Transformation<Bitmap> transformation) {
        return (GlideOptions)super.transform(transformation);
    }

    public GlideOptions setContextTransformation(android.content.Context context, Transformation<Bitmap> transformation) {
        return (GlideOptions)super.transform(transformation);
    }

    public GlideOptions setTransformationC(Transformation<Bitmap> transformation) {
        return (GlideOptions)super.optionalTransform(transformation);
    }

    /**
     * setClassTransformationA and setClassTransformationB take a resource class with its
     * transformation and call optionalTransform and transform respectively; the raw-typed
     * overrides below route here.
     */
    public <T> GlideOptions setClassTransformationA(Class<T> type, Transformation<T> transformation) {
        return (GlideOptions)super.optionalTransform(type, transformation);
    }

    public <T> GlideOptions setClassTransformationB(Class<T> type, Transformation<T> transformation) {
        return (GlideOptions)super.transform(type, transformation);
    }

    /**
     * applyT clears transformations with dontTransform, and applyU turns off animations with
     * dontAnimate.
     */
    public GlideOptions applyT() {
        return (GlideOptions)super.dontTransform();
    }

    public GlideOptions applyU() {
        return (GlideOptions)super.dontAnimate();
    }

    /**
     * Merges the given options into this one. The apply override below already declares
     * GlideOptions as its return type, so callers of apply need no cast.
     */
    public GlideOptions applyOptions(RequestOptions requestoptions) {
        return (GlideOptions)super.apply(requestoptions);
    }

    public GlideOptions applyV() {
        // After lock, Glide throws IllegalStateException on further builder calls to this object;
        // autoClone, through applyW, sends those changes to copies instead.
        return (GlideOptions)super.lock();
    }

    public GlideOptions applyW() {
        return (GlideOptions)super.autoClone();
    }

    /**
     * Each override maps an inherited method onto its named wrapper with the same parameter types,
     * so code holding a plain RequestOptions reference still ends up in the wrapper. The override
     * and wrapper must stay paired by signature: useUnlimitedSourceGeneratorsPool(boolean) goes to
     * setBooleanB while skipMemoryCache(boolean) goes to setBooleanD.
     */
    @Override
    public RequestOptions transform(Class type, Transformation transformation) {
        return setClassTransformationB(type, transformation);
    }

    @Override
    public RequestOptions optionalTransform(Class type, Transformation transformation) {
        return setClassTransformationA(type, transformation);
    }

    @Override
    public RequestOptions useUnlimitedSourceGeneratorsPool(boolean flag) {
        return setBooleanB(flag);
    }

    @Override
    public RequestOptions sizeMultiplier(float f) {
        return setFloat(f);
    }

    @Override
    public RequestOptions onlyRetrieveFromCache(boolean flag) {
        return setBooleanC(flag);
    }

    @Override
    public RequestOptions diskCacheStrategy(DiskCacheStrategy diskcachestrategy) {
        return setDiskCacheStrategy(diskcachestrategy);
    }

    @Override
    public RequestOptions priority(Priority priority) {
        return setPriority(priority);
    }

    @Override
    public RequestOptions placeholder(Drawable drawable) {
        return setDrawableC(drawable);
    }

    @Override
    public RequestOptions placeholder(int i) {
        return setIntE(i);
    }

    @Override
    public RequestOptions fallback(Drawable drawable) {
        return setDrawableD(drawable);
    }

    @Override
    public RequestOptions fallback(int i) {
        return setIntF(i);
    }

    @Override
    public RequestOptions error(Drawable drawable) {
        return setDrawableE(drawable);
    }

    @Override
    public RequestOptions error(int i) {
        return setIntG(i);
    }

    @Override
    public RequestOptions theme(android.content.res.Resources.Theme theme) {
        return setTheme(theme);
    }

    @Override
    public RequestOptions skipMemoryCache(boolean flag) {
        return setBooleanD(flag);
    }

    @Override
    public RequestOptions override(int i, int j) {
        return setSize(i, j);
    }

    @Override
    public RequestOptions override(int i) {
        return setIntH(i);
    }

    @Override
    public RequestOptions signature(Key key) {
        return setKey(key);
    }

    @Override
    public RequestOptions clone() {
        // Because copy uses super.clone, the copy keeps the GlideOptions class, so builders on an
        // auto-cloning instance can cast the clone to GlideOptions.
        return copy();
    }

    @Override
    public RequestOptions set(Option option, Object obj) {
        return setOption(option, obj);
    }

    @Override
    public RequestOptions decode(Class type) {
        return setClass(type);
    }

    @Override
    public RequestOptions encodeFormat(android.graphics.Bitmap.CompressFormat compressformat) {
        return setCompressFormat(compressformat);
    }

    @Override
    public RequestOptions encodeQuality(int i) {
        return setIntI(i);
    }

    @Override
    public RequestOptions format(DecodeFormat decodeformat) {
        return setDecodeFormat(decodeformat);
    }

    @Override
    public RequestOptions frame(long l) {
        return setLong(l);
    }

    @Override
    public RequestOptions downsample(DownsampleStrategy downsamplestrategy) {
        return setDownsampleStrategy(downsamplestrategy);
    }

    @Override
    public RequestOptions optionalCenterCrop() {
        return applyL();
    }

    public RequestOptions centerCrop(Context context) {
        return setContextA(context);
    }

    @Override
    public RequestOptions centerCrop() {
        return applyM();
    }

    @Override
    public RequestOptions optionalFitCenter() {
        return applyN();
    }

    @Override
    public RequestOptions fitCenter() {
        return applyO();
    }

    public RequestOptions fitCenter(Context context) {
        return setContextB(context);
    }

    @Override
    public RequestOptions optionalCenterInside() {
        return applyP();
    }

    @Override
    public RequestOptions centerInside() {
        return applyQ();
    }

    @Override
    public RequestOptions optionalCircleCrop() {
        return applyR();
    }

    public RequestOptions circleCrop(Context context) {
        return setContextC(context);
    }

    @Override
    public RequestOptions circleCrop() {
        return applyS();
    }

    @Override
    public RequestOptions transform(Transformation transformation) {
        return setTransformationB(transformation);
    }

    public RequestOptions transform(Context context, Transformation transformation) {
        return setContextTransformation(context, transformation);
    }

    @Override
    public RequestOptions optionalTransform(Transformation transformation) {
        return setTransformationC(transformation);
    }

    @Override
    public RequestOptions dontTransform() {
        return applyT();
    }

    @Override
    public RequestOptions dontAnimate() {
        return applyU();
    }

    @Override
    public GlideOptions apply(RequestOptions requestoptions) {
        return applyOptions(requestoptions);
    }

    @Override
    public RequestOptions lock() {
        return applyV();
    }

    @Override
    public RequestOptions autoClone() {
        // autoClone is routed to applyW like the other builders, and applyW is the step that
        // finishes each getCached preset.
        return applyW();
    }

}
