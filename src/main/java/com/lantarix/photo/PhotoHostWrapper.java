/*
 * Holds either an Activity or a support Fragment and gives both the same access to Context,
 * Activity and startActivityForResult. Each constructor sets one field and leaves the other null.
 * The getters prefer the Activity and throw GenericsControlException when the field they need is
 * null.
 */
package com.lantarix.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

/**
 * 用包装类包装 Activity 和 Fragment
 */
public class PhotoHostWrapper {

    public final static String GENERICS_CONTROL_EXCEPTION_MSG = "GenericsControlException";

    private Activity activity;
    private Fragment fragment;

    /**
     * A checked exception, so every caller of these getters must catch it or declare it.
     */
    public static class GenericsControlException extends Exception {

        public GenericsControlException(String message) {
            super(message);
        }
    }

    public PhotoHostWrapper(Activity activity) {
        this.activity = activity;
    }

    public PhotoHostWrapper(Fragment fragment) {
        this.fragment = fragment;
    }

    public boolean isActivity(){
        return activity != null;
    }

    public boolean isFragment(){
        return fragment != null;
    }

    /**
     * For a Fragment host this returns the fragment's own context, which can be null while it is
     * detached.
     */
    public Context getContext() throws GenericsControlException {
        if (activity != null){
            return activity;
        }else if (fragment != null){
            return fragment.getContext();
        }else {
            throw new GenericsControlException(GENERICS_CONTROL_EXCEPTION_MSG);
        }
    }

    /**
     * Throws for an Activity host, since only the fragment field is checked.
     */
    public Fragment getFragment() throws GenericsControlException {
        if (fragment != null){
            return fragment;
        }else {
            throw new GenericsControlException(GENERICS_CONTROL_EXCEPTION_MSG);
        }
    }

    /**
     * For a Fragment host this returns the fragment's activity, which is null before it attaches.
     */
    public Activity getActivity() throws GenericsControlException {
        if (activity != null){
            return activity;
        }else if (fragment != null){
            return fragment.getActivity();
        }else {
            throw new GenericsControlException(GENERICS_CONTROL_EXCEPTION_MSG);
        }
    }

    /**
     * A negative request code makes startActivityForResult act like a plain startActivity, with no
     * result delivered.
     */
    public void activityStartActivity(Intent intent) throws GenericsControlException {
        activityStartActivityForResult(intent,-1);
    }

    /**
     * The result goes to the Activity's onActivityResult even when the host is a Fragment.
     */
    public void activityStartActivityForResult(Intent intent,int code) throws GenericsControlException {
        getActivity().startActivityForResult(intent, code);
    }

    public void fragmentStartActivity(Intent intent) throws GenericsControlException {
        fragmentStartActivityForResult(intent,-1);
    }

    /**
     * Delivers the result to the fragment's own onActivityResult, and throws for an Activity host.
     */
    public void fragmentStartActivityForResult(Intent intent,int code) throws GenericsControlException {
        getFragment().startActivityForResult(intent, code);
    }

}
