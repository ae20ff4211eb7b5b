/*
 * Process-wide singleton that holds the values the web pages use: credentials, channel, user
 * agent, battery, location, gyroscope and a host callback. initMarsView stores the channel and
 * starts the QbSdk environment, the video recorder of the file chooser, MXAuthUtils and
 * AppContext. login stores the credentials and posts a sticky LoginEvent, which open pages receive
 * through onResetUserId. loginOut clears the credentials and drops any pending event. The other
 * members are plain accessors that other parts of the library write, such as onSensorChanged for
 * the gyroscope.
 */
package com.quabevik.libmarsview;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.quabevik.libmarsview.callback.MarsCallBack;
import com.quabevik.libmarsview.event.LoginEvent;
import com.quabevik.libmarsview.utils.AppContext;
import com.quabevik.libmarsview.utils.FileChooseUtils;
import com.quabevik.libmarsview.utils.plugin.MXAuthUtils;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;

public class MarsConfig {

    /**
     * The credential strings default to empty, not null, so pages opened before any login still
     * get strings for handleUrl.
     */
    private String userId = "";
    private String userName = "";
    private String channelName = "";
    private String token = "";
    private MarsCallBack callBack;
    /**
     * Used until setUserAgent replaces it.
     */
    private String userAgent = "mars_view";

    private int isCharging;
    private int electricity;

    private String sign = "";

    private boolean debug;

    /**
     * Location and gyroscope values stay at zero until their setters are first called.
     */
    private double lat = 0.0;
    private double lng = 0.0;
    private float gyroscopeX = 0;
    private float gyroscopeY = 0;
    private float gyroscopeZ = 0;

    /**
     * Cached copy of the holder's instance, filled on the first getInstance call.
     */
    private static MarsConfig instance;

    public static void initMarsView(Application application, String channelName) {
        // With a null application nothing happens, and the channel name is not stored either.
        if (application != null) {
            MarsConfig.getInstance().setChannelName(channelName);
            Context context = application.getApplicationContext();
            QbSdk.PreInitCallback qbSdkCallback = new QbSdk.PreInitCallback() {
                // The callback only logs the isX5 flag; nothing waits for it.
                @Override
                public void onViewInitFinished(boolean isX5) {
                    Log.d("app", " onViewInitFinished is " + isX5);
                }

                @Override
                public void onCoreInitFinished() {
                }
            };
            QbSdk.initX5Environment(context, qbSdkCallback);
            FileChooseUtils.initVideoRecorder();
            MXAuthUtils.init(application);
            AppContext.init(context);
        }
    }

    /**
     * The fields are set before the event is posted, so pages opened later read the new values in
     * onCreate while open pages receive the event.
     */
    public static void login(String userId, String userName, String sign, String token) {
        MarsConfig.getInstance().setUserId(userId);
        MarsConfig.getInstance().setUserName(userName);
        MarsConfig.getInstance().setSign(sign);
        MarsConfig.getInstance().setToken(token);
        postLoginEvent(userId, userName, sign, token);
    }

    /**
     * No event is posted, so open pages keep the URL they already loaded; only a pending sticky
     * LoginEvent is removed.
     */
    public static void loginOut() {
        MarsConfig.getInstance().setUserId("");
        MarsConfig.getInstance().setUserName("");
        MarsConfig.getInstance().setSign("");
        MarsConfig.getInstance().setToken("");
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
    }

    /**
     * Whichever branch runs, the caller gets the holder's single instance; the holder class is
     * initialized on its first use.
     */
    public static MarsConfig getInstance() {
        if (instance != null) {
            return instance;
        } else {
            instance = MarsConfigHolder.instance;
            return instance;
        }
    }

    private static void postLoginEvent(String userId, String userName, String sign, String token) {
        // The old sticky event is removed first, so only the latest login is waiting for new
        // subscribers.
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setUserId(userId);
        loginEvent.setUserName(userName);
        loginEvent.setSign(sign);
        loginEvent.setToken(token);
        loginEvent.post();
    }

    /**
     * A nested holder creates the instance when it is first accessed, not when MarsConfig loads.
     */
    static class MarsConfigHolder {
        private static final MarsConfig instance = new MarsConfig();

        private MarsConfigHolder() {
        }
    }

    /**
     * Private, so the only instance is the one the holder creates.
     */
    private MarsConfig() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public MarsCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(MarsCallBack callBack) {
        this.callBack = callBack;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getIsCharging() {
        return isCharging;
    }

    public void setIsCharging(int isCharging) {
        this.isCharging = isCharging;
    }

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getGyroscopeX() {
        return gyroscopeX;
    }

    public void setGyroscopeX(float gyroscopeX) {
        this.gyroscopeX = gyroscopeX;
    }

    public float getGyroscopeY() {
        return gyroscopeY;
    }

    public void setGyroscopeY(float gyroscopeY) {
        this.gyroscopeY = gyroscopeY;
    }

    public float getGyroscopeZ() {
        return gyroscopeZ;
    }

    public void setGyroscopeZ(float gyroscopeZ) {
        this.gyroscopeZ = gyroscopeZ;
    }

    /**
     * Clears only the callback; credentials and device values are kept.
     */
    public void destroyConfig() {
        callBack = null;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
