/*
 * Abstract activity that hosts a MarsView web page. onCreate inflates the layout, wires the close
 * and back buttons, and registers with EventManger. It also starts one gyroscope reading,
 * registers a battery receiver and builds the URL intercept chain. Last, it loads the "url" extra
 * after the subclass's handleUrl has added the MarsConfig credentials. Page callbacks update the
 * title bar and then call the abstract hooks. A sticky LoginEvent reloads the saved URL with new
 * credentials. Activity results and granted permission codes go to the contacts intercepts, the
 * file chooser or the location request, and onDestroy releases the view, the receiver and the
 * registration.
 */
package com.quabevik.libmarsview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quabevik.libmarsview.callback.IFinishCallback;
import com.quabevik.libmarsview.event.LoginEvent;
import com.quabevik.libmarsview.intercept.AlipayAuthIntercept;
import com.quabevik.libmarsview.intercept.BaseParamsIntercept;
import com.quabevik.libmarsview.intercept.ContactsIntercept;
import com.quabevik.libmarsview.intercept.EmergentContactIntercept;
import com.quabevik.libmarsview.intercept.HostUrlIntercept;
import com.quabevik.libmarsview.intercept.JumpIntercept;
import com.quabevik.libmarsview.intercept.LocationIntercept;
import com.quabevik.libmarsview.intercept.LoginIntercept;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.protocol.JsCallBack;
import com.quabevik.libmarsview.protocol.UrlLoadCallBack;
import com.quabevik.libmarsview.receiver.BatteryReceiver;
import com.quabevik.libmarsview.utils.FileChooseUtils;
import com.quabevik.libmarsview.utils.LocationUtil;
import com.quabevik.libmarsview.utils.PermissionCheck;
import com.quabevik.libmarsview.utils.PermissionsResult;
import com.quabevik.libmarsview.utils.event.EventManger;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 马斯View
 */
public abstract class BaseMarsActivity extends Activity implements SensorEventListener, View.OnClickListener, PermissionsResult {

    /**
     * Found in onCreate before any other step uses it, and destroyed in onDestroy.
     */
    private MarsView marsView;
    //url拦截器
    private ArrayList<IUrlIntercept> urlIntercepts;

    /**
     * The raw start URL from the intent, kept so onResetUserId can rebuild the address from it
     * with new credentials rather than from the page now shown.
     */
    private String url;

    /**
     * Registered for the sticky ACTION_BATTERY_CHANGED broadcast in onCreate and unregistered in
     * onDestroy when non-null.
     */
    private BatteryReceiver batteryReceiver;

    /**
     * The same object is given to MarsView as its file chooser and receives every activity result
     * and permission codes 48054 to 48057.
     */
    private FileChooseUtils fileChooseUtils;

    /**
     * Both contacts intercepts are kept as fields, not only added to the chain, because
     * onActivityResult and the permission callback must reach them later.
     */
    private ContactsIntercept contactsIntercept;
    private EmergentContactIntercept emergentContactIntercept;

    /**
     * 陀螺仪
     */
    private SensorManager sensorManager;
    /**
     * The default gyroscope, kept so the BaseParamsIntercept callback can register the listener
     * again after onSensorChanged has removed it.
     */
    private Sensor sensor;

    /**
     * 启动函数 供其他应用进入
     *
     * @param mContext 上下文，必须传入，否则无法打开
     * @param url      地址
     * @param clz      打开页面的类，可通过继承设置
     * @param <T>      类型
     */
    public static <T extends BaseMarsActivity> void openView(Context mContext, String url, Class<T> clz) {

        // Builds an explicit intent for the subclass given, so any BaseMarsActivity subclass can
        // be opened the same way.
        Intent i = new Intent(mContext, clz);
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application context,
        // start the page.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // onCreate reads the address back under the same "url" key.
        i.putExtra("url", url);
        mContext.startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Paired with the unregister in onDestroy.
        EventManger.getInstance().register(this);

        setContentView(R.layout.activity_mars);

        // Must come before every marsView call below.
        marsView = findViewById(R.id.mars_content);

        findViewById(R.id.tv_title_bar_close).setOnClickListener(this);
        findViewById(R.id.tv_title_bar_back).setOnClickListener(this);

        // The list is created before initIntercepts, which fills it.
        urlIntercepts = new ArrayList<>();

        // Only switches debug on; when isDebug is false the view keeps its default.
        if (MarsConfig.getInstance().isDebug())
            marsView.setDebugModel(true);

        // 获取陀螺仪信息
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // onSensorChanged stores the first reading and unregisters, so this yields one sample, not
        // a stream.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);

        batteryReceiver = new BatteryReceiver();
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // 启动文件选择
        fileChooseUtils = new FileChooseUtils(this);
        // Set before the first load so a page that asks for a file at once already has a chooser.
        marsView.setFileChooser(fileChooseUtils);

        // 启动Url 拦截
        initIntercepts();

        // 设置回调
        marsView.setUrlCallback(new UrlLoadCallBack() {
            // The title bar shows the URL while loading; onPageFinished replaces it with the page
            // title when there is one.
            @Override
            public void onUrlChanged(String url) {
                ((TextView) findViewById(R.id.tv_title_bar_title)).setText(url);
                onReceivedTitle(url);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                onPageLoading(view, progress);
            }

            @Override
            public void onPageFinished(WebView view) {
                String title = view.getTitle();
                // An empty or null title leaves the URL text in place.
                if (!TextUtils.isEmpty(title)) {
                    ((TextView) findViewById(R.id.tv_title_bar_title)).setText(title);
                }

                onPageFinish(view);
            }
        });

        //启动URL 的时候需要改变结点
        url = getIntent().getStringExtra("url");

        // Credentials come from MarsConfig, which holds empty strings until login; MarsActivity's
        // handleUrl returns the URL unchanged.
        String targetUrl = handleUrl(url, MarsConfig.getInstance().getUserId(),
                MarsConfig.getInstance().getUserName(),
                MarsConfig.getInstance().getSign(),
                MarsConfig.getInstance().getToken());
        marsView.loadUrl(targetUrl);
    }

    /**
     * 添加拦截器
     */
    private void initIntercepts() {

        //通讯录
        contactsIntercept = new ContactsIntercept();
        urlIntercepts.add(contactsIntercept);

        //紧急联系人
        emergentContactIntercept = new EmergentContactIntercept(this);
        urlIntercepts.add(emergentContactIntercept);

        //登陆
        LoginIntercept loginIntercept = new LoginIntercept();
        urlIntercepts.add(loginIntercept);

        //跳转
        JumpIntercept jumpIntercept = new JumpIntercept();
        urlIntercepts.add(jumpIntercept);

        //hostUrl
        HostUrlIntercept hostUrlIntercept = new HostUrlIntercept();
        urlIntercepts.add(hostUrlIntercept);

        //拦截 位置信息
        LocationIntercept locationIntercept = new LocationIntercept();
        urlIntercepts.add(locationIntercept);

        // The callback registers the gyroscope again and asks for a location, so the shared
        // MarsConfig values are refreshed each time this intercept fires.
        BaseParamsIntercept baseParamsIntercept = new BaseParamsIntercept()
                .setOnInterceptParams(new BaseParamsIntercept.OnInterceptParams() {
                    @Override
                    public void onIntercept() {
                        // 请求传感器信息
                        sensorManager.registerListener(BaseMarsActivity.this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                        requestLocation();
                    }
                });
        urlIntercepts.add(baseParamsIntercept);


        //拦截 支付宝 授权信息
        AlipayAuthIntercept alipayAuthIntercept = new AlipayAuthIntercept();
        urlIntercepts.add(alipayAuthIntercept);

        //拓展拦截器
        List<IUrlIntercept> intercepts = addExtraIntercept();
        // A null from addExtraIntercept means there are no extras.
        if (null != intercepts) {
            urlIntercepts.addAll(intercepts);
        }
        //添加到View中
        if (urlIntercepts != null && urlIntercepts.size() > 0) {
            Iterator<IUrlIntercept> it = urlIntercepts.iterator();
            while (it.hasNext()) {
                IUrlIntercept callBack = it.next();
                marsView.addUrlIntercept(callBack);
            }
        }
    }

    /**
     * 定位请求
     */
    private void requestLocation() {
        // Updates the location only when both permissions are already granted; otherwise the
        // request made inside checkLocationPermission comes back as code 48052 or 48053, and this
        // method runs again.
        if (checkLocationPermission(this)) {
            LocationUtil.updateLocation(this);
        }
    }

    /**
     * 定位权限请求
     *
     * @param context 上下文
     * @return 是否已授权
     */
    private boolean checkLocationPermission(Context context) {
        // Example: coarse is granted and fine is not, so granted is false and fine is requested
        // under 48053. When the user grants it, requestLocation runs again, both checks pass, and
        // LocationUtil.updateLocation is called.
        boolean coarse = PermissionCheck.getInstance().checkPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean fine = PermissionCheck.getInstance().checkPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        boolean granted = coarse && fine;
        // When coarse is missing, only coarse is requested (48052); otherwise fine is requested
        // (48053).
        if (!coarse) {
            PermissionCheck.getInstance().requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_COARSE_LOCATION}, 48052);
        } else {
            PermissionCheck.getInstance().requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION}, 48053);
        }
        return granted;
    }

    /**
     * Delivered on the main thread. Because it is sticky, a LoginEvent posted before this activity
     * registered still arrives.
     */
    @Subscribe(
            threadMode = ThreadMode.MAIN,
            sticky = true
    )
    public void onResetUserId(LoginEvent event) {
        // A null or empty user id skips the reload, but the sticky event is still removed below.
        if (event.getUserId() != null && event.getUserId().length() > 0) {
            String targetUrl = handleUrl(url, event.getUserId(), event.getUserName(), event.getSign(), event.getToken());
            marsView.loadUrl(targetUrl);
            // Flags the web client to clear its history, so back does not lead to pages loaded
            // under the old credentials.
            marsView.getMarsCore().getWebClient().setNeedClearHistory(true);
        }
        // Removing the sticky event stops it from being delivered again to pages opened later.
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
    }

    /**
     * 清空历史
     */
    public void cleanHistory() {
        // Only sets the same web client flag that onResetUserId sets after a reload.
        marsView.getMarsCore().getWebClient().setNeedClearHistory(true);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a gyroscope event, values 0 to 2 are the rotation rates around the device's x, y and
        // z axes in rad/s.
        float gyroscopeX = event.values[0];
        float gyroscopeY = event.values[1];
        float gyroscopeZ = event.values[2];
        MarsConfig.getInstance().setGyroscopeX(gyroscopeX);
        MarsConfig.getInstance().setGyroscopeY(gyroscopeY);
        MarsConfig.getInstance().setGyroscopeZ(gyroscopeZ);
        // Unregistering after the first reading keeps only one sample per registration.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to both handlers without being filtered here.
        super.onActivityResult(requestCode, resultCode, data);
        // 文件选择返回
        fileChooseUtils.onActivityResult(requestCode, resultCode, data);
        // 联系人选择返回
        emergentContactIntercept.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Request codes are grouped by the component that asked for them; any code outside 48048 to
     * 48057 falls to default and is ignored.
     */
    @Override
    public void onUIRequestPermissionsGrantedResult(int requestCode) {
        // 权限回调
        switch (requestCode) {
            case 48048:// 用户同意读取联系人权限
            case 48049:
                emergentContactIntercept.onPermissionsResult(requestCode);
                break;
            case 48050:// 用户同意读取通讯录权限
            case 48051:
                contactsIntercept.onPermissionsResult(requestCode);
                break;
            case 48052:// 用户同意定位权限
            case 48053:
                requestLocation();
                break;
            case 48054: // 用户同意文件选择相关权限
            case 48055:
            case 48056:
            case 48057:
                fileChooseUtils.onPermissionsResult(requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isBack = false;
        // Back steps through web history first. Example: with two pages in history, the first
        // press returns to page one and returns true; the next press, with no history left, goes
        // to the default handling.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            if (marsView.getMarsCore().canGoBack()) {
                marsView.getMarsCore().goBack();
                isBack = true;
            }
        }
        return isBack || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The web view is stopped on every onStop and resumed in onResume, not only when the
        // activity closes.
        marsView.stopWebView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        marsView.resumeWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The host callback is told of the close only when it also implements IFinishCallback.
        if (MarsConfig.getInstance().getCallBack() != null)
            if (MarsConfig.getInstance().getCallBack() instanceof IFinishCallback)
                ((IFinishCallback) MarsConfig.getInstance().getCallBack()).onMasClose();

        EventManger.getInstance().unregister(this);
        // destroyView tears down the web view and clears MarsView's reference to it.
        marsView.destroyView();
        if (null != batteryReceiver)
            unregisterReceiver(batteryReceiver);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // The close button always finishes. The back button goes back in web history, or finishes
        // when there is none.
        if (view.getId() == R.id.tv_title_bar_close)
            finish();
        else if (marsView.getMarsCore().canGoBack()) {
            marsView.getMarsCore().goBack();
        } else
            finish();
        // The click is reported to the analytics helper after it has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }


    /**
     * Builds the URL loaded at start and after each login from the raw URL and the credentials.
     */
    public abstract String handleUrl(String url, String userId, String userName, String sign, String token);

    /**
     * Called with the current URL from onUrlChanged, not with the page title.
     */
    public abstract void onReceivedTitle(String url);

    public abstract void onPageLoading(WebView view, int progress);

    public abstract void onPageFinish(WebView view);

    /**
     * May return null when there are no extra intercepts.
     */
    public abstract List<IUrlIntercept> addExtraIntercept();

    /**
     * 回调JS执行啊
     *
     * @param functionName 方法名称
     */
    public void callFunction(String functionName) {
        // With no params the JS function is called with no arguments and no callback.
        marsView.callJs(functionName, null, null);
    }

    /**
     * 回调JS执行啊
     *
     * @param functionName 方法名称
     * @param params       参数 json 串
     */
    public void callFunction(String functionName, String params) {
        // params is passed as a single JS string argument, not spread as separate arguments.
        marsView.callJs(functionName, params, null);
    }

    /**
     * 回调JS执行啊
     *
     * @param functionName 方法名称
     * @param params       参数 json 串
     * @param back         回调
     */
    public void callFunction(String functionName, String params, JsCallBack back) {
        marsView.callJs(functionName, params, back);
    }
}
