/*
 * A Glide app module that sets ARGB_8888 as the preferred decode format and turns off manifest
 * module parsing.
 */
package com.teldalia.webpimgloader;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public class MyAppGlideModule extends AppGlideModule {
     @Override
     public void applyOptions(Context context, GlideBuilder builder) {
         builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
     }

    /**
     * false tells Glide not to look for modules declared in the manifest.
     */
    @Override
    public boolean isManifestParsingEnabled() {
         return false;
    }
}
