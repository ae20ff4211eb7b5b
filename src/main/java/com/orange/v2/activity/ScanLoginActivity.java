/*
 * Confirms a scanned login QR code. It receives the QRLoginCode that the scanner put in the
 * intent, and tapping login calls reload, which posts that code to the scan-login endpoint with
 * the auth-center URL type. The progress dialog is shown before the post and hidden in the after
 * callback. Success shows a toast and closes the screen, failure shows the server description or a
 * fallback message, and cancel just closes.
 */
package com.orange.v2.activity;

import android.os.Bundle;
import android.view.View;

import com.vellalix.common.base.BaseActivity;
import com.vellalix.common.callback.BaseModelCallback;
import com.vellalix.common.callback.ModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.rsbean.base.RSBaseData;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;
import com.orange.R;
import com.orange.v2.model.QRLoginCode;
import com.orange.v2.model.RQQRLoginDTO;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class ScanLoginActivity extends BaseActivity {

    /**
     * Null when the extra is missing, in which case reload does nothing.
     */
    private QRLoginCode loginCode;

    public static final String EXTRA_CODE = "params_code";
    @Override
    protected void onSubCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_scan_login);

        // The cast requires a QRLoginCode stored as a Serializable under EXTRA_CODE, as the
        // scanner screen does.
        loginCode = (QRLoginCode) getIntent().getSerializableExtra(EXTRA_CODE);

        super.init(setPageName());
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                finish();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        findViewById(R.id.btn_login).setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                reload();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    @Override
    public void reload() {

        if (loginCode != null) {
            // The dialog stays up until the after callback hides it.
            setProgersssDialogVisible(true);
            RQQRLoginDTO body = new RQQRLoginDTO(mContext, loginCode.code);
            String url = ApiUrls.扫码确认登录.getAuthorUrl();
            ApiUtils.post(mContext, url, body, new BaseModelCallback<RSBaseData<String>>(ModelCallback.UrlType.认证中心url.type) {
                @Override
                public void success(RSBaseData<String> base) {
                    showLoginSuccess(base);
                }

                @Override
                public void after() {
                    ScanLoginActivity.this.setProgersssDialogVisible(false);
                }

                public void showLoginSuccess(RSBaseData<String> rs){
                    ToastUtils.show( ScanLoginActivity.this.mContext, "登录成功");
                    ScanLoginActivity.this.finish();
                }

                @Override
                public void failed(int errorCode, Exception e, RSBase rs) {
                    // The server description is preferred; a null response or empty description
                    // falls back to the generic failure message.
                    if (rs != null && !StringUtil.isEmpty(rs.getDesc())) {
                        ToastUtils.show( ScanLoginActivity.this.mContext, rs.getDesc());
                    } else {
                        ToastUtils.show( ScanLoginActivity.this.mContext,  "登录失败");
                    }
                }
            });
        }
    }

    @Override
    protected String getPageId() {
        return "Scan_Login_PC";
    }

    @Override
    protected String setPageName() {
        return "扫码登录";
    }
}
