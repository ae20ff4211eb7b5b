/*
 * Hosts a MarsView web page inside a lazily loaded fragment. The URL stored by getInstance is
 * passed through the subclass's handleUrl together with the signed-in user's id, name, sign and
 * token, and the result is loaded. When the view is created, the fragment registers for events,
 * samples the gyroscope once into MarsConfig, listens for battery broadcasts and installs a fixed
 * chain of URL intercepts plus any the subclass adds. Page callbacks, permission grants and
 * activity results are routed back to the view and to the intercepts that use them. A sticky login
 * event reloads the page with the new credentials.
 */
package com.quabevik.libmarsview.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.MarsView;
import com.quabevik.libmarsview.R;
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
import com.quabevik.libmarsview.utils.event.EventManger;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseWebViewFragment extends LazyLoadFragment implements
        SensorEventListener {

    /**
     * Stores the URL in the arguments under the key that loadUrl reads back. Returns the same
     * instance, so a subclass can be created and configured in one expression.
     */
    public static <T extends BaseWebViewFragment> T getInstance(String openUrl,
                                                                T fragment) {
        Bundle bundle = new Bundle();
        bundle.putString("ARGUMENT_OPEN_URL", openUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called from the URL-changed callback, so its argument is the new URL, not a page title.
     */
    public abstract void onReceivedTitle(String title);

    public abstract void onPageLoading(WebView view, int newProgress);

    public abstract void onPageFinish(WebView view);

    /**
     * The intercepts returned here are appended after the built-in ones. Returning null adds
     * nothing.
     */
    public abstract List<IUrlIntercept> addExtraIntercept();

    /**
     * Builds the URL that is actually loaded. It is called with MarsConfig values on every load
     * and with the event's values after a login event.
     */
    public abstract String handleUrl(String url, String userId,
                                     String userName, String sign, String token);

    private SensorManager sensorManager;
    private Sensor sensor;
    private FileChooseUtils fileChooser;
    private BatteryReceiver batteryReceiver;
    private MarsView marsView;
    private String openUrl;
    /**
     * These two are kept as fields, unlike the other intercepts, because permission and activity
     * results are routed back to them later.
     */
    private ContactsIntercept contactsIntercept;
    private EmergentContactIntercept emergentContactIntercept;

    @Override
    public int getLayoutInflate() {
        return R.layout.fragment_h5;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Clears any registration left from an earlier view before initMarsView registers this
        // fragment again.
        EventManger.getInstance().unregister(this);
        marsView = view.findViewById(R.id.mars_content);
        initMarsView();
        // The first load happens here, inside onCreateView. LazyLoadFragment then calls lazyLoad,
        // which loads the URL again the first time the fragment is visible after this view was
        // created.
        loadUrl();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        loadUrl();
    }

    private void loadUrl() {
        // The URL is read from the arguments each time, so the same stored URL is rebuilt with the
        // current MarsConfig credentials on every load.
        openUrl = getArguments().getString("ARGUMENT_OPEN_URL");
        String fUrl = handleUrl(openUrl, MarsConfig.getInstance().getUserId(), MarsConfig.getInstance().getUserName(), MarsConfig.getInstance().getSign(), MarsConfig.getInstance().getToken());
        if (marsView != null) {
            marsView.loadUrl(fUrl);
        } else {
            // Reached when marsView is still unset. findViewById2 needs the fragment's root view,
            // so this path works only after onCreateView has returned it.
            marsView = findViewById2(R.id.mars_content);
            initMarsView();
            marsView.loadUrl(fUrl);
        }
    }


    /**
     * Filled by initIntercepts. It stays null when initMarsView returns early without an activity.
     */
    private ArrayList<IUrlIntercept> urlIntercepts;

    private void initMarsView() {
        // Without an attached activity no system services can be obtained, so the whole setup is
        // skipped, including event registration and intercepts.
        if (getActivity() == null) {
            return;
        }
        EventManger.getInstance().register(this);
        urlIntercepts = new ArrayList<>();
        if (MarsConfig.getInstance().isDebug()) {
            marsView.setDebugModel(true);
        }
        // The gyroscope is registered at the fastest rate, but onSensorChanged unregisters after
        // the first reading, so this takes a single sample.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        sensorManager.registerListener(this, sensor,
                SensorManager.SENSOR_DELAY_FASTEST);
        batteryReceiver = new BatteryReceiver();
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current battery
        // state right after registering. It is unregistered in onDestroyView.
        getActivity().registerReceiver(
                batteryReceiver,
                new IntentFilter(
                        Intent.ACTION_BATTERY_CHANGED));
        // The chooser is kept in a field because activity results and permission results are later
        // forwarded to this same instance.
        fileChooser = new FileChooseUtils(getActivity());
        marsView.setFileChooser(fileChooser);
        initIntercepts();
        // Each page callback is forwarded to the matching abstract method. The changed URL goes to
        // onReceivedTitle.
        marsView.setUrlCallback(new UrlLoadCallBack() {
            @Override
            public void onUrlChanged(String url) {
                BaseWebViewFragment.this.onReceivedTitle(url);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                BaseWebViewFragment.this.onPageLoading(view, newProgress);
            }

            @Override
            public void onPageFinished(WebView view) {
                BaseWebViewFragment.this.onPageFinish(view);
            }
        });
    }

    /**
     * The built-in intercepts are added in the order written, then the subclass's extras, and all
     * are handed to MarsView in that same order.
     */
    private void initIntercepts() {
        contactsIntercept = new ContactsIntercept();
        urlIntercepts.add(contactsIntercept);
        emergentContactIntercept = new EmergentContactIntercept(getActivity());
        urlIntercepts.add(emergentContactIntercept);
        LoginIntercept loginIntercept = new LoginIntercept();
        urlIntercepts.add(loginIntercept);
        JumpIntercept jumpIntercept = new JumpIntercept();
        urlIntercepts.add(jumpIntercept);
        HostUrlIntercept hostUrlIntercept = new HostUrlIntercept();
        urlIntercepts.add(hostUrlIntercept);
        LocationIntercept locationIntercept = new LocationIntercept();
        urlIntercepts.add(locationIntercept);
        BaseParamsIntercept baseParamsIntercept = new BaseParamsIntercept()
                .setOnInterceptParams(new BaseParamsIntercept.OnInterceptParams() {
                    @Override
                    public void onIntercept() {
                        sensorManager.registerListener(BaseWebViewFragment.this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                        requestLocation();
                    }
                });
        urlIntercepts.add(baseParamsIntercept);
        AlipayAuthIntercept alipayAuthIntercept = new AlipayAuthIntercept();
        urlIntercepts.add(alipayAuthIntercept);
        List<IUrlIntercept> extraIntercepts = addExtraIntercept();
        if(extraIntercepts != null) {
            urlIntercepts.addAll(extraIntercepts);
        }
        if (urlIntercepts != null && urlIntercepts.size() > 0) {
            for (IUrlIntercept intercept :
                    urlIntercepts) {
                marsView.addUrlIntercept(intercept);
            }
        }
    }

    private void requestLocation() {

        // Location is updated only when both permissions were already granted. Otherwise
        // checkLocationPermission has just requested one, and the grant comes back through
        // onUIRequestPermissionsGrantedResult, which calls this method again.
        if (checkLocationPermission(getContext())) {
            LocationUtil.updateLocation(getContext());
        }
    }

    /**
     * Requests coarse location if it is missing, otherwise requests fine location. Returns true
     * only when both were granted before the call. Example: with coarse granted and fine missing,
     * it requests fine under code 48053 and returns false; after the grant, the next call sees
     * both and returns true.
     */
    private boolean checkLocationPermission(Context context) {
        boolean hasAccessCoarseLocationPermission = PermissionCheck.getInstance().checkPermission(context,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        boolean hasAccessFineLocationPermission = PermissionCheck.getInstance().checkPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION);
        if (!hasAccessCoarseLocationPermission) {
            PermissionCheck.getInstance().requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_COARSE_LOCATION},
                    48052);
        } else {
            PermissionCheck.getInstance().requestPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    48053);
        }
        if (hasAccessCoarseLocationPermission
                && hasAccessFineLocationPermission) {
            return true;
        }
        return false;
    }

    /**
     * A sticky subscription on the main thread, so a login event posted before this fragment
     * registered is still delivered once it registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onResetUserId(LoginEvent event){
        // An empty or missing user id leaves the page as it is. The sticky event is removed in
        // either case, so it is not handed to later subscribers.
        if(event.getUserId() != null && event.getUserId().length() > 0) {
            String url = handleUrl(openUrl, event.getUserId(), event.getUserName(), event.getSign(), event.getToken());
            marsView.loadUrl(url);
            // After the reload with the new credentials has started, the web client is flagged to
            // clear history, the same flag that cleanHistory sets.
            marsView.getMarsCore().getWebClient().setNeedClearHistory(true);
        }
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
    }

    public void cleanHistory(){
        marsView.getMarsCore().getWebClient().setNeedClearHistory(true);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For a gyroscope the three values are the rotation rates around the device's x, y and z
        // axes, in radians per second.
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        MarsConfig.getInstance().setGyroscopeX(x);
        MarsConfig.getInstance().setGyroscopeY(y);
        MarsConfig.getInstance().setGyroscopeZ(z);
        //接收到数据后，停止接收数据
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each result is passed to both the file chooser and the emergent-contact intercept,
        // whichever component started the request.
        fileChooser.onActivityResult(requestCode, resultCode, data);
        emergentContactIntercept.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onUIRequestPermissionsGrantedResult(int resultId) {
        // Routes a granted permission by request code. The location codes match those sent by
        // checkLocationPermission and rerun requestLocation. The other pairs and the group of four
        // go to the component that holds those results.
        switch (resultId) {
            case 48048:
            case 48049:
                emergentContactIntercept.onPermissionsResult(resultId);
                break;
            case 48050:
            case 48051:
                contactsIntercept.onPermissionsResult(resultId);
                break;
            case 48052:
            case 48053:
                requestLocation();
                break;
            case 48054:
            case 48055:
            case 48056:
            case 48057:
                fileChooser.onPermissionsResult(resultId);
                default:break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // marsView is assigned only in initView or loadUrl, so these lifecycle calls rely on the
        // view having been created first.
        marsView.resumeWebView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
        marsView.stopWebView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes initMarsView: event registration, then the web view, then the battery receiver.
        // The receiver is unregistered only if initMarsView got far enough to create it.
        EventManger.getInstance().unregister(this);
        marsView.destroyView();
        if (batteryReceiver != null) {
            getActivity().unregisterReceiver(batteryReceiver);
        }
    }

    /**
     * Calls a JavaScript function in the page with no parameter and no callback. The overloads
     * below supply these.
     */
    public void callFunction(String function) {
        marsView.callJs(function, null,null);
    }

    public void callFunction(String function, String param) {
        marsView.callJs(function, param , null);
    }

    public void callFunction(String function, String param, JsCallBack callBack) {
        marsView.callJs(function, param, callBack);
    }


}
