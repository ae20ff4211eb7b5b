/*
 * Queues requests that failed for an expired token, runs one refresh-token call, and replays the
 * queued requests once a new token is stored. The three lists are parallel by index, and
 * isRefreshTokening makes only the first caller start a refresh. refreshTokenCount limits repeated
 * refreshes until clearToLogin or clearData resets it. Every failure path empties the queue and
 * exits to login. init must run before getInstance.
 */
package com.vellalix.common.tools;

import android.content.Context;

import com.vellalix.common.agentbean.YJPAgentManager;
import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.commonbusiness.businessmodel.RQRefreshToken;
import com.vellalix.commonbusiness.businessmodel.RSRefreshToken;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.tools.storage.SharedPreferencesTools;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TokenVerifyPresenter {
    private Context mContext;
    /**
     * Not reset on success: with counts 0 through 5 a refresh runs and the count rises to 6, so
     * the seventh reloadToken call goes to login.
     */
    private int refreshTokenCount = 0;
    private boolean isRefreshTokening;
    /**
     * Entry i of mUrls, mParams and mCallBacks together describe one queued request; they are
     * changed together under the instance lock.
     */
    private List<String> mUrls = new ArrayList<>();
    private List<String> mParams = new ArrayList<>();
    private List<ModelCallback> mCallBacks = new ArrayList<>();

    private static TokenVerifyPresenter instance;

    private TokenVerifyPresenter(Context context) {
        mContext = context;
    }

    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new TokenVerifyPresenter(context.getApplicationContext());
        }
    }

    public static TokenVerifyPresenter getInstance() {
        return instance;
    }

    /**
     * The request is queued under the lock. Only the caller that finds no refresh running starts
     * one; later callers just wait in the queue for the replay.
     */
    public void requestToken(String url, String reqObj, ModelCallback modelCallback) {
        final boolean startRefresh;
        synchronized (this) {
            mUrls.add(url);
            mParams.add(reqObj);
            mCallBacks.add(modelCallback);
            startRefresh = !isRefreshTokening;
            if (startRefresh) {
                isRefreshTokening = true;
            }
        }

        if (startRefresh) {
            // A test user who has changed city is sent to login instead of refreshing.
            if (Util_V1_V2.getTestUser(mContext) && Util_V1_V2.getChangeCity(mContext)) {
                ToastUtils.show(mContext, "Token过期，请重新登陆");
                clearToLogin();
            } else {
                isRefreshTokening = true;
                reloadToken(new OnTokenReloadListener() {
                    @Override
                    public void onSuccess(RSRefreshToken rsRefreshToken) {

                        // Each queued request is re-posted with its own callback; the queue is
                        // emptied and the flag reset first.
                        final List<String> urls;
                        final List<String> reqParams;
                        final List<ModelCallback> callBacks;
                        // The queue is copied and cleared under the lock before the replay.
                        // Requests that fail during the replay therefore start a new refresh
                        // cycle.
                        synchronized (TokenVerifyPresenter.this) {
                            urls = new ArrayList<>(mUrls);
                            reqParams = new ArrayList<>(mParams);
                            callBacks = new ArrayList<>(mCallBacks);
                            clear();
                        }
                        final int size = urls.size();
                        for (int i = 0; i < size; i++) {
                            String tempUrl = urls.get(i);
                            String tempReqObj = reqParams.get(i);
                            ModelCallback tempModelCallBack = callBacks.get(i);
                            // Each request is re-posted with its original URL, string body and
                            // callback, in the order it was queued.
                            ApiUtils.post(mContext, tempUrl, tempReqObj, tempModelCallBack);
                        }
                    }

                    @Override
                    public void onTokenRequestFailed(int errorType, Exception ex, RSBase error) {
                        // A failed refresh drops every queued request and exits to login.
                        clearToLogin();
                    }
                });
            }
        }

    }

    /**
     * Goes to login with the queue cleared in these cases: the user is not logged in or is a guest
     * (refresh token and key_token are wiped first), the refresh token is empty per StringUtil.isEmpty,
     * or more than five refreshes have run.
     */
    public void reloadToken(final OnTokenReloadListener reloadListener) {
        // Also callable on its own, and reloadListener may be null. A successful response without
        // data goes to login even when a listener is given.
        int loginType = SPStorage.getLoginType(mContext);
        if (loginType == ApiConstants.LoginType.未登录.loginType || loginType == ApiConstants.LoginType.游客.loginType) {
            SPStorage.setRefreshToken(mContext, "");
            Map<String, String> params = new HashMap<>();
            params.put("key_token", "");
            SharedPreferencesTools.getInstance(mContext).saveAll(params);
            clearToLogin();
        } else {
            if (StringUtil.isEmpty(SPStorage.getRefreshToken(mContext))) {
                clearToLogin();
            } else {
                if (refreshTokenCount > 5) {
                    clearToLogin();
                } else {
                    refreshTokenCount++;
                    RQRefreshToken rqRefreshToken = new RQRefreshToken(mContext, SPStorage.getRefreshToken(mContext));
                    ApiUtils.post(mContext, ApiUrls.刷新Token.getAuthorUrl(),
                            rqRefreshToken
                            , new YJPModelCallback<RSRefreshToken>(ModelCallback.UrlType.认证中心url.type) {
                                @Override
                                public void success(RSRefreshToken refreshTokenRSData) {
                                    if (refreshTokenRSData.data != null) {
                                        Util_V1_V2.setToken(mContext, refreshTokenRSData.data.token);
                                        // Runs after the new token is saved and before the
                                        // listener replays requests.
                                        YJPAgentManager.setYJPAgentReport(mContext);
                                        if (reloadListener != null) {
                                            reloadListener.onSuccess(refreshTokenRSData);
                                        }
                                    } else {
                                        clearToLogin();
                                    }

                                }

                                @Override
                                public void failed(int errorType, Exception e, RSBase failMeg) {
                                    if (reloadListener != null) {
                                        reloadListener.onTokenRequestFailed(errorType, e, failMeg);
                                    }
                                }
                            });
                }
            }
        }
    }

    /**
     * Resets the queue and the in-progress flag but not refreshTokenCount.
     */
    private void clear() {
        mUrls.clear();
        mParams.clear();
        mCallBacks.clear();
        isRefreshTokening = false;
    }

    /**
     * Also resets the refresh limit before leaving for the login screen.
     */
    public void clearToLogin() {
        clear();
        refreshTokenCount = 0;
        Util_V2.exitToLogin(mContext);
    }

    /**
     * Same reset as clearToLogin, without navigating.
     */
    public void clearData() {
        clear();
        refreshTokenCount = 0;
    }

    public Context getContext() {
        return mContext;
    }

    public interface OnTokenReloadListener {
        void onSuccess(RSRefreshToken rsRefreshToken);

        void onTokenRequestFailed(int errorType, Exception ex, RSBase error);
    }
}
