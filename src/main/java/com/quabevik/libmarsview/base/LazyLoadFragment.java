/*
 * Defers a fragment's loading until its view exists and it is visible. It then runs lazyLoad only
 * once per created view, unless a forced reload is requested. Visibility is tracked from both
 * visibility hints and show/hide changes, and readiness from the view lifecycle. Every such change
 * calls loadIfReady, which checks the conditions together.
 */
package com.quabevik.libmarsview.base;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class LazyLoadFragment extends BaseFragment {
    protected String tag;
    private boolean prepared;

    private boolean fragmentVisible;

    private boolean forceLoad = false;
    private boolean firstLoad = true;

    public String fragmentTitle;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tag = getClass().getSimpleName();
        Log.d(tag, "oncreate");
        Bundle arguments = getArguments();
        // initVariables runs only when arguments exist and are not empty.
        if (arguments != null && arguments.size() > 0) {
            initVariables(arguments);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        Log.d(tag, "oncreateView");
        // Reset for each new view, so a recreated view loads again the next time it becomes
        // visible.
        firstLoad = true;
        int resId = getLayoutInflate();
        // A layout id of zero or below counts as no layout and ends in the
        // IllegalArgumentException below.
        if (resId > 0) {
            // With a null root, the layout parameters declared on the layout's root element are
            // not applied.
            View view =inflater.inflate(resId, null);
            initView(view);
            // prepared is set only after initView, so a lazyLoad triggered here sees a fully
            // initialised view.
            prepared = true;
            loadIfReady();
            return view;
        }
        throw new IllegalArgumentException("layout is not a inflate");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Keeps later visibility changes from loading into a view that no longer exists.
        prepared = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            onBecomeVisible();
        } else {
            onBecomeInvisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onBecomeVisible();
        } else {
            onBecomeInvisible();
        }
    }

    protected void onBecomeVisible() {
        // lazyLoad cannot run until this has set the flag, whether through setUserVisibleHint,
        // onHiddenChanged or a subclass call.
        fragmentVisible = true;
        loadIfReady();
    }

    protected void onBecomeInvisible() {
        fragmentVisible = false;
    }

    protected void loadIfReady() {
        // Example: when prepared and visible with firstLoad true, lazyLoad runs and firstLoad is
        // cleared, so a later hide-and-show does nothing. Calling setForceLoad(true) first makes
        // the next becoming-visible load again.
        if (isPrepared() && isFragmentVisible() && (forceLoad || isFirstLoad())) {
            forceLoad = false;
            firstLoad = false;
            lazyLoad();
        }
    }

    public void initVariables(Bundle arguments) {

    }

    protected void lazyLoad() {

    }

    public boolean isPrepared() {
        return prepared;
    }

    public void setForceLoad(boolean forceLoad) {
        this.forceLoad = forceLoad;
    }

    public boolean isFirstLoad() {
        return firstLoad;
    }

    public boolean isFragmentVisible() {
        return fragmentVisible;
    }

    public abstract @LayoutRes
    int getLayoutInflate();

    public String getTitle() {
        // loadTitle is a hook that may call setTitle. A title that stays null or empty is returned
        // as an empty string.
        if (fragmentTitle == null) {
            loadTitle(null);
        }
        return TextUtils.isEmpty(fragmentTitle) ? "" : fragmentTitle;
    }

    protected void loadTitle(String url) {

    }

    public void setTitle(String title) {
        this.fragmentTitle = title;
    }

    protected <T extends View>T findViewById2(int id) {
        // Relies on getView(), which is null until onCreateView has returned a view.
        return getView().findViewById(id);
    }

    protected void initView(View view) {

    }
}
