package com.teldalia.webpimgloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.DrawableRes;
import android.support.annotation.IntRange;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

/**
 * Typed request builder. Each option setter below routes through GlideOptions and returns this
 * builder, so calls can be chained.
 */
@SuppressWarnings("unused")
public final class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Builds a request of another transcode type from the state of an existing builder. e() uses
   * this for File requests.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Builds a fresh request for the given Glide and request manager. GlideRequests.as() calls this.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass) {
    super(glide, requestManager, transcodeClass);
  }

  @NonNull
  @CheckResult
  @Override
  protected GlideRequest<File> e() {
    // Derives a File-typed request from this builder, then applies field a to the new builder
    // before returning it.
    return new GlideRequest<>(File.class, this).apply(a);
  }

  /**
   * The setters below all follow one pattern. If a() already yields a GlideOptions, its setter is
   * called directly. Otherwise a new GlideOptions is created, b is applied to it, and then the
   * setter runs. The result is stored in b, and this same builder is returned, so the call changes
   * this builder in place.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setSizeMultiplier(float sizeMultiplier) {
    // The instanceof test decides whether the existing options can take the GlideOptions setter
    // directly or must be wrapped first.
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setSizeMultiplier(sizeMultiplier);
    } else {
      // apply(b) must come before the setter. A new GlideOptions without it would start empty, and
      // every option set earlier would be lost.
      b = new GlideOptions().apply(b).setSizeMultiplier(sizeMultiplier);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setBoolF(boolean booleanF) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setBoolF(booleanF);
    } else {
      b = new GlideOptions().apply(b).setBoolF(booleanF);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setBoolG(boolean booleanG) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setBoolG(booleanG);
    } else {
      b = new GlideOptions().apply(b).setBoolG(booleanG);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setDiskCacheStrategy(diskCacheStrategy);
    } else {
      b = new GlideOptions().apply(b).setDiskCacheStrategy(diskCacheStrategy);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setPriority(@NonNull Priority priority) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setPriority(priority);
    } else {
      b = new GlideOptions().apply(b).setPriority(priority);
    }
    return this;
  }

  /**
   * The drawable may be null, as the parameter annotation allows.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setPlaceholder(@Nullable Drawable drawable) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setPlaceholder(drawable);
    } else {
      b = new GlideOptions().apply(b).setPlaceholder(drawable);
    }
    return this;
  }

  /**
   * Takes a drawable resource id. The resource variants of placeholder, fallback and error are
   * separate calls from the Drawable variants.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setPlaceholderRes(@DrawableRes int placeholderId) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setPlaceholderRes(placeholderId);
    } else {
      b = new GlideOptions().apply(b).setPlaceholderRes(placeholderId);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setFallback(@Nullable Drawable drawable) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setFallback(drawable);
    } else {
      b = new GlideOptions().apply(b).setFallback(drawable);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setFallbackRes(@DrawableRes int fallbackId) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setFallbackRes(fallbackId);
    } else {
      b = new GlideOptions().apply(b).setFallbackRes(fallbackId);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setError(@Nullable Drawable drawable) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setError(drawable);
    } else {
      b = new GlideOptions().apply(b).setError(drawable);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setErrorRes(@DrawableRes int errorId) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setErrorRes(errorId);
    } else {
      b = new GlideOptions().apply(b).setErrorRes(errorId);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTheme(@Nullable Resources.Theme theme) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setTheme(theme);
    } else {
      b = new GlideOptions().apply(b).setTheme(theme);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setBoolH(boolean booleanH) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setBoolH(booleanH);
    } else {
      b = new GlideOptions().apply(b).setBoolH(booleanH);
    }
    return this;
  }

  /**
   * Width and height are passed through unchanged. No range is checked here.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setOverride(int width, int height) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setOverride(width, height);
    } else {
      b = new GlideOptions().apply(b).setOverride(width, height);
    }
    return this;
  }

  /**
   * The value is passed through unchecked. Zero and negative values are not rejected here.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTimeout(int timeoutMS) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setTimeout(timeoutMS);
    } else {
      b = new GlideOptions().apply(b).setTimeout(timeoutMS);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setSignature(@NonNull Key signature) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setSignature(signature);
    } else {
      b = new GlideOptions().apply(b).setSignature(signature);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setOption(@NonNull Option<T> option, @NonNull T value) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setOption(option, value);
    } else {
      b = new GlideOptions().apply(b).setOption(option, value);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setResourceClass(@NonNull Class<?> resourceClass) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setResourceClass(resourceClass);
    } else {
      b = new GlideOptions().apply(b).setResourceClass(resourceClass);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setEncodeFormat(@NonNull Bitmap.CompressFormat encodeFormat) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setEncodeFormat(encodeFormat);
    } else {
      b = new GlideOptions().apply(b).setEncodeFormat(encodeFormat);
    }
    return this;
  }

  /**
   * The value is passed through without clamping, so any range rule is left to GlideOptions.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setQuality(int quality) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setQuality(quality);
    } else {
      b = new GlideOptions().apply(b).setQuality(quality);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setDecodeFormat(@NonNull DecodeFormat decodeFormat) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setDecodeFormat(decodeFormat);
    } else {
      b = new GlideOptions().apply(b).setDecodeFormat(decodeFormat);
    }
    return this;
  }

  /**
   * The annotation requires a value of 0 or more. Nothing in this method enforces it at runtime.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setFrameTime(@IntRange(from = 0) long frameTimeMicros) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setFrameTime(frameTimeMicros);
    } else {
      b = new GlideOptions().apply(b).setFrameTime(frameTimeMicros);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setDownsample(@NonNull DownsampleStrategy strategy) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setDownsample(strategy);
    } else {
      b = new GlideOptions().apply(b).setDownsample(strategy);
    }
    return this;
  }

  /**
   * Toggles take no argument. Each call only delegates, so calling one twice repeats the same
   * setter.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleA() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleA();
    } else {
      b = new GlideOptions().apply(b).setToggleA();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setContextA(@NonNull Context context) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setContextA(context);
    } else {
      b = new GlideOptions().apply(b).setContextA(context);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleB() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleB();
    } else {
      b = new GlideOptions().apply(b).setToggleB();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleC() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleC();
    } else {
      b = new GlideOptions().apply(b).setToggleC();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleD() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleD();
    } else {
      b = new GlideOptions().apply(b).setToggleD();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setContextB(@NonNull Context context) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setContextB(context);
    } else {
      b = new GlideOptions().apply(b).setContextB(context);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleE() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleE();
    } else {
      b = new GlideOptions().apply(b).setToggleE();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleF() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleF();
    } else {
      b = new GlideOptions().apply(b).setToggleF();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleG() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleG();
    } else {
      b = new GlideOptions().apply(b).setToggleG();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setContextC(@NonNull Context context) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setContextC(context);
    } else {
      b = new GlideOptions().apply(b).setContextC(context);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleH() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleH();
    } else {
      b = new GlideOptions().apply(b).setToggleH();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTransformation(@NonNull Transformation<Bitmap> transformation) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setTransformation(transformation);
    } else {
      b = new GlideOptions().apply(b).setTransformation(transformation);
    }
    return this;
  }

  /**
   * Same as the single-argument form, except a Context is also handed to GlideOptions.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTransformation(
      @NonNull Context context, @NonNull Transformation<Bitmap> transformation) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setTransformation(context, transformation);
    } else {
      b = new GlideOptions().apply(b).setTransformation(context, transformation);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTransformations(@NonNull Transformation<Bitmap> transformation) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setTransformations(transformation);
    } else {
      b = new GlideOptions().apply(b).setTransformations(transformation);
    }
    return this;
  }

  /**
   * Transformation tied to an explicit resource class. The generic T must match between the class
   * and the transformation.
   */
  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setTransformation(
      @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setTransformation(resourceClass, transformation);
    } else {
      b = new GlideOptions().apply(b).setTransformation(resourceClass, transformation);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setTransformations(
      @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setTransformations(resourceClass, transformation);
    } else {
      b = new GlideOptions().apply(b).setTransformations(resourceClass, transformation);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleI() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleI();
    } else {
      b = new GlideOptions().apply(b).setToggleI();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleJ() {
    if (a() instanceof GlideOptions) {
      b = ((GlideOptions) a()).setToggleJ();
    } else {
      b = new GlideOptions().apply(b).setToggleJ();
    }
    return this;
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    // Delegates to b(), which is overridden below to return GlideRequest.
    return b();
  }

  /**
   * The casts in these overrides narrow the return type, so chained calls keep access to the
   * setters above. Each cast succeeds only if the base method returns a GlideRequest.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  /**
   * Overrides of single-letter base methods. Each one only narrows the return type.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> a(@Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.a(requestListener);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> a(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>) super.a(thumbnailRequest);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> a(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.a(sizeMultiplier);
  }

  /**
   * The load overloads accept null models, per their parameter annotations, and only narrow the
   * return type.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Object model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable String string) {
    return (GlideRequest<TranscodeType>) super.load(string);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable Uri uri) {
    return (GlideRequest<TranscodeType>) super.load(uri);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable File file) {
    return (GlideRequest<TranscodeType>) super.load(file);
  }

  /**
   * The id may be a raw or a drawable resource.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@RawRes @DrawableRes @Nullable Integer resourceId) {
    return (GlideRequest<TranscodeType>) super.load(resourceId);
  }

  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable URL url) {
    return (GlideRequest<TranscodeType>) super.load(url);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }

  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> b() {
    return (GlideRequest<TranscodeType>) super.b();
  }
}
