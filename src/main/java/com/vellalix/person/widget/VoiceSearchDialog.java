/*
 * A bottom dialog that runs continuous speech recognition and reports the recognised text as it
 * arrives. setShow checks the record-audio permission, then start shows the dialog, rebuilds the
 * recognizer through setParam and begins listening. The recognizer listener restarts listening
 * after every error, end of speech and final result, so recognition loops until finished sets
 * mFinished and destroys the recognizer; dismissing the dialog calls finished. Each result segment
 * is stored under its sn number, and the joined text goes to OnVoiceSearchListener. When a
 * permission request is made, the host activity must forward its answer to
 * onRequestPermissionsResult.
 */
package com.vellalix.person.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.vellalix.common.tools.JsonParser;
import com.vellalix.common.widgets.BaseDialog;
import com.vellalix.common.widgets.VoiceLineView;
import com.vellalix.commonbusiness.common.tools.PermissionDialog;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.alvovo.vellalix.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 语音搜索弹框
 */
public class VoiceSearchDialog extends BaseDialog {

    private static final String TAG = "VoiceSearchDialog";
    private TextView tv_finish;
    private VoiceLineView voiceLineView;
    private ImageView img_close;
    private OnVoiceSearchListener voiceSearchListener;
    /**
     * Created in setShow, destroyed and recreated by setParam on every start, and destroyed by
     * finished.
     */
    private SpeechRecognizer mIat;
    /**
     * Holds segments keyed by sn in arrival order and is never cleared, so text from earlier
     * rounds in this dialog is included in every later report.
     */
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Set to false by start and to true by finished; every restart in the recognizer listener
     * checks it, so no new round begins after the dialog closes.
     */
    private boolean mFinished;

    public VoiceSearchDialog(Context context) {
        super(context);
    }

    @Override
    protected int setContentView() {
        return R.layout.dialog_voice_search;
    }

    @Override
    protected void initViews(Window window) {
        voiceLineView = window.findViewById(R.id.voicLine);
        // Whenever dlg is dismissed, including through the close and finish buttons below,
        // recognition stops and the recognizer is released.
        dlg.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finished();
            }
        });
        img_close = window.findViewById(R.id.img_close);
        tv_finish = window.findViewById(R.id.tv_finish);
        img_close.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dissMiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                dissMiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    public void setShow() {
        // This instance is replaced before listening begins, because start calls setParam, which
        // destroys it and creates a new one.
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        // Before Android M the permission is granted at install time, so start runs at once. On M
        // and later, a missing RECORD_AUDIO permission leads either to the explanation dialog or
        // to a request with code 1, and listening waits in both cases. The casts require context
        // to be an Activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //判断是否有权限
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                    != PackageManager.PERMISSION_GRANTED) {
                //判断是否需要向用户解释为什么需要申请该权限
                if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, Manifest.permission.RECORD_AUDIO)) {
                    //弹出自己的弹框说明
                    permissionDialog();
                } else {
                    //申请权限
                    ActivityCompat.requestPermissions((Activity) context, new String[]{Manifest.permission.RECORD_AUDIO}, 1);
                }
            } else {
               start();
            }
        } else {
            start();
        }
    }

    @Override
    protected int setDialogWidth() {
        return SCREEN_WIDTH;
    }

    @Override
    protected int setDialogHeight() {
        // The multiplication runs first in integer arithmetic: a 1920-pixel screen gives 1920 * 2
        // / 5 = 768 pixels.
        return SCREEN_HEIGHT * 2 / 5;
    }

    @Override
    protected int setDialogGravity() {
        return Gravity.BOTTOM;
    }

    //开始语音搜索并显示语音框
    private void start() {
        show();
        // Both flags are reset here because an earlier finished() leaves them true, and a true
        // mFinished would block the restart loop.
        voiceLineView.isStop = false;
        mFinished = false;
        setParam();
        mIat.startListening(mRecognizerListener);
    }

    /**
     * 初始化监听。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            Log.d(TAG, "SpeechRecognizer init() code = " + code);
            // A failed initialisation is only shown as a toast with its error code.
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(context, "初始化失败，错误码：" + code, Toast.LENGTH_SHORT).show();
            }
        }
    };

    public void setParam() {
        // Destroying first keeps a single live recognizer: the one from setShow or from a previous
        // start is released before the new one is made.
        if (mIat != null) {
            mIat.destroy();
        }
        mIat = SpeechRecognizer.createRecognizer(context, mInitListener);
        mIat.setParameter(SpeechConstant.CLOUD_GRAMMAR, null);
        mIat.setParameter("subject", null);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, "json");
        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
        // Set language设置语言
        mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
        // 设置语言区域
        // Set the locale related to language
        mIat.setParameter(SpeechConstant.ACCENT, "mandarin");

        // Front endpoint: how many milliseconds of silence are allowed before speech begins, here
        // 4000, twice the back endpoint set below.
        mIat.setParameter(SpeechConstant.VAD_BOS, "4000");
        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, "2000");
        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, "0");
    }

    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {

            voiceLineView.isStop = false;
        }

        // On an error, at the end of speech and after the last result, listening restarts.
        // Recognition keeps looping until finished() stops it.
        @Override
        public void onError(SpeechError speechError) {
            // All three restart paths share this guard, so once finished() has run, an error ends
            // the loop instead of starting another round.
            if (mFinished) {
                return;
            }
            mIat.stopListening();
            mIat.startListening(mRecognizerListener);
        }

        @Override
        public void onEndOfSpeech() {
            if (mFinished) {
                return;
            }
            mIat.stopListening();
            mIat.startListening(mRecognizerListener);
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            printResult(results, isLast);

            // printResult runs first, so the final segment is stored and reported before the next
            // round begins.
            if (isLast && !mFinished) {
                mIat.stopListening();
                mIat.startListening(mRecognizerListener);
            }
        }

        @Override
        public void onVolumeChanged(int volume, byte[] data) {
            // The volume is scaled by three for the line view, so a reported volume of 10 is drawn
            // as 30.
            voiceLineView.setVolume(volume * 3);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * 返回的结果
     */
    private void printResult(RecognizerResult results, boolean isLast) {
        // The text and sn both come from the same JSON string. If parsing fails, sn stays null,
        // and all such segments share the single null key in the map.
        String text = JsonParser.parseIatResult(results.getResultString());
        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // After the last segment, ends the current session. onResult then starts a new one.
        if (isLast) {
            mIat.cancel();
            mIat.stopListening();
        }
        // put replaces an existing sn in place: segments 1 -> "red" and 2 -> "apple" report
        // "redapple", and a later segment 1 -> "rad" makes it "radapple".
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }

        List<String> listText = new ArrayList<>();
        listText.add(resultBuffer.toString());
        // The listener gets the whole joined text each time, not just the newest segment, and gets
        // nothing once finished() has cleared it.
        if (voiceSearchListener != null) {
            voiceSearchListener.onSearchedSuccess(resultBuffer.toString());
        }
    }

    private void complete() {
        voiceLineView.isStop = true;
    }

    public void finished() {
        // The listener is cleared only when a recognizer exists, so reusing this dialog after a
        // dismissal needs setOnVoiceSearchListener to be called again.
        voiceLineView.isStop = true;
        mFinished = true;
        if (mIat != null) {
            mIat.stopListening();
            mIat.destroy();
            voiceSearchListener = null;
        }
    }

    private void permissionDialog() {
        PermissionDialog permissionDialog = new PermissionDialog(context);
        permissionDialog.setMessage(R.string.permission_voice);
        permissionDialog.setLeftBtn("退出");
        permissionDialog.setListener(listener);
        permissionDialog.show();
    }


    //选择是否允许录音
    PermissionDialog.PermissionListener listener = new PermissionDialog.PermissionListener() {
        @Override
        public void onLeftBtn(PermissionDialog dialog) {
            dialog.dismiss();
            ((Activity) context).finish();
        }

        @Override
        public void onRightBtn(PermissionDialog dialog) {
            // Opens this app's system settings page so the user can grant the permission there,
            // and then finishes the host activity.
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
            intent.setData(uri);
            context.startActivity(intent);
            dialog.dismiss();
            ((Activity) context).finish();
        }
    };

    /**
     * The host activity calls this with the system's answer to request code 1 from setShow. A
     * denial or an empty result array shows the explanation dialog again.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // 请求被中断时结果数组为空
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    start();
                } else {
                    permissionDialog();
                }
                break;
            default:
                break;
        }
    }

    public interface OnVoiceSearchListener {

        void onSearchedSuccess(String keywords);

    }

    public void setOnVoiceSearchListener(OnVoiceSearchListener listener) {
        this.voiceSearchListener = listener;
    }

    @Override
    protected float setDialogDimAmount() {
        // A dim amount of zero leaves the screen behind the bottom dialog undarkened.
        return 0;
    }

    @Override
    public boolean setCanceledOnTouchOutside(boolean cancelable) {
        return false;
    }
}
