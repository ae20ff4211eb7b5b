/*
 * Base fragment that ties a shared BaseViewModel (title bar and no-data panel) and a progress
 * dialog to the fragment's view, and routes back-button and no-data-button clicks. Page visits are
 * reported to YJPAgent, and lifecycle and click events go to the Sensors Data auto-track helper.
 * Subclasses call init(view, title) once their view exists. Until then, and again after
 * onDestroyView clears both fields, the no-data and dialog setters return without doing anything.
 * The analytics page key is getPageId if it is non-empty, else the name from setPageName, else the
 * title passed to init.
 */
package com.vellalix.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.vellalix.common.tools.Util_V2;
import com.vellalix.main.presenter.FloatWindowManager;
import com.alvovo.vellalix.R;
import com.alvovo.tools.controls.MyProgersssDialog_car;
import com.alvovo.tools.net.NetworkValidator;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teldalia.analytics.PageBaseArg;
import com.teldalia.analytics.YJPAgent;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    public String TAG = getClass().getName();
    public BaseViewModel baseViewModel;                             //数据绑定封装类
    public MyProgersssDialog_car progersssDialog;                   //通用进度条
    /**
     * Holds the type from the last successful setNoDataViewShow, and onClick reads it to pick the
     * no-data button's action; it starts at 0, which matches no branch, so the button does nothing
     * until a type is recorded.
     */
    private int callBackType;                                       //callback 的error类型

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 做数据绑定当前页面需要使用的变量的初始化
     */
    public void init(View view, String title) {
        // Builds the view model around the already inflated view and makes this fragment its click
        // listener, so back and no-data clicks arrive in onClick; the panel starts hidden.
        baseViewModel = new BaseViewModel(view);
        progersssDialog = new MyProgersssDialog_car(getActivity());
        baseViewModel.setListener(this);
        baseViewModel.setTitle(title);
        setNoDataViewVisible(false);
    }


    /**
     * Records the type first so the later button click is dispatched by it, and passes the same
     * type to every panel setter; a null listener falls back to this fragment, sending the click
     * to onClick. If the activity is gone or init has not run, nothing is recorded or shown.
     */
    public void setNoDataViewShow(int type, String text,String remarkText, int resId, String btnText, View.OnClickListener listener) {
        if (getActivity() == null || getActivity().isFinishing() || baseViewModel == null)
            return;
        this.callBackType = type;
        setNoDataViewVisible(true);
        baseViewModel.setNoDataText(type, text);
        baseViewModel.setNoDataRemarkText(type,remarkText);
        baseViewModel.setNoDataImage(type, resId);
        baseViewModel.setNoDataBtnText(type, btnText);
        if (listener == null)
            listener = BaseFragment.this;
        baseViewModel.setNoDataBtnClickListener(type, listener);
    }

    public void setNoDataBtnGone() {
        if (baseViewModel.btn_nodata != null)
            baseViewModel.btn_nodata.setVisibility(View.GONE);
    }


    protected void onActivityBackwards() {
        //返回操作
        getActivity().onBackPressed();
    }

    protected void onNoDataBtnClick() {
        //点击按钮回到首页
        Util_V2.toHomePage(getActivity());
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Only layout_back and btn_nodata are handled; for btn_nodata, type 1 checks the network,
        // 2 goes home, 3 and 4 refresh, and any other type does nothing, while click tracking runs
        // for every view.
        int viewId = v.getId();
        if (viewId == R.id.layout_back) {
            onActivityBackwards();
        } else if (viewId == R.id.btn_nodata) {
            // 1: 无网络
            if (callBackType == 1) {
                // Type 1: if NetworkValidator.isNetworkAvailable returns false, open system settings and remove the
                // floating window. Otherwise reload.
                if (!NetworkValidator.isNetworkAvailable(getActivity())) {
                    startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                    FloatWindowManager.getInstance().remove();
                } else {
                    refresh();
                }

            } else {
                // For example, a panel shown with type 3 makes the button call refresh, which
                // shows the dialog and calls the subclass reload.
                switch (callBackType) {
                    case 2:
                        //回到首页
                        onNoDataBtnClick();
                        break;
                    case 3:
                    case 4:
                        //刷新
                        refresh();
                        break;
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 刷新操作
     * 默认是将界面数据全部从新加载
     * 在需要细化的界面可以重写修改界面中需要更新的界面
     * 可以在子类增加一些新的更新操作，判断更新的类型
     * {@link #reload()}.
     */
    public void refresh() {
        // The dialog is shown before reload starts; nothing here hides it again, so that is left
        // to a later setProgersssDialogVisible(false).
        setProgersssDialogVisible(true);
        reload();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismissing before dropping the reference closes the dialog window; with both fields
        // null, later dialog and panel calls hit their guards and return.
        if (progersssDialog != null) {
            progersssDialog.dismiss();
            progersssDialog = null;
        }
        baseViewModel = null;
    }

    /**
     * 设置进度条的显示状态
     *
     * @param value true 显示，false 隐藏
     */
    public void setProgersssDialogVisible(boolean value) {
        if (getActivity() == null || getActivity().isFinishing() || progersssDialog == null)
            return;
        if (value && !getActivity().isFinishing()) {
            progersssDialog.show();
        } else {
            // hide keeps the dialog instance, so the same one can be shown again on the next
            // refresh.
            progersssDialog.hide();
        }
    }

    /**
     * 设置空数据界面的显示状态
     *
     * @param value true 显示，false 隐藏
     */
    public void setNoDataViewVisible(boolean value) {
        if (getActivity() == null || getActivity().isFinishing() || baseViewModel == null)
            return;
        View nodata = baseViewModel.viewNoData;
        if (nodata != null) {
            if (value)
                nodata.setVisibility(View.VISIBLE);
            else
                nodata.setVisibility(View.GONE);
        }
    }

    public void setNoDataViewShow(int type) {
        // Shorthand with no text, image 0, no button text and no listener, so the button click
        // goes to onClick and is handled by type.
        setNoDataViewShow(type, null, 0);
    }

    /**
     * 设置空数据界面内容
     *
     * @param type     callback type
     * @param text     空数据提示文字
     * @param resID    界面中图片资源
     * @param btnText  点击按钮文字描述
     * @param listener 点击事件
     */
    public void setNoDataViewShow(int type, String text, int resID, String btnText, View.OnClickListener listener) {
        setNoDataViewShow(type, text,null,resID, btnText, listener);

    }

    public void setNoDataViewShow(int type, String text, int resID) {
        setNoDataViewShow(type, text, resID, null, null);
    }

    public void setNoDataViewShow(int type, int stringID, int resID) {
        String text = null;
        try {
            // If the lookup throws, for example when the fragment is not attached, text stays null
            // and the panel is still shown without text.
            text = this.getString(stringID);
        } catch (Exception e) {

        }
        setNoDataViewShow(type, text, resID);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        // Page start on resume and page end on pause bracket each visible period; overriding
        // isNeedPageAgent to false turns off both.
        if (isNeedPageAgent()) {
            YJPAgent.onPageStart(getPageStartArg());
        }
        SensorsDataAutoTrackHelper.trackFragmentResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isNeedPageAgent()) {
            YJPAgent.onPageEnd(getPageEndArg());
        }
    }

    /**
     * Rebuilt on each call from the current key, name and business object; the business hooks
     * return null unless overridden.
     */
    public PageBaseArg getPageStartArg() {
        String pageIdOrName = getPageIdOrName();
        String pageName = getPageName();
        Object business = getPageStartBusiness();
        return new PageBaseArg<>(pageIdOrName, pageName, business);
    }

    protected <T> Object getPageStartBusiness() {
        return null;
    }

    public PageBaseArg getPageEndArg() {
        String pageIdOrName = getPageIdOrName();
        String pageName = getPageName();
        Object business = getPageEndBusiness();
        return new PageBaseArg<>(pageIdOrName, pageName, business);
    }

    protected <T> Object getPageEndBusiness() {
        return null;
    }

    /**
     * 需要使用页面统计的页面，以及业务埋点，在此进行设置
     *
     * @return true:进入和退出页面需要进行统计，false:不需要进行统计
     */
    public boolean isNeedPageAgent() {
        return true;
    }

    /**
     * 如果设置了id，则以id为主键进行统计，否则以pageName作为主键
     *
     * @return 页面id
     */
    public String getPageId() {
        return "";
    }

    /**
     * 如果没有提供id的页面，则取页面名称进行页面统计，pageName在同一app下不能重复！
     *
     * @return 页面名称
     */
    protected String setPageName() {
        return "";
    }

    private String getPageIdOrName() {
        String pageId = getPageId();
        // When StringUtil.isEmpty holds for the id, the page name is used as the key instead.
        if (StringUtil.isEmpty(pageId)) {
            pageId = getPageName();
        }
        return pageId;
    }

    private String getPageName() {
        // For example, with no override and init(view, "Orders"), the name is "Orders", and since
        // getPageId returns "" the key is "Orders" as well.
        String pageName = setPageName();
        if (StringUtil.isEmpty(pageName)) {
            String title = "";
            if (baseViewModel != null) {
                title = baseViewModel.getTitle();
            }
            pageName = StringUtil.isEmpty(title) ? "" : title;
        }
        return pageName;
    }

    /**
     * 设置状态栏颜色
     */
    public void setStatueBarColor() {

    }

    /**
     * 操作完成后隐藏输入框
     */
    protected void hideInputWindow() {
        // Uses getActivity directly, so it needs the fragment to be attached.
        InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (im != null && getActivity().getWindow() != null && getActivity().getWindow().getDecorView() != null) {
            im.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 刷新当前的界面
     * <p>
     * 子类对此方法的重写用于自定义刷新某些数据
     */
    public abstract void reload();

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        SensorsDataAutoTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SensorsDataAutoTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        SensorsDataAutoTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
