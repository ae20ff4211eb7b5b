/*
 * Static entry points that pass straight through to Glide's singleton methods. The with overloads
 * choose the lifecycle scope from the argument (context, activity, either fragment type or view).
 * Each casts Glide's request manager to GlideRequests, so these calls depend on Glide creating
 * that type and throw ClassCastException otherwise.
 */
package com.teldalia.webpimgloader;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.bumptech.glide.Glide;

import java.io.File;

public final class GlideApp {

    /**
     * Private, so the class cannot be instantiated from outside and is used only through its
     * static members.
     */
    private GlideApp() {
    }


    @NonNull
    public static File getPhotoCacheDir(@NonNull Context context)
    {
        return Glide.getPhotoCacheDir(context);
    }

    /**
     * Glide returns null here when it cannot provide the named directory, hence the annotation;
     * the one-argument form uses Glide's default name.
     */
    @Nullable
    public static File getPhotoCacheDir(@NonNull Context context, @NonNull String cacheName)
    {
        return Glide.getPhotoCacheDir(context, cacheName);
    }


    @NonNull
    public static Glide getGlide(@NonNull Context context) {
        return Glide.get(context);
    }

    /**
     * init replaces the global Glide instance and tearDown clears it, which affects every with
     * call made afterwards.
     */
    public static void init(@NonNull Glide glide) {
        Glide.init(glide);
    }

    public static void tearDown() {
        Glide.tearDown();
    }


    @NonNull
    public static GlideRequests with(@NonNull Context context) {
        return (GlideRequests) Glide.with(context);
    }


    @NonNull
    public static GlideRequests with(@NonNull Activity activity)
    {
        return (GlideRequests) Glide.with(activity);
    }

    @NonNull
    public static GlideRequests with(@NonNull FragmentActivity fragmentActivity)
    {
        return (GlideRequests) Glide.with(fragmentActivity);
    }

    @NonNull
    public static GlideRequests with(@NonNull Fragment fragment)
    {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull android.support.v4.app.Fragment fragment)
    {
        return (GlideRequests) Glide.with(fragment);
    }

    @NonNull
    public static GlideRequests with(@NonNull View view)
    {
        return (GlideRequests) Glide.with(view);
    }

}
