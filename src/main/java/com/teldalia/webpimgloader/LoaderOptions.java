/*
 * Holds image-loading settings built through the nested Builder, with no setters after
 * construction: each Builder method records a value, and build() copies every field into a new
 * LoaderOptions. getDefaultOption turns the disk cache strategy, timeout and quality into a
 * RequestOptions, skipping any that are unset or out of range. getGlideConfig supplies a memory
 * category with a NORMAL fallback.
 */
package com.teldalia.webpimgloader;

import android.content.Context;

import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * 图片加载设置参数
 */
public class LoaderOptions {
    private Context context;
    private int timeoutMillis;
    private int quality;
    private int scale;
    private int maxRetries;
    private DiskCacheStrategy diskCacheStrategy;
    private MemoryCategory memoryCategory;

    private int pixelLimit;

    private int placeholderResId;
    private int errorResId;
    private int fallbackResId;

    /**
     * These 400 values never survive construction: the constructor always copies builder.width and
     * builder.height, which are 0 unless the Builder's width() and height() were called.
     */
    private int width = 400;
    private int height = 400;

    /**
     * Copies each Builder field one to one; a null builder throws NullPointerException.
     */
    public LoaderOptions(Builder builder) {
        this.context = builder.context;
        this.timeoutMillis = builder.timeoutMillis;
        this.quality = builder.quality;
        this.diskCacheStrategy = builder.diskCacheStrategy;
        this.scale = builder.scale;
        this.maxRetries = builder.maxRetries;
        this.memoryCategory = builder.memoryCategory;
        this.pixelLimit = builder.pixelLimit;
        this.width = builder.width;
        this.height = builder.height;
        this.placeholderResId = builder.placeholderResId;
        this.errorResId = builder.errorResId;
        this.fallbackResId = builder.fallbackResId;
    }

    /**
     * Returns 0 when the Builder's placeholderResId() was never called; the same holds for the
     * error and fallback ids.
     */
    public int getPlaceholderResId() {
        return placeholderResId;
    }

    public int getErrorResId() {
        return errorResId;
    }

    public int getFallbackResId() {
        return fallbackResId;
    }

    /**
     * Glide 的内存缓存档位；未设置时为 NORMAL
     */
    public MemoryCategory getGlideConfig() {
        return memoryCategory == null ? MemoryCategory.NORMAL : memoryCategory;
    }

    /**
     * 由本设置得出的默认请求参数：磁盘缓存策略、超时和编码质量（未设置的项不加）
     */
    public RequestOptions getDefaultOption() {
        RequestOptions options = new RequestOptions();
        // With a null strategy, no disk cache strategy is set on options.
        if (diskCacheStrategy != null) {
            options.diskCacheStrategy(diskCacheStrategy);
        }
        // Zero or negative timeouts are skipped, e.g. the unset default 0 adds no timeout.
        if (timeoutMillis > 0) {
            options.timeout(timeoutMillis);
        }
        // Quality is added only for 1 to 100: 80 is applied, while 0 (the unset default) and 150
        // are skipped.
        if (quality > 0 && quality <= 100) {
            options.encodeQuality(quality);
        }
        return options;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public Context getContext() {
        return context;
    }

    public int getPixelLimit() {
        return pixelLimit;
    }

    public int getQuality() {
        return quality;
    }

    public int getScale() {
        return scale;
    }

    public DiskCacheStrategy getDiskCacheStrategy() {
        return diskCacheStrategy;
    }

    public int getTimeoutMillis() {
        return timeoutMillis;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /**
     * Unlike getGlideConfig, this returns null when no category was set.
     */
    public MemoryCategory getMemoryCategory() {
        return memoryCategory;
    }

    /**
     * Fields start at Java defaults, ints 0 and references null; only context is set by the
     * constructor.
     */
    public static class Builder {
        private Context context;
        private int timeoutMillis;
        private int quality;
        private int scale;
        private int maxRetries;
        private MemoryCategory memoryCategory;
        private DiskCacheStrategy diskCacheStrategy;

        private int pixelLimit;

        private int width;
        private int height;

        private int placeholderResId;
        private int errorResId;
        private int fallbackResId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder width(int width){
            this.width = width;
            return this;
        }

        public Builder height(int height){
            this.height = height;
            return this;
        }

        public Builder placeholderResId(int placeholderResId) {
            this.placeholderResId = placeholderResId;
            return this;
        }

        public Builder errorResId(int errorResId) {
            this.errorResId = errorResId;
            return this;
        }

        public Builder fallbackResId(int fallbackResId) {
            this.fallbackResId = fallbackResId;
            return this;
        }

        public Builder timeoutMillis(int timeoutMillis) {
            this.timeoutMillis = timeoutMillis;
            return this;
        }

        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder scale(int scale) {
            this.scale = scale;
            return this;
        }

        public Builder diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
            this.diskCacheStrategy = diskCacheStrategy;
            return this;
        }

        public Builder maxRetries(int maxRetries) {
            this.maxRetries =  maxRetries;
            return this;
        }

        public Builder memoryCategory(MemoryCategory memoryCategory) {
            this.memoryCategory = memoryCategory;
            return this;
        }

        public Builder pixelLimit(int pixelLimit) {
            this.pixelLimit = pixelLimit;
            return this;
        }

        /**
         * Each build() makes a new LoaderOptions from the current Builder state, so later Builder
         * calls do not change options already built.
         */
        public LoaderOptions build() {
            return new LoaderOptions(this);
        }

    }
}
