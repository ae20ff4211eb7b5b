/*
 * Fragment that creates its presenter by reflection and triggers loading lazily. onCreateView
 * creates and attaches the presenter, then marks the fragment initialised. From then on, each
 * visibility change runs lazyLoad when visible, or stopLoad when hidden after a load.
 * onDestroyView detaches the presenter and clears both flags.
 */
package com.vellalix.common.temporary.mvpbase;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.ParameterizedType;

public abstract class LazyBaseMvpFragment<V,P extends BasePresenter<V>> extends BaseFragment {

    protected boolean isInit = false;
    protected boolean isLoad = false;

    public P mPresenter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Reads the second type argument of the concrete class's direct superclass. The subclass
        // must extend this class with concrete type arguments, and P needs an accessible no-arg
        // constructor. Otherwise get prints the error and returns null.
        mPresenter = get(this, 1);
        mPresenter.attach((V)this,this.getActivity());
        isInit = true;
        // This runs before super.onCreateView, so on first creation lazyLoad runs before the
        // layout is inflated and bound.
        isCanLoadData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    private<T> T get(Object o, int i){
        T t = null;
        try {
            t = ((Class<T>) ((ParameterizedType) o.getClass()
                    .getGenericSuperclass()).getActualTypeArguments()[i])
                    .newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return t;
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A hint that arrives before onCreateView is ignored because isInit is still false.
        isCanLoadData();
    }

    /**
     * 加载数据
     */
    public abstract void lazyLoad();

    private void isCanLoadData(){
        if(!isInit){
            return;
        }
        // lazyLoad runs every time the fragment becomes visible, not only the first time. isLoad
        // only makes sure stopLoad follows at least one load.
        if(getUserVisibleHint()){
            lazyLoad();
            isLoad = true;
        }else {
            if(isLoad){
                stopLoad();
            }
        }
    }

    protected void stopLoad(){}

    @Override
    public void onDestroyView() {
        if(mPresenter != null){
            mPresenter.detach();
        }
        super.onDestroyView();
        // The flags are reset after super, so the next view cycle starts unloaded.
        isInit = false;
        isLoad = false;
    }
}
