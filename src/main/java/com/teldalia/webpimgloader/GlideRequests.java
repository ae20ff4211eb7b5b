package com.teldalia.webpimgloader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Request manager whose builders are GlideRequest instances, so callers get the typed option
 * setters.
 */
@SuppressWarnings("unused")
public final class GlideRequests extends RequestManager {
  public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle,
      @NonNull RequestManagerTreeNode treeNode) {
    super(glide, lifecycle, treeNode);
  }

  @NonNull
  @CheckResult
  @Override
  public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
    // Field a is passed as the Glide argument of the GlideRequest constructor.
    return new GlideRequest<>(a, this, resourceClass);
  }

  @NonNull
  @CheckResult
  @Override
  @SuppressWarnings("unchecked")
  public GlideRequest<Bitmap> j() {
    // This cast succeeds only if the base method builds its request through as(), which here
    // returns a GlideRequest.
    return (GlideRequest<Bitmap>) super.j();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<GifDrawable> k() {
    return (GlideRequest<GifDrawable>) super.k();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> l() {
    return (GlideRequest<Drawable>) super.l();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<Drawable> a(@Nullable Object model) {
    return (GlideRequest<Drawable>) super.a(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> m() {
    return (GlideRequest<File>) super.m();
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> b(@Nullable Object model) {
    return (GlideRequest<File>) super.b(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<File> n() {
    return (GlideRequest<File>) super.n();
  }

  /**
   * Keeps the stored options as GlideOptions. A plain RequestOptions is applied onto a new
   * GlideOptions first, so its values are kept.
   */
  @Override
  protected void a(@NonNull RequestOptions toSet) {
    if (toSet instanceof GlideOptions) {
      super.a(toSet);
    } else {
      super.a(new GlideOptions().apply(toSet));
    }
  }
}
