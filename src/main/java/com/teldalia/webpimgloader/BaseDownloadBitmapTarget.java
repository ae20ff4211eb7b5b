/*
 * Wraps Glide's BitmapImageViewTarget unchanged, so bitmap loads can reach an ImageView through
 * this type.
 */
package com.teldalia.webpimgloader;

import android.widget.ImageView;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class BaseDownloadBitmapTarget extends BitmapImageViewTarget {
    public BaseDownloadBitmapTarget(ImageView imageView) {
        super(imageView);
    }
}
