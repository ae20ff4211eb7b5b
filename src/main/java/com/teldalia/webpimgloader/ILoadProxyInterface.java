package com.teldalia.webpimgloader;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;

/**
 * 图片加载接口类
 */
public interface ILoadProxyInterface {

    /**
     * 初始化
     */
    void init(LoaderOptions loaderOptions);

    /**
     * 加载显示图片
     */
    void display(ImageView target, Object url);

    /**
     * 加载显示图片
     */
    void display(ImageView target,  Object url, GlideLoadImpl.OnImageLoadListener onImageLoadListener);

    /**
     * 加载显示图片
     */
    void loadImage(ImageView target, Object url);

    /**
     *  异步加载图片
     */
    void loadBitmap(final SimpleTarget<Bitmap> target, String url);

    /**
     * 暂停加载
     */
    void pause();

    /**
     * 重新加载
     */
    void resume();

    /**
     * 重启加载
     */
    void start();

    /**
     * 停止加载
     */
    void stop();
}
