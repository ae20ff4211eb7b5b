/*
 * Asks the server for the latest app version and, when it is newer than the installed one, shows
 * an update dialog; otherwise it deletes the stored old APK and reports through
 * OnUpdateEndListener. update records the call's UpdateType and listener, adds user and city ids
 * to the request for logged-in users, and posts to mUpdateCallback, which hands the reply to
 * updateVersion or turns a failure into a dialog or a toast. mUpdateType sets how hard the code
 * reacts: for 启动 a failure opens a dialog instead of a toast, and the back key also finishes the
 * Activity. updateDialog is kept so a later reply does not stack a second dialog and so
 * dismissUpdateDialog can close it.
 */
package com.vellalix.commonbusiness.tools;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Toast;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.dialog.DefaultNoticeDialog;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiConstants;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.commonbusiness.businessmodel.UpdateVersion;
import com.vellalix.commonbusiness.common.bean.req.RQVersionUpdate;
import com.vellalix.commonbusiness.common.tools.NetworkDialog;
import com.vellalix.commonbusiness.common.tools.UpdateDialog;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.alvovo.vellalix.R;
import com.alvovo.tools.okhttp.utils.LogUtils;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.security.cert.CertificateNotYetValidException;
import java.util.HashMap;

import javax.net.ssl.SSLHandshakeException;

public class UpdateAppPresenter {

    private UpdateDialog updateDialog;
    private BaseActivity mContext;
    private OnUpdateEndListener onUpdateEndListener;
    /**
     * One of the UpdateType.type values, taken from the latest update call; read by both callbacks
     * and by the back-key handler.
     */
    private int mUpdateType;

    public UpdateAppPresenter(BaseActivity context) {
        mContext = context;
    }

    public void update(int updateType, @NonNull OnUpdateEndListener onUpdateEndListener) {
        this.mUpdateType = updateType;
        this.onUpdateEndListener = onUpdateEndListener;
        int loginType = SPStorage.getLoginType(mContext);
        RQVersionUpdate vUpdate = new RQVersionUpdate(mContext);
        // Users of type 未登录 or 游客 send no extra attributes, and neither does a logged-in user with
        // no stored user detail.
        if (loginType != ApiConstants.LoginType.未登录.loginType && loginType != ApiConstants.LoginType.游客.loginType) {
            UserDetailVO info = SPStorage.getUserDetail(mContext);
            if (info != null) {
                vUpdate.extraAtrrs = new HashMap<>();
                vUpdate.extraAtrrs.put("userId", info.getUserId());
                vUpdate.extraAtrrs.put("cityId", info.getCityId());
            }
        }
        // Paired with the api_time_end_ entry logged in success to time the request; failed()
        // writes no end entry.
        LogUtils.log("api_time_start_" + ApiUrls.获取APP信息.getAuthorUrl(), String.valueOf(System.currentTimeMillis()));
        ApiUtils.postNoToken(mContext, ApiUrls.获取APP信息.getAuthorUrl(), vUpdate, mUpdateCallback);
    }

    private void updateVersion(UpdateVersion data) {
        int version = Util_V1_V2.getApkVersion(mContext);
        int vCode;
        try {
            // maxVersion arrives as a string; anything that does not parse, null included, falls
            // back to 1, which counts as newer only when the installed version is below 1.
            vCode = Integer.parseInt(data.maxVersion);
        } catch (Exception e) {
            vCode = 1;
        }
        final String urlStr = data.downloadUrl;
        String updateInfo = data.upgradePrompt;
        if (vCode > version) {// 需要更新
            // While a dialog from an earlier reply is still showing, this reply is dropped without
            // calling the listener.
            if (updateDialog != null && updateDialog.isShowing()) {
                return;
            }
            // isForced is a static field shared by all UpdateDialog instances; it is set from
            // mustUpgrade before the new dialog is built.
            UpdateDialog.isForced = data.mustUpgrade;
            updateDialog = new UpdateDialog(mContext, urlStr, updateInfo, vCode,
                    new UpdateDialog.OnUpdateListener() {

                        @Override
                        public void onCancleUpdate(boolean status) {
                            // status true finishes the Activity and then exits the process; false
                            // reports a declined update through onUpdateEnd(false).
                            if (status) {
                                mContext.finish();
                                System.exit(0);
                            } else {
                                if (onUpdateEndListener != null) {
                                    onUpdateEndListener.onUpdateEnd(false);
                                }
                            }
                        }

                        @Override
                        public void onDownLoadOver() {
                            Util_V1_V2.setOldVersion(mContext, Util_V1_V2.getApkVersion(mContext));

                        }
                    });
            //操作物理返回键时，关闭dialog，启动时同时关闭页面
            updateDialog.setOnBackKeyClickListener(new UpdateDialog.OnBackKeyClickListener() {
                @Override
                public void onBackKeyCLick() {
                    // The dialog is dismissed in every case, and only the 启动 type also finishes
                    // the Activity.
                    if (mUpdateType == UpdateType.启动.type) {
                        updateDialog.dismiss();
                        mContext.finish();
                    } else {
                        updateDialog.dismiss();
                    }

                }
            });
            // Over a finishing Activity no dialog is shown, and the listener is not called either.
            if (mContext != null && !mContext.isFinishing())
                updateDialog.show();
        } else {

            // Reached when the server's version is equal or lower; the listener gets true, and
            // only the 设置 type also gets a toast.
            UpdateDialog.removeOldApk(version);// 删除已安装的老版本APK
            if (onUpdateEndListener != null) {
                onUpdateEndListener.onUpdateEnd(true);
            }
            if (mUpdateType == UpdateType.设置.type) {
                Toast.makeText(mContext, "当前已是最新版本！", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private BaseModelCallback<RSBaseData<UpdateVersion>> mUpdateCallback = new BaseModelCallback<RSBaseData<UpdateVersion>>
            (ModelCallback.UrlType.认证中心url.type) {
        @Override
        public void success(RSBaseData<UpdateVersion> data) {
            LogUtils.log("api_time_end_" + ApiUrls.获取APP信息.getAuthorUrl(), String.valueOf(System.currentTimeMillis()));
            // A reply with no data body is treated as already up to date.
            if (data.data != null) {
                updateVersion(data.data);
            } else if (onUpdateEndListener != null) {
                onUpdateEndListener.onUpdateEnd(true);
            }
        }

        @Override
        public void failed(int errorType, Exception e, RSBase back) {
            // errorType 1 is the no-network branch: 启动 shows NetworkDialog, other types a toast.
            // No branch of failed() calls the listener.
            if (errorType == 1) {
                if (mUpdateType == UpdateType.启动.type) {
                    NetworkDialog networkDialog = new NetworkDialog(mContext);
                    networkDialog.show();
                } else {
                    ToastUtils.show(mContext, R.string.nonetwork_v2);
                }
            } else if (back != null && !StringUtil.isEmpty(back.desc)) {
                // For 启动 the server desc goes into a dialog whose confirm button finishes the
                // Activity; other types only toast it.
                if (mUpdateType == UpdateType.启动.type) {
                    showDialog(e, back.desc);
                } else {
                    ToastUtils.show(mContext, back.desc);
                }
            } else {
                if (mUpdateType == UpdateType.启动.type) {
                    showDialog(e, "");
                } else {
                    ToastUtils.show(mContext, R.string.serviceexp_v2);
                }
            }
        }
    };

    private void showDialog(Exception e, String desc) {
        if (mContext != null && !mContext.isFinishing()) {
            // Today's date from getDateAfterDays(0) goes into a message asking the user to correct
            // the phone's clock.
            String nowDate = StringUtil.getDateAfterDays(0);
            String msg = "请校正您的手机时间,当前日期为:" + nowDate;
            boolean certNotYetValidException = e != null && e instanceof CertificateNotYetValidException;
            boolean sslHandshakeException = e != null && e instanceof SSLHandshakeException &&
                    e.getMessage() != null && e.getMessage().contains("ExtCertPathValidatorException");
            // A certificate not yet valid, or an SSL handshake failure whose message mentions
            // ExtCertPathValidatorException, replaces any server text with the clock message,
            // since both can come from a wrong device date.
            if (certNotYetValidException || sslHandshakeException) {
                desc = msg;
            }
            DefaultNoticeDialog defaultNoticeDialog = new DefaultNoticeDialog(mContext);
            // With the cancel button hidden, confirming is the only choice, and it finishes the
            // Activity.
            defaultNoticeDialog.hideCancelBtn();
            if (StringUtil.isEmpty(desc)) {
                defaultNoticeDialog.setContent(R.string.serviceexp_v2);
            } else {
                defaultNoticeDialog.setContent(desc);
            }
            defaultNoticeDialog.setSureClick(new View.OnClickListener() {
                @Override
                @SensorsDataInstrumented
                public void onClick(View v) {
                    mContext.finish();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            defaultNoticeDialog.show();
        }
    }

    //更新升级
    public enum UpdateType {
        /**
         * The type values 0, 1 and 2 are what callers pass to update and what mUpdateType is
         * compared against.
         */
        启动(0), 登录(1), 设置(2);
        public int type;

        UpdateType(int type) {
            this.type = type;
        }
    }

    public void dismissUpdateDialog() {
        // Does nothing when no dialog was ever created or when the Activity is already finishing.
        if (mContext != null && !mContext.isFinishing() && updateDialog != null) {

            updateDialog.dismiss();
        }
    }

    public interface OnUpdateEndListener {
        /**
         * @param isCurrentVersion true：无需更新，false：取消了更新
         */
        void onUpdateEnd(boolean isCurrentVersion);

    }
}
