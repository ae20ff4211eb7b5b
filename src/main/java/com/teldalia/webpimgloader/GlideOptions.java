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
     * Shared instances behind the getCached methods. Each is built on its first request and then
     * returned to every caller, so all callers get the same object. The of factories instead
     * return a fresh instance on each call.
     */
    private static GlideOptions cachedO;
    private static GlideOptions cachedM;
    private static GlideOptions cachedT;
    private static GlideOptions cachedU;
    private static GlideOptions cachedQ;
    private static GlideOptions cachedS;

    /**
     * Each of factory starts from a new GlideOptions and applies one setter, so no state is shared
     * between results.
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

    /**
     * Goes through setBooleanD, not setBooleanB or setBooleanC.
     */
    public static GlideOptions ofBoolean(boolean flag) {
        return (new GlideOptions()).setBooleanD(flag);
    }

    public static GlideOptions ofSize(int i, int j) {
        return (new GlideOptions()).setSize(i, j);
    }

    public static GlideOptions ofIntH(int i) {
        return (new GlideOptions()).setIntH(i);
    }

    public static GlideOptions ofKey(Key key) {
        return (new GlideOptions()).setKey(key);
    }

    /**
     * Built once on first call as applyO followed by applyW; later calls return that same object
     * without rebuilding it.
     */
    public static GlideOptions getCachedO() {
        if(cachedO == null)
            cachedO = (new GlideOptions()).applyO().applyW();
        return cachedO;
    }

    /**
     * Same build-once pattern as getCachedO; only the first apply step differs, and applyW always
     * comes last.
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

    /**
     * Every named setter calls the super method directly and casts the result. Calling super, not
     * this, matters: the overrides below call back into these setters, so a this call here would
     * recurse until StackOverflowError. The cast assumes the super call returns a GlideOptions;
     * any other RequestOptions would throw ClassCastException.
     */
    public GlideOptions setFloat(float f) {
        return (GlideOptions)super.b(f);
    }

    public GlideOptions setBooleanB(boolean flag) {
        return (GlideOptions)super.b(flag);
    }

    public GlideOptions setBooleanC(boolean flag) {
        return (GlideOptions)super.c(flag);
    }

    public GlideOptions setDiskCacheStrategy(DiskCacheStrategy diskcachestrategy) {
        return (GlideOptions)super.b(diskcachestrategy);
    }

    public GlideOptions setPriority(Priority priority) {
        return (GlideOptions)super.b(priority);
    }

    public GlideOptions setDrawableC(Drawable drawable) {
        return (GlideOptions)super.c(drawable);
    }

    public GlideOptions setIntE(int i) {
        return (GlideOptions)super.e(i);
    }

    public GlideOptions setDrawableD(Drawable drawable) {
        return (GlideOptions)super.d(drawable);
    }

    public GlideOptions setIntF(int i) {
        return (GlideOptions)super.f(i);
    }

    public GlideOptions setDrawableE(Drawable drawable) {
        return (GlideOptions)super.e(drawable);
    }

    public GlideOptions setIntG(int i) {
        return (GlideOptions)super.g(i);
    }

    public GlideOptions setTheme(android.content.res.Resources.Theme theme) {
        return (GlideOptions)super.a(theme);
    }

    public GlideOptions setBooleanD(boolean flag) {
        return (GlideOptions)super.d(flag);
    }

    public GlideOptions setSize(int i, int j) {
        return (GlideOptions)super.b(i, j);
    }

    public GlideOptions setIntH(int i) {
        return (GlideOptions)super.h(i);
    }

    public GlideOptions setKey(Key key) {
        return (GlideOptions)super.b(key);
    }

    /**
     * Only forwards to super.h and casts the result; clone and the h override both end up here.
     */
    public GlideOptions copy() {
        return (GlideOptions)super.h();
    }

    /**
     * Generic over T, so the value type must match the Option; the raw override below passes any
     * Object through unchecked.
     */
    public <T> GlideOptions setOption(Option<T> option, T obj) {
        return (GlideOptions)super.b(option, obj);
    }

    public GlideOptions setClass(Class<?> type) {
        return (GlideOptions)super.b(type);
    }

    public GlideOptions setCompressFormat(android.graphics.Bitmap.CompressFormat compressformat) {
        return (GlideOptions)super.b(compressformat);
    }

    public GlideOptions setIntI(int i) {
        return (GlideOptions)super.i(i);
    }

    public GlideOptions setDecodeFormat(DecodeFormat decodeformat) {
        return (GlideOptions)super.b(decodeformat);
    }

    public GlideOptions setLong(long l) {
        return (GlideOptions)super.b(l);
    }

    public GlideOptions setDownsampleStrategy(DownsampleStrategy downsamplestrategy) {
        return (GlideOptions)super.b(downsamplestrategy);
    }

    /**
     * The applyL through applyW methods take no arguments and forward to the super method of the
     * same letter; the getCached builders chain these.
     */
    public GlideOptions applyL() {
        return (GlideOptions)super.l();
    }

    /**
     * setContextA, setContextB and setContextC each wrap a different super method that takes a
     * Context.
     */
    public GlideOptions setContextA(Context context) {
        return (GlideOptions)super.a(context);
    }

    public GlideOptions applyM() {
        return (GlideOptions)super.m();
    }

    public GlideOptions applyN() {
        return (GlideOptions)super.n();
    }

    public GlideOptions applyO() {
        return (GlideOptions)super.o();
    }

    public GlideOptions setContextB(Context context) {
        return (GlideOptions)super.b(context);
    }

    public GlideOptions applyP() {
        return (GlideOptions)super.p();
    }

    public GlideOptions applyQ() {
        return (GlideOptions)super.q();
    }

    public GlideOptions applyR() {
        return (GlideOptions)super.r();
    }

    public GlideOptions setContextC(android.content.Context context) {
        return (GlideOptions)super.c(context);
    }

    public GlideOptions applyS() {
        return (GlideOptions)super.s();
    }

    public GlideOptions setTransformationB(Transformation<Bitmap> transformation) {
        return (GlideOptions)super.b(transformation);
    }

    public GlideOptions setContextTransformation(android.content.Context context, Transformation<Bitmap> transformation) {
        return (GlideOptions)super.b(context, transformation);
    }

    public GlideOptions setTransformationC(Transformation<Bitmap> transformation) {
        return (GlideOptions)super.c(transformation);
    }

    public <T> GlideOptions setClassTransformationA(Class<T> type, Transformation<T> transformation) {
        return (GlideOptions)super.a(type, transformation);
    }

    public <T> GlideOptions setClassTransformationB(Class<T> type, Transformation<T> transformation) {
        return (GlideOptions)super.b(type, transformation);
    }

    public GlideOptions applyT() {
        return (GlideOptions)super.t();
    }

    public GlideOptions applyU() {
        return (GlideOptions)super.u();
    }

    public GlideOptions applyOptions(RequestOptions requestoptions) {
        return (GlideOptions)super.a(requestoptions);
    }

    public GlideOptions applyV() {
        return (GlideOptions)super.v();
    }

    public GlideOptions applyW() {
        return (GlideOptions)super.w();
    }

    /**
     * Each override maps an inherited method onto its named wrapper with the same parameter types,
     * so code holding a plain RequestOptions reference still ends up in the wrapper. The override
     * and wrapper must stay paired by signature: b(boolean) goes to setBooleanB while d(boolean)
     * goes to setBooleanD.
     */
    @Override
    public RequestOptions b(Class type, Transformation transformation) {
        return setClassTransformationB(type, transformation);
    }

    @Override
    public RequestOptions a(Class type, Transformation transformation) {
        return setClassTransformationA(type, transformation);
    }

    @Override
    public RequestOptions b(boolean flag) {
        return setBooleanB(flag);
    }

    @Override
    public RequestOptions b(float f) {
        return setFloat(f);
    }

    @Override
    public RequestOptions c(boolean flag) {
        return setBooleanC(flag);
    }

    @Override
    public RequestOptions b(DiskCacheStrategy diskcachestrategy) {
        return setDiskCacheStrategy(diskcachestrategy);
    }

    @Override
    public RequestOptions b(Priority priority) {
        return setPriority(priority);
    }

    @Override
    public RequestOptions c(Drawable drawable) {
        return setDrawableC(drawable);
    }

    @Override
    public RequestOptions e(int i) {
        return setIntE(i);
    }

    @Override
    public RequestOptions d(Drawable drawable) {
        return setDrawableD(drawable);
    }

    @Override
    public RequestOptions f(int i) {
        return setIntF(i);
    }

    @Override
    public RequestOptions e(Drawable drawable) {
        return setDrawableE(drawable);
    }

    @Override
    public RequestOptions g(int i) {
        return setIntG(i);
    }

    @Override
    public RequestOptions a(android.content.res.Resources.Theme theme) {
        return setTheme(theme);
    }

    @Override
    public RequestOptions d(boolean flag) {
        return setBooleanD(flag);
    }

    @Override
    public RequestOptions b(int i, int j) {
        return setSize(i, j);
    }

    @Override
    public RequestOptions h(int i) {
        return setIntH(i);
    }

    @Override
    public RequestOptions b(Key key) {
        return setKey(key);
    }

    @Override
    public RequestOptions h() {
        return copy();
    }

    /**
     * Raw Option and Object arrive here unchecked and are passed on as they are.
     */
    @Override
    public RequestOptions b(Option option, Object obj) {
        return setOption(option, obj);
    }

    @Override
    public RequestOptions b(Class type) {
        return setClass(type);
    }

    @Override
    public RequestOptions b(android.graphics.Bitmap.CompressFormat compressformat) {
        return setCompressFormat(compressformat);
    }

    @Override
    public RequestOptions i(int i) {
        return setIntI(i);
    }

    @Override
    public RequestOptions b(DecodeFormat decodeformat) {
        return setDecodeFormat(decodeformat);
    }

    @Override
    public RequestOptions b(long l) {
        return setLong(l);
    }

    @Override
    public RequestOptions b(DownsampleStrategy downsamplestrategy) {
        return setDownsampleStrategy(downsamplestrategy);
    }

    @Override
    public RequestOptions l() {
        return applyL();
    }

    @Override
    public RequestOptions a(Context context) {
        return setContextA(context);
    }

    @Override
    public RequestOptions m() {
        return applyM();
    }

    @Override
    public RequestOptions n() {
        return applyN();
    }

    @Override
    public RequestOptions o() {
        return applyO();
    }

    @Override
    public RequestOptions b(Context context) {
        return setContextB(context);
    }

    @Override
    public RequestOptions p() {
        return applyP();
    }

    @Override
    public RequestOptions q() {
        return applyQ();
    }

    @Override
    public RequestOptions r() {
        return applyR();
    }

    @Override
    public RequestOptions c(Context context) {
        return setContextC(context);
    }

    @Override
    public RequestOptions s() {
        return applyS();
    }

    @Override
    public RequestOptions b(Transformation transformation) {
        return setTransformationB(transformation);
    }

    @Override
    public RequestOptions b(Context context, Transformation transformation) {
        return setContextTransformation(context, transformation);
    }

    @Override
    public RequestOptions c(Transformation transformation) {
        return setTransformationC(transformation);
    }

    @Override
    public RequestOptions t() {
        return applyT();
    }

    @Override
    public RequestOptions u() {
        return applyU();
    }

    @Override
    public RequestOptions a(RequestOptions requestoptions) {
        return applyOptions(requestoptions);
    }

    @Override
    public RequestOptions v() {
        return applyV();
    }

    @Override
    public RequestOptions w() {
        return applyW();
    }

    /**
     * Returns copy() rather than Object.clone, so it never throws the declared
     * CloneNotSupportedException and always yields a GlideOptions.
     */
    @Override
    public Object clone()
        throws CloneNotSupportedException {
        return copy();
    }

}
