/*
 * Abstract base fragment that inflates its layout once and reuses the root view each time the view
 * is recreated. Inflation tries up to three inflaters: the one it is given, then one AtlasManager
 * builds from the failure, then one found by layout id and getBundleName. Arguments go to
 * initIntentExtras only on the first successful inflate. ButterKnife is bound on every
 * onCreateView and unbound in onDestroyView. initViews runs in onViewCreated, then initDatas,
 * initViewsSetting, initAdapter and initEvents run in onActivityCreated.
 */
package com.vellalix.common.temporary.mvpbase;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.vellalix.hotfix.atlas.AtlasManager;
import com.alvovo.tools.okhttp.utils.LogUtils;

public abstract class BaseFragment extends com.vellalix.common.base.BaseFragment {
    private String TAG = getClass().getName();

    public View mView;
    protected Unbinder mUnbinder;

    /**
     * bundle名称
     * @return
     */
    public abstract String getBundleName();

    /**
     * 获取布局ID
     * @return
     */
    public abstract int initLayoutId();

    /**
     * 初始化参数
     */
    public void initIntentExtras(Bundle bundle){}

    /**
     * 初始化数据
     */
    public abstract void initDatas();

    /**
     * 初始化控件
     */
    public void initViews(){}

    protected void initViewsSetting(){
    }

    /**
     * 初始化适配器
     */
    public void initAdapter(){}

    /**
     * 初始化事件
     */
    public abstract void initEvents();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // A cached root is reused. It is detached from its old parent first, because a view can
        // have only one parent. Arguments are not redone in this case, but binding is, since
        // onDestroyView released it.
        if(mView != null){
            ViewGroup parent = (ViewGroup) mView.getParent();
            if(parent != null){
                parent.removeView(mView);
            }
            mUnbinder = ButterKnife.bind(this,mView);

            if(mView != null){
                LogUtils.log("mView不为空", "不为空");
            }else {
                LogUtils.log("mView不为空", "为空");
            }
        }else {

            // Each fallback runs only if the previous inflate threw. The exceptions are printed,
            // not rethrown.
            try {
                // Passing false for attachToRoot means the container only supplies layout params,
                // and the fragment manager attaches the view.
                mView = inflater.inflate(initLayoutId(), container, false);
            }catch (Exception e){
                e.printStackTrace();
                LayoutInflater bundleInflater = AtlasManager.findViewFormBundler(inflater, inflater.getContext(), e);
                try {
                    mView = bundleInflater.inflate(initLayoutId(), container, false);
                }catch (Exception ex){
                    ex.printStackTrace();
                    // The third attempt searches by layout id and this fragment's bundle name.
                    LayoutInflater resourceInflater = AtlasManager.findResourceFromAllBunlde(initLayoutId(), getBundleName(), container, inflater, inflater.getContext());
                    try {
                        mView = resourceInflater.inflate(initLayoutId(), container, false);
                    }catch (Exception exc){
                        // If all three fail, mView stays null, no view is returned, and the next
                        // onCreateView tries inflating again.
                        exc.printStackTrace();
                    }
                }
            }


            if(mView != null){
                LogUtils.log("mView加载", "不为空");
            }else {
                LogUtils.log("mView加载", "为空");
            }
            // Arguments are handled only on the first inflate.
            Bundle bundle = getArguments();
            if(bundle != null){
                initIntentExtras(bundle);
            }
            mUnbinder = ButterKnife.bind(this,mView);
        }

        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs on every view creation, including reuse of the cached root, so initViews must
        // tolerate running more than once.
        initViews();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // These hooks run after the host activity is created, once for each call of
        // onActivityCreated.
        initDatas();
        initViewsSetting();
        initAdapter();
        initEvents();
    }

    @Override
    public void setStatueBarColor() {

    }

    protected void IShowToast(int resid){
        Toast.makeText(getActivity(), getString(resid), Toast.LENGTH_SHORT).show();
    }

    protected void IShowToast(String str){
        Toast.makeText(getActivity(), str, Toast.LENGTH_SHORT).show();
    }

    protected void IStartActivity(Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
    }

    protected void IStartActivity(Bundle bundle, Class<?> clazz) {
        Intent intent = new Intent(getActivity(), clazz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }



    protected void IStartActivityForResult(int requestCode, Class<?> clazz){
        Intent intent = new Intent(getActivity(), clazz);
        startActivityForResult(intent, requestCode);
    }

    @SuppressLint("NewApi")
    protected void IStartActivityForResult1(Bundle bundle,int requestCode, Class<?> clazz){
        Intent intent = new Intent(getActivity(), clazz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        // The result goes to the host activity's onActivityResult, not this fragment's. The bundle
        // is passed both as extras and as the options argument.
        getActivity().startActivityForResult(intent, requestCode, bundle);
    }

    protected void ISetResult(int resultCode, Class<?> clazz){
        Intent intent = new Intent(getActivity(), clazz);
        // The result is set on the host activity, and the intent targets clazz.
        getActivity().setResult(resultCode, intent);
    }

    protected void ISetResult(Bundle bundle, int resultCode, Class<?> clazz){
        Intent intent = new Intent(getActivity(), clazz);
        if(bundle != null){
            intent.putExtras(bundle);
        }
        getActivity().setResult(resultCode, intent);
    }

    protected<T extends View> T findView(int id) {
        // Works only while the fragment has a view, because getView returns null otherwise. The
        // cast is unchecked, so a wrong T fails where the result is used.
        return (T) getView().findViewById(id);
    }

    @Override
    public void onDestroyView() {
        // mView is kept after unbinding, so the next onCreateView rebinds the same root.
        if(mUnbinder != null){
            mUnbinder.unbind();
        }
        super.onDestroyView();
    }
}
