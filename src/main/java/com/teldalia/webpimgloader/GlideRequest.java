/*
 * Extends Glide's RequestBuilder with typed setters that write into GlideOptions and return the
 * same builder, so option calls and load calls can be chained on one GlideRequest. Each setter
 * turns one builder call into one GlideOptions call and stores the result in the inherited
 * requestOptions field. The overrides of clone, apply, transition, listener, thumbnail and load
 * only call the superclass and cast its result, so a chain keeps these setters after any of those
 * calls. GlideRequests creates instances through the second constructor, and download requests
 * come from getDownloadOnlyRequest.
 */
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

@SuppressWarnings("unused")
public final class GlideRequest<TranscodeType> extends RequestBuilder<TranscodeType> {
  /**
   * Builds a request of another transcode type from the state of an existing builder. getDownloadOnlyRequest() uses
   * this for File requests.
   */
  GlideRequest(@NonNull Class<TranscodeType> transcodeClass,
      @NonNull RequestBuilder<?> other) {
    super(transcodeClass, other);
  }

  /**
   * Starts a builder of transcodeClass for the given Glide and RequestManager; GlideRequests.as()
   * creates every GlideRequest it hands out this way.
   */
  GlideRequest(@NonNull Glide glide, @NonNull RequestManager requestManager,
      @NonNull Class<TranscodeType> transcodeClass) {
    super(glide, requestManager, transcodeClass);
  }

  /**
   * Overrides the superclass method so the File request it yields is itself a GlideRequest and
   * keeps the setters of this class.
   */
  @NonNull
  @CheckResult
  @Override
  protected GlideRequest<File> getDownloadOnlyRequest() {
    // Derives a File-typed request from this builder, then applies DOWNLOAD_ONLY_OPTIONS to the new builder
    // before returning it.
    return new GlideRequest<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
  }

  /**
   * The setters below all follow one pattern. If getMutableOptions() already yields a GlideOptions, its setter is
   * called directly. Otherwise a new GlideOptions is created, requestOptions is applied to it, and then the
   * setter runs. The result is stored in requestOptions, and this same builder is returned, so the call changes
   * this builder in place.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setSizeMultiplier(float sizeMultiplier) {
    // The instanceof test and the cast call getMutableOptions() separately; the branch is chosen
    // from the first result and the setter runs on the second.
    if (getMutableOptions() instanceof GlideOptions) {
      // sizeMultiplier goes to GlideOptions.setFloat without a range check here, so 0, negative or
      // NaN values are passed on unchanged.
      requestOptions = ((GlideOptions) getMutableOptions()).setFloat(sizeMultiplier);
    } else {
      // apply(requestOptions) must come before the setter. A new GlideOptions without it would start empty, and
      // every option set earlier would be lost.
      requestOptions = new GlideOptions().apply(requestOptions).setFloat(sizeMultiplier);
    }
    return this;
  }

  /**
   * Forwards booleanF to GlideOptions.setBooleanB; the letter in this setter's name does not match
   * the letter of its target, so follow the call rather than the name.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setBoolF(boolean booleanF) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setBooleanB(booleanF);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setBooleanB(booleanF);
    }
    return this;
  }

  /**
   * Forwards booleanG to setBooleanC, one letter off like setBoolF.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setBoolG(boolean booleanG) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setBooleanC(booleanG);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setBooleanC(booleanG);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setDiskCacheStrategy(@NonNull DiskCacheStrategy diskCacheStrategy) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setDiskCacheStrategy(diskCacheStrategy);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setDiskCacheStrategy(diskCacheStrategy);
    }
    return this;
  }

  /**
   * Same pattern for priority; the Priority value is handed on without checks.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setPriority(@NonNull Priority priority) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setPriority(priority);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setPriority(priority);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setPlaceholder(@Nullable Drawable drawable) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setDrawableC(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setDrawableC(drawable);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setPlaceholderRes(@DrawableRes int placeholderId) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setIntE(placeholderId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setIntE(placeholderId);
    }
    return this;
  }

  /**
   * The fallback drawable goes to setDrawableD, with null allowed as in setPlaceholder.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setFallback(@Nullable Drawable drawable) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setDrawableD(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setDrawableD(drawable);
    }
    return this;
  }

  /**
   * The fallback resource id goes to setIntF with no check on the id.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setFallbackRes(@DrawableRes int fallbackId) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setIntF(fallbackId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setIntF(fallbackId);
    }
    return this;
  }

  /**
   * The error drawable goes to setDrawableE; null is forwarded.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setError(@Nullable Drawable drawable) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setDrawableE(drawable);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setDrawableE(drawable);
    }
    return this;
  }

  /**
   * The error resource id goes to setIntG.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setErrorRes(@DrawableRes int errorId) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setIntG(errorId);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setIntG(errorId);
    }
    return this;
  }

  /**
   * The theme, possibly null, goes to GlideOptions.setTheme unchanged.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTheme(@Nullable Resources.Theme theme) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setTheme(theme);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setTheme(theme);
    }
    return this;
  }

  /**
   * Forwards booleanH to setBooleanD.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setBoolH(boolean booleanH) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setBooleanD(booleanH);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setBooleanD(booleanH);
    }
    return this;
  }

  /**
   * Both sizes go to setSize in width, height order; swapping the arguments here would swap the
   * dimensions the options receive. No sign or zero check happens.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setOverride(int width, int height) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setSize(width, height);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setSize(width, height);
    }
    return this;
  }

  /**
   * timeoutMS goes to GlideOptions.setTimeout unchanged, so 0 or negative values are not filtered
   * here, unlike LoaderOptions.getDefaultOption, which only applies timeouts above 0.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTimeout(int timeoutMS) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setTimeout(timeoutMS);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setTimeout(timeoutMS);
    }
    return this;
  }

  /**
   * The signature Key is handed to setKey as given.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setSignature(@NonNull Key signature) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setKey(signature);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setKey(signature);
    }
    return this;
  }

  /**
   * T ties value to the Option's type at compile time, e.g. an Option<Integer> only accepts an
   * Integer value; the pair goes to setOption.
   */
  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setOption(@NonNull Option<T> option, @NonNull T value) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setOption(option, value);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setOption(option, value);
    }
    return this;
  }

  /**
   * resourceClass goes to setClass; the wildcard Class<?> allows any class at compile time.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setResourceClass(@NonNull Class<?> resourceClass) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setClass(resourceClass);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setClass(resourceClass);
    }
    return this;
  }

  /**
   * encodeFormat goes to setCompressFormat.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setEncodeFormat(@NonNull Bitmap.CompressFormat encodeFormat) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setCompressFormat(encodeFormat);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setCompressFormat(encodeFormat);
    }
    return this;
  }

  /**
   * quality goes to setIntI with no range check; LoaderOptions.getDefaultOption only applies 1 to
   * 100, but this setter forwards any int, e.g. 150 or -1.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setQuality(int quality) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setIntI(quality);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setIntI(quality);
    }
    return this;
  }

  /**
   * decodeFormat goes to the same-named GlideOptions method.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setDecodeFormat(@NonNull DecodeFormat decodeFormat) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setDecodeFormat(decodeFormat);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setDecodeFormat(decodeFormat);
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setFrameTime(@IntRange(from = 0) long frameTimeMicros) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setLong(frameTimeMicros);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setLong(frameTimeMicros);
    }
    return this;
  }

  /**
   * strategy goes to setDownsampleStrategy.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setDownsample(@NonNull DownsampleStrategy strategy) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setDownsampleStrategy(strategy);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setDownsampleStrategy(strategy);
    }
    return this;
  }

  /**
   * Takes no value and calls GlideOptions.applyL on the options; each setToggle method below works
   * the same way, with its own apply method.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleA() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyL();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyL();
    }
    return this;
  }

  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setContextA(@NonNull Context context) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setContextA(context);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setContextA(context);
    }
    return this;
  }

  /**
   * Calls applyM; calling it again just runs applyM again on the stored options.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleB() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyM();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyM();
    }
    return this;
  }

  /**
   * Calls applyN, with no argument.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleC() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyN();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyN();
    }
    return this;
  }

  /**
   * Calls applyO, with no argument.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleD() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyO();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyO();
    }
    return this;
  }

  /**
   * context goes to setContextB.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setContextB(@NonNull Context context) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setContextB(context);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setContextB(context);
    }
    return this;
  }

  /**
   * Calls applyP, with no argument.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleE() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyP();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyP();
    }
    return this;
  }

  /**
   * Calls applyQ, with no argument.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleF() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyQ();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyQ();
    }
    return this;
  }

  /**
   * Calls applyR, with no argument.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleG() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyR();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyR();
    }
    return this;
  }

  /**
   * context goes to setContextC.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setContextC(@NonNull Context context) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setContextC(context);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setContextC(context);
    }
    return this;
  }

  /**
   * Calls applyS, with no argument.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleH() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyS();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyS();
    }
    return this;
  }

  /**
   * The single-transformation overload goes to setTransformationB; the next overload adds a
   * Context and uses a different target.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTransformation(@NonNull Transformation<Bitmap> transformation) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setTransformationB(transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setTransformationB(transformation);
    }
    return this;
  }

  /**
   * The context and the transformation go together to setContextTransformation.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTransformation(
      @NonNull Context context, @NonNull Transformation<Bitmap> transformation) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setContextTransformation(context, transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setContextTransformation(context, transformation);
    }
    return this;
  }

  /**
   * Despite the plural name this takes one transformation, and it goes to setTransformationC, not
   * setTransformationB, so setTransformation and setTransformations reach different GlideOptions
   * methods.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setTransformations(@NonNull Transformation<Bitmap> transformation) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setTransformationC(transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setTransformationC(transformation);
    }
    return this;
  }

  /**
   * T makes the class and the transformation agree at compile time, e.g. Bitmap.class needs a
   * Transformation<Bitmap>; the pair goes to setClassTransformationA.
   */
  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setTransformation(
      @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setClassTransformationA(resourceClass, transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setClassTransformationA(resourceClass, transformation);
    }
    return this;
  }

  /**
   * Same signature shape as the previous method, but the pair goes to setClassTransformationB.
   */
  @NonNull
  @CheckResult
  public <T> GlideRequest<TranscodeType> setTransformations(
      @NonNull Class<T> resourceClass, @NonNull Transformation<T> transformation) {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).setClassTransformationB(resourceClass, transformation);
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).setClassTransformationB(resourceClass, transformation);
    }
    return this;
  }

  /**
   * Calls applyT; like the other toggles it takes no value.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleI() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyT();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyT();
    }
    return this;
  }

  /**
   * Calls applyU, with no argument.
   */
  @NonNull
  @CheckResult
  public GlideRequest<TranscodeType> setToggleJ() {
    if (getMutableOptions() instanceof GlideOptions) {
      requestOptions = ((GlideOptions) getMutableOptions()).applyU();
    } else {
      requestOptions = new GlideOptions().apply(requestOptions).applyU();
    }
    return this;
  }

  /**
   * Narrows the return type so a cloned builder keeps this class's setters; the setters change the
   * builder in place, so clone first to keep an earlier state.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> clone() {
    return (GlideRequest<TranscodeType>) super.clone();
  }

  /**
   * getDownloadOnlyRequest depends on this narrowing: its apply(DOWNLOAD_ONLY_OPTIONS) call must
   * return GlideRequest<File> to match its declared return type.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
    return (GlideRequest<TranscodeType>) super.apply(requestOptions);
  }

  /**
   * The wildcard bound accepts transition options written for a supertype of TranscodeType.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
    return (GlideRequest<TranscodeType>) super.transition(options);
  }

  /**
   * Overrides of listener and thumbnail. Each one only narrows the return type.
   */
  @NonNull
  @Override
  public GlideRequest<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
    return (GlideRequest<TranscodeType>) super.listener(requestListener);
  }

  @NonNull
  @Override
  public GlideRequest<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
    return (GlideRequest<TranscodeType>) super.thumbnail(thumbnailRequest);
  }

  /**
   * The float overload of thumbnail, cast like the builder overload.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> thumbnail(float sizeMultiplier) {
    return (GlideRequest<TranscodeType>) super.thumbnail(sizeMultiplier);
  }

  /**
   * load(Object) accepts any model; the typed overloads below cover String, Uri, File, resource
   * id, URL and byte array, and each one only casts the superclass result.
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

  /**
   * The byte-array model overload, cast like the other load overloads.
   */
  @NonNull
  @CheckResult
  @Override
  public GlideRequest<TranscodeType> load(@Nullable byte[] model) {
    return (GlideRequest<TranscodeType>) super.load(model);
  }
}
