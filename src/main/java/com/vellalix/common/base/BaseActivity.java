/*
 * Base activity for the app's screens. onCreate is final: it checks whether the activity is being
 * restored into a new process and may restart the app, then fixes the window to portrait with no
 * title, registers the activity with ExitApplication and only then calls onSubCreate. init(title)
 * creates the BaseViewModel that the title, back button and no-data methods act on; those methods
 * do nothing until init has run and again after onDestroy. The no-data button click is routed by
 * the callBackType recorded in setNoDataViewShow. Page start, end and last-page events go to
 * YJPAgent and YJPExposurePage from onResume, onPause and onStop. Reflection calls the fragment
 * manager's noteStateNotSaved after saving state and before handling back.
 */
package com.vellalix.common.base;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zenderix.router.ZenderixRouter;
import com.zenderix.router.RouterCallback;
import com.vellalix.RouterRules;
import com.vellalix.common.tools.AddressPresenter;
import com.vellalix.common.tools.BadgeUtil;
import com.vellalix.common.tools.Util_V2;
import com.vellalix.common.tools.crashcontrol.LogBean;
import com.vellalix.common.tools.crashcontrol.LogControlUtil;
import com.vellalix.common.tools.exposure.YJPExposurePage;
import com.vellalix.hotfix.RestartIntentService;
import com.vellalix.main.presenter.FloatWindowManager;
import com.alvovo.vellalix.R;
import com.alvovo.tools.controls.MyProgersssDialog_car;
import com.alvovo.tools.net.NetworkValidator;
import com.alvovo.tools.utils.ExitApplication;
import com.alvovo.tools.utils.StringUtil;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.teldalia.analytics.PageBaseArg;
import com.teldalia.analytics.YJPAgent;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * BaseActivity
 */

public abstract class BaseActivity extends AppCompatActivity implements OnClickListener {
    /**
     * Holds the runtime subclass's simple name, so each screen logs under its own class name.
     */
    protected String TAG = getClass().getSimpleName();
    protected TextView tv_right;
    public BaseViewModel baseViewModel;
    public BaseActivity mContext;
    private NotificationManager notificationManager;
    /**
     * Cached after the first reflective lookup, so later calls invoke noteStateNotSaved directly
     * without searching again.
     */
    private Object fragmentMgr;
    private Method noteStateNotSavedMethod;
    /**
     * Last type passed to setNoDataViewShow. onClick reads it: 1 means a network problem, 2 goes
     * to the home page, and 3 or 4 reload.
     */
    private int callBackType;
    public MyProgersssDialog_car progersssDialog;
    /**
     * Bundle key for the process id saved in onSaveInstanceState and compared in
     * handleProcessRecycled.
     */
    private static final String PID_KEY = "pId";
    public static final String IntentParam_ToHome = "IntentParam_ToHome";

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Runs after super has saved state. This clears the fragment manager's saved-state mark,
        // so fragment work or a back press afterwards is not rejected.
        invokeFragmentManagerNoteStateNotSaved();
        // Lets a later restore tell whether the process was killed and recreated in the meantime.
        outState.putInt(PID_KEY, android.os.Process.myPid());
        // Resets the restart flag, so a later process death can again trigger one restart in
        // handleProcessRecycled.
        RestartIntentService.setAlreadyRestart(getApplicationContext(), false);
    }

    protected abstract void onSubCreate(Bundle savedInstanceState);

    /**
     * 是否在创建页面时设置收货地址改变后不刷新
     */
    public boolean needSetNotRefreshAfterAddressChange() {
        return true;
    }


    /**
     * Result of handleProcessRecycled for this creation. When it is true, onCreate finishes the
     * activity before any setup.
     */
    boolean needRestart = false;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        mContext = this;
        // Passing null keeps the framework from restoring views and fragments from the saved
        // state. The real bundle is still used for the process check and is handed to onSubCreate.
        super.onCreate(null);
        needRestart = handleProcessRecycled(savedInstanceState);
        if (needRestart) {
            Log.i("BaseActivity", "needRestart is true ");
            // Returns before onSubCreate, so subclasses never run their setup on the restart path.
            this.finish();
            return;
        }

        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Called before onSubCreate, because window features must be requested before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setBackgroundDrawable(null);
        ExitApplication.getInstance().addActivity(this);

        if (needSetNotRefreshAfterAddressChange()){
            AddressPresenter.setNotRefreshAfterAddressChange(this);
        }

        onSubCreate(savedInstanceState);
    }

    /**
     * Must run before the title, back button or no-data methods, since each of them checks
     * baseViewModel for null. An existing progress dialog is reused, not replaced.
     */
    public void init(String title) {
        baseViewModel = new BaseViewModel(this);
        if (progersssDialog == null) {
            progersssDialog = new MyProgersssDialog_car(this);
        }
        //设置监听
        baseViewModel.setListener(this);
        baseViewModel.setTitle(title);
        setNoDataViewVisible(false);
    }

    public void initRightText(String text, OnClickListener listener) {
        initRightText(true, text, listener);
    }

    /**
     * Does nothing when the current layout has no tv_right view.
     */
    public void initRightText(boolean isShow, String text, OnClickListener listener) {
        tv_right = (TextView) findViewById(R.id.tv_right);
        if (tv_right != null) {
            tv_right.setVisibility(isShow ? View.VISIBLE : View.GONE);
            tv_right.setText(text);
            tv_right.setOnClickListener(listener);
        }
    }

    /**
     * Called from the no-data button for type 1 when the network is available, and for types 3 and
     * 4.
     */
    public abstract void reload();

    public void reload(int type) {

    }

    /**
     * 数据为空界面按钮事件
     */
    protected void onNoDataBtnClick() {
        Util_V2.toHomePage(mContext);
    }

    /**
     * 触发回退
     */
    protected void onActivityBackWards() {
        onBackPressed();
    }

    /**
     * Hides the keyboard first. When the activity is already finishing, back is ignored. Any
     * exception thrown by super is caught, so a back press after state was saved does not crash
     * the app.
     */
    @Override
    public void onBackPressed() {
        hideInputWindow();
        if (!isFinishing()) {
            invokeFragmentManagerNoteStateNotSaved();
            try {
                super.onBackPressed();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 通过反射调用 FragmentManager 的 noteStateNotSaved()
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        // Reflection is only attempted on API 11 and above.
        if (Build.VERSION.SDK_INT < 11) {
            return;
        }
        try {
            if (noteStateNotSavedMethod != null && fragmentMgr != null) {
                noteStateNotSavedMethod.invoke(fragmentMgr);
                return;
            }
            // Walks up the superclasses until the simple name is Activity or FragmentActivity; for
            // an AppCompatActivity subclass the walk stops at FragmentActivity, which declares
            // mFragments. If neither name is found, the walk reaches null and the resulting
            // exception is caught below.
            Class cls = getClass();
            do {
                cls = cls.getSuperclass();
            } while (!(activityClassName[0].equals(cls.getSimpleName()) || activityClassName[1].equals(cls.getSimpleName())));
            Field fragmentMgrField = prepareField(cls, "mFragments");
            if (fragmentMgrField != null) {
                fragmentMgr = fragmentMgrField.get(this);
                noteStateNotSavedMethod = getDeclaredMethod(fragmentMgr, "noteStateNotSaved", new Class[]{});
                if (noteStateNotSavedMethod != null) {
                    noteStateNotSavedMethod.invoke(fragmentMgr);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Stop points for the superclass walk, compared by simple name.
     */
    private String[] activityClassName = new String[]{
            "Activity",
            "FragmentActivity"
    };

    /**
     * Looks only in c itself, not its superclasses. It throws NoSuchFieldException when c is null
     * or does not declare the field, and otherwise returns the field made accessible.
     */
    private Field prepareField(Class<?> c, String fieldName) throws NoSuchFieldException {
        if (c == null) {
            throw new NoSuchFieldException();
        }
        Field f;
        try {
            f = c.getDeclaredField(fieldName);
            f.setAccessible(true);
        } finally {
            c.getSuperclass();
        }
        return f;
    }

    /**
     * 循环向上转型, 获取对象的 DeclaredMethod
     *
     * @param object         : 子类对象
     * @param methodName     : 父类中的方法名
     * @param parameterTypes : 父类中的方法参数类型
     * @return 父类中的方法对象
     */
    private Method getDeclaredMethod(Object object, String methodName, Class<?>... parameterTypes) {
        // Walks from the object's class up to, but not including, Object. It returns the first
        // declared match, so a subclass method hides a superclass one, and returns null when none
        // matches.
        Method method = null;

        for (Class<?> clazz = object.getClass(); clazz != Object.class; clazz = clazz.getSuperclass()) {
            try {
                method = clazz.getDeclaredMethod(methodName, parameterTypes);
                return method;
            } catch (Exception e) {
                //忽略异常，继续在父类中查找
            }
        }

        return null;
    }

    /**
     *  隐藏软键盘
     */
    protected void hideInputWindow() {
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        // Each link is checked because the window or decor view may not exist yet or any more.
        if (imm != null && getWindow() != null && getWindow().getDecorView() != null) {
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * A layout_back click goes through onActivityBackWards, so subclasses can override back
     * handling. The click is tracked for every view, whatever branch ran.
     */
    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_back:
                onActivityBackWards();
                break;
            case R.id.btn_nodata:
                // For type 1, with no network, the system settings open and the floating window is
                // removed; with a network, reload runs. Types other than 1 to 4 do nothing.
                if (callBackType == 1) {
                    boolean netState = NetworkValidator.isNetworkAvailable(this);
                    if (!netState) {
                        //本地网络连接不可用
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                        FloatWindowManager.getInstance().remove();
                    } else {
                        reload();
                    }
                } else {
                    switch (callBackType) {
                        case 2:
                            onNoDataBtnClick();
                            break;
                        case 3:
                        case 4:
                            reload();
                            break;
                    }
                }
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning to a screen counts as a new page start. Subclasses
        // that report the page start themselves return false from isInvokeBasePageStart.
        if (isInvokeBasePageStart()) {
            YJPAgent.onPageStart(getPageStartArg());
        }
        // Clears all of the app's notifications whenever any screen comes to the front.
        if (notificationManager != null){
            notificationManager.cancelAll();
        }
        // Exposure tracking starts even when isInvokeBasePageStart returns false.
        YJPExposurePage.getInstance().onPageStart(getPageStartArg(), getClass());
        YJPExposurePage.getInstance().setCurrentActivity(this);
        // Resets the launcher badge to 0 on each resume.
        BadgeUtil.setBadgeCount(this,0, R.drawable.ic_jiupitz);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isInvokeBasePageEnd()) {
            YJPAgent.onPageEnd(getPageEndArg());
        }
        YJPExposurePage.getInstance().onPageEnd(getClass(), mContext);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Records this page as the last page, using the same argument that onPause reports.
        YJPExposurePage.getInstance().setLastPage(getPageEndArg());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ExitApplication.getInstance().removeActivity(this);
        // Dismisses the dialog and drops it, and clears baseViewModel, so later no-data or dialog
        // calls become no-ops.
        if (progersssDialog != null) {
            progersssDialog.dismiss();
            progersssDialog = null;
        }
        baseViewModel = null;
    }

    /**
     * Uses hide rather than dismiss, so the same dialog can be shown again; both branches are
     * skipped once the activity is finishing.
     */
    public void setProgersssDialogVisible(boolean isShow) {
        if (!isFinishing() && progersssDialog != null) {
            if (isShow && !isFinishing()) {
                progersssDialog.show();
            } else {
                progersssDialog.hide();
            }
        }
    }


    public void setNoDataViewVisible(boolean isShow) {
        if (!isFinishing() && baseViewModel != null) {
            baseViewModel.setViewNoDataVisibility(isShow);
        }
    }

    /**
     * 显示提示信息
     *
     * @param text
     * @param imageId
     */
    public void setNoDataViewShow(int callBackType, String text, int imageId) {
        setNoDataViewShow(callBackType, text, imageId, null, null);
    }

    /**
     * 显示提示信息
     *
     * @param textId
     * @param imageId
     */
    public void setNoDataViewShow(int callBackType, int textId, int imageId) {
        // If the resource lookup fails, text stays null and the no-data view is shown with no
        // message.
        Log.e("pptest", "setNoDataViewShow");
        String text = null;
        try {
            text = getString(textId);
        } catch (Exception e) {
        }
        setNoDataViewShow(callBackType, text, imageId);
    }

    /**
     * 显示提示信息
     *
     * @param text
     * @param imageId
     * @param btnText
     * @param listener
     */
    public void setNoDataViewShow(int callBackType, String text, int imageId, String btnText, OnClickListener listener) {
        setNoDataViewShow(callBackType, text, null, imageId, btnText, listener);
    }

    /**
     * 状态异常的时候调用
     *
     * @param callBackType 异常状态类型
     * @param text         提示文本
     * @param remarkText   提示备注信息
     * @param imageId      提示图片
     * @param btnText      按钮文本
     * @param listener     按钮触发事件，默认由当前页面处理
     */
    public void setNoDataViewShow(int callBackType, String text, String remarkText, int imageId, String btnText, OnClickListener listener) {
        // Does nothing once finishing or before init. It records callBackType for onClick, and a
        // null listener falls back to this activity so onClick handles the button.
        if (!isFinishing() && baseViewModel != null) {
            this.callBackType = callBackType;
            setNoDataViewVisible(true);
            baseViewModel.setNoDataText(callBackType, text);
            baseViewModel.setNoDataRemarkText(callBackType, remarkText);
            baseViewModel.setNoDataImage(callBackType, imageId);
            baseViewModel.setNoDataBtnText(callBackType, btnText);
            if (listener == null) {
                listener = this; //默认由当前页面处理
            }
            baseViewModel.setNoDataBtnClickListener(callBackType, listener);
        }
    }

    /**
     * 设置数据异常页面的按钮不可见
     */
    public void setNoDataBtnGone() {
        if (baseViewModel != null && baseViewModel.btn_nodata != null) {
            baseViewModel.btn_nodata.setVisibility(View.GONE);
        }
    }

    /**
     * 设置返回按钮是否可见
     */
    public void setBackBtnVisible(boolean isVisible) {
        if (baseViewModel != null && baseViewModel.layout_back != null) {
            baseViewModel.setBackViewVisibility(isVisible);
        }
    }

    public void setProgersssDialogMessage(String msg) {
        if (!isFinishing() && progersssDialog != null) {
            progersssDialog.setMessage(msg);
        }
    }

    public void setHeadTitle(String title) {
        if (baseViewModel != null) {
            baseViewModel.setTitle(title);
        }
    }

    public BaseActivity() {
        super();
    }

    /**
     * Each call resets the configuration to defaults, which sets fontScale to 1, so text size
     * ignores the system font setting.
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();      // 重置为默认配置
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }

    @NonNull
    private PageBaseArg getPageStartArg() {
        // Built fresh on each resume from the current page id or name and business data.
        return new PageBaseArg<>(getPageIdOrName(), getPageName(), getPageStartBusiness());
    }

    @Nullable
    public <T> Object getPageStartBusiness() {
        return null;
    }

    @NonNull
    protected PageBaseArg getPageEndArg() {
        return new PageBaseArg<>(getPageIdOrName(), getPageName(), getPageEndBusiness());
    }


    @Nullable
    public <T> Object getPageEndBusiness() {
        return null;
    }

    /**
     * 获取页面标识
     *
     * @return 标识
     */
    public String getPageIdOrName() {
        // A page id wins; otherwise the name is used. For example, with getPageId "" and title
        // "订单", the result is "订单".
        String pageId = getPageId();
        return StringUtil.isEmpty(pageId) ? getPageName() : pageId;
    }

    /**
     * 获取页面名称
     *
     * @return 名称
     */
    private String getPageName() {
        // Falls back in order: setPageName, then the view model's title, then the fully qualified
        // class name, so the result is never empty.
        String pageName = setPageName();
        if (StringUtil.isEmpty(pageName)) {
            pageName = "";
            if (baseViewModel != null) {
                pageName = baseViewModel.getTitle();
            }

            if (StringUtil.isEmpty(pageName)) {
                pageName = getClass().getName();
            }
        }

        return pageName;
    }

    /**
     * 页面ID 设置用户路径分析  ID 与 pageName 不可同时为空
     *
     * @return ID
     */
    protected String getPageId() {
        return "";
    }

    /**
     * 页面名称 设置用户路径分析  ID 与 pageName 不可同时为空
     *
     * @return PageName
     */
    protected String setPageName() {
        return "";
    }

    /**
     * 是否由父类在 onPause 中调用 YJPAgent.onPageEnd
     */
    public boolean isInvokeBasePageEnd() {
        return true;
    }

    /**
     * 是否由父类在 onResume 中调用 YJPAgent.onPageStart
     */
    public boolean isInvokeBasePageStart() {
        return true;
    }

    /**
     * 是否需要在收货地址改变后刷新页面
     */
    public boolean needRefreshAfterAddressChanged() {
        return false;
    }

    /**
     * 重新初始化，丢弃当前栈
     * @param context
     */
    public static void reInitApp(final Context context) {
        // Resolves the welcome-screen intent through the router and starts it with NEW_TASK and
        // CLEAR_TASK, which drops the whole current back stack. A null intent starts nothing.
        ZenderixRouter.getClient(context).build(RouterRules.CI_WELCOME_START_GET_WELCOMACTIVITYV2_INTENT).navigate(new RouterCallback<Intent>() {
            @Override
            public void callback(Result<Intent> intentResult) {
                Intent startIntent = intentResult.getData();
                if (startIntent != null) {
                    startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    context.startActivity(startIntent);
                }
            }
        });
    }

    /**
     * 进程被回收后重建页面时，必要时重启应用
     */
    public boolean handleProcessRecycled(Bundle savedInstanceState) {
        // Only a restored bundle is checked; a fresh start returns false. A saved process id that
        // differs from the current one means the process was recreated, and a bundle without the
        // key gives 0, which also counts as different.
        boolean needRestart = false;
        if (savedInstanceState != null) {

            int pId = savedInstanceState.getInt(PID_KEY);

            int currentPId = android.os.Process.myPid();
            boolean flag = RestartIntentService.isAlreadyRestart(getApplicationContext());
            Log.i("BaseActivity", "pId : "+pId+" , currentPId : "+currentPId+" , isAlreadyRestart : "+flag);
            if (pId != currentPId) {

                // A restart was already triggered since the last state save, so this activity only
                // finishes instead of restarting again.
                if(flag){
                    needRestart = true;
                }else{
                    // The restart runs only if the log entry is accepted. If it is not, false is
                    // returned and the activity is created normally in the new process.
                    if (LogControlUtil.addLogBeanForWelcom(BaseActivity.this, new LogBean(true, "RestartIntentService.restartAPP"))) {
                        RestartIntentService.setAlreadyRestart(getApplicationContext(), true);
                        RestartIntentService.restartAPP(BaseActivity.this, 100);
                        needRestart = true;
                    }
                }

            }else{
                Log.i("BaseActivity", "return false 3 ");
            }
        }

        return needRestart;
    }
}
