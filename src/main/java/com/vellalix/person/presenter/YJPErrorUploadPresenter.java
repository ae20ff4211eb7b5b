/*
 * Reads a crash log file from app storage, splits it into entries at each occurrence of
 * versionCode and posts them to log-collection endpoints. It also posts single interface-error
 * reports built from request details. uploadErrorLog sends only the first entry.
 * uploadErrorLogList sends every qualifying entry plus an optional database entry. Both delete the
 * log file once the server reports success. Log files over MaxContentLength bytes are refused.
 * uploadInterfaceError skips URLs containing three ApiUrls apiNames, including both log endpoints
 * it posts to, so its own requests are never reported.
 */
package com.vellalix.person.presenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.vellalix.common.callback.ModelCallBackTest;
import com.vellalix.common.rsbean.UserDetailVO;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.vellalix.common.tools.SPStorage;
import com.vellalix.person.model.ErrorUploadModel;
import com.alvovo.tools.storage.FileUtils;
import com.alvovo.tools.utils.ToastUtils;
import com.mirito.ydatabase.YDatabase;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class YJPErrorUploadPresenter {
    private Context context;
    private String fileName = "v2err.txt";
    /**
     * Marker inserted before each versionCode so that split() can cut the log into entries. If the
     * log text already contains it, the log is cut there too.
     */
    public static final String SPLIT_TAG = "#111111";
    private String path;
    /**
     * 524288 bytes, which is 512 KiB. It is the ceiling for both the log file size and the length
     * of an interface-error report.
     */
    private static final int MaxContentLength = 524288;
    private DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");

    public YJPErrorUploadPresenter(Context context) {
        this.context = context;
        path = FileUtils.getAppStoragePath();
        // fileName becomes the full path of v2err.txt under the app storage directory.
        fileName = path + File.separator + fileName;
    }

    public void uploadErrorLog() {

        File tempFile = new File(fileName);
        if (tempFile == null || !tempFile.exists()) {
            ToastUtils.showToast(context, "没有可以上报的错误");
            return;
        }
        if (tempFile.length() > MaxContentLength) {
            ToastUtils.showToast(context, "日志太大,无法上传，请联系开发：13000000000");
            return;
        }
        String errorContent = getStringFromFile(tempFile);
        // For example, "a versionCode=1 x versionCode=2 y" becomes ["a ", "versionCode=1 x ",
        // "versionCode=2 y"]. Text before the first versionCode is a separate piece without the
        // keyword.
        String[] errorList = errorContent.
                replaceAll("versionCode", SPLIT_TAG + "versionCode").
                split(SPLIT_TAG);
        String error = "";
        // Only the first piece containing versionCode is sent. Deleting the file on success also
        // discards every later entry.
        if (errorList.length > 0) {
            for (String errorItem : errorList) {
                if (errorItem.contains("versionCode")) {
                    error = errorItem;
                    break;
                }
            }
        }
        if (error.isEmpty()) {
            ToastUtils.showToast(context, "没有可以上报的错误");
            return;
        }

        ErrorUploadModel errorUploadModel = ErrorUploadModel.init(error, context);
        ApiUtils.post(context, ApiUrls.上传单条日志.getLogCollectUrl(), errorUploadModel, new ModelCallBackTest(context, false) {
            @Override
            public void onSuccess(RSBase suc) {
                ToastUtils.showToast(YJPErrorUploadPresenter.this.context, "错误上报成功");
                if (tempFile.exists()) {
                    tempFile.delete();
                }

            }
        });
    }

    /**
     * showToast controls only the user messages; the upload steps are the same either way.
     */
    public void uploadErrorLogList(final boolean showToast) {

        File tempFile = new File(fileName);
        if (!tempFile.exists()) {
            if (showToast) {
                ToastUtils.showToast(context, "没有可以上报的错误");
            }
            return;
        }
        if (tempFile.length() > MaxContentLength) {
            if (showToast) {
                ToastUtils.showToast(context, "日志太大,无法上传，请联系开发：13000000000");
            }
            return;
        }
        String errorContent = getStringFromFile(tempFile);
        String[] errorList = errorContent.
                replaceAll("versionCode", SPLIT_TAG + "versionCode").
                split(SPLIT_TAG);
        List<String> list = new ArrayList();
        if (errorList.length > 0) {
            for (String errorItem : errorList) {
                // Drops empty pieces, the leading piece without versionCode, and any entry
                // mentioning TinkerException.
                if (!TextUtils.isEmpty(errorItem) && !errorItem.contains("TinkerException") && errorItem.contains("versionCode"))
                    list.add(errorItem);
            }
        }

        // A non-empty value from YDatabase.getDeviceId is added as an extra entry prefixed
        // DaoMsterException. The dao_master_error preferences are cleared at once, before the
        // upload result is known.
        String dbError = YDatabase.getInstance().getDeviceId();
        if (!TextUtils.isEmpty(dbError)) {
            list.add("DaoMsterException " + dbError);
            SharedPreferences share = context.getSharedPreferences("dao_master_error", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = share.edit();
            editor.clear().commit();
        }
        if (list.size() > 0) {
            List<ErrorUploadModel> errorUploadModel = ErrorUploadModel.init(list, context);
            // The error, exception and no-network handlers are empty, so failures stay silent and
            // the file remains for a later attempt.
            ApiUtils.post(context, ApiUrls.上传多条日志.getLogCollectUrl(), errorUploadModel, new ModelCallBackTest(context, false) {
                @Override
                public void onSericeErr(RSBase err) {

                }

                @Override
                public void onSericeExp(Exception e) {

                }

                @Override
                public void onNetworknotvalide() {

                }

                @Override
                public void onSuccess(RSBase suc) {
                    if (showToast) ToastUtils.showToast(YJPErrorUploadPresenter.this.context, "错误上报成功");
                    // Deleting the file also removes the TinkerException entries that were
                    // filtered out and never sent.
                    if (tempFile.exists()) {
                        tempFile.delete();
                    }
                }
            });
        } else {
            if (showToast) ToastUtils.showToast(context, "没有可以上报的错误");
        }
    }

    /**
     * Reads the file as UTF-8 line by line and appends "\n" after each line, so a last line
     * without a newline gains one. On an I/O error it returns whatever was read so far.
     */
    private String getStringFromFile(File file) {
        StringBuffer sb = new StringBuffer();
        FileInputStream fis;
        BufferedReader br = null;
        try {
            fis = new FileInputStream(file);
            BufferedInputStream bis = new BufferedInputStream(fis);
            br = new BufferedReader(new InputStreamReader(
                    bis, "UTF-8"));
            String line = null;
            while ((line = br.readLine()) != null) {
                if (line != null) {
                    sb.append(line + "\n");
                }
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (br != null) {
                try {
                    br.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return sb.toString();

    }

    /**
     * Fills the supplied model, or a new one, from the request details and posts it with a null
     * callback, so no code here handles the response.
     */
    public void uploadInterfaceError(String fun, String url, String requestParams, String response, String throwable, ErrorUploadModel errorUploadModel) {
        if (url == null) {
            return;
        }
        if (url.contains(ApiUrls.上传单条日志.apiName) || url.contains(ApiUrls.刷新Token.apiName) || url.contains(ApiUrls.上传多条日志.apiName)) {
            return;
        }
        // A null argument is concatenated as "null", so it still adds four characters to the
        // length checked.
        if ((url + requestParams + throwable + response).length() > MaxContentLength) {
            return;
        }
        UserDetailVO user = SPStorage.getUserDetail(context);

        if (errorUploadModel == null) {
            errorUploadModel = new ErrorUploadModel();
        }
        errorUploadModel.event = "接口请求异常日志_" + fun;
        errorUploadModel.level = "ERROR";
        // Holds the url and requestParams.
        errorUploadModel.parameter = "url:" + url + "" + "\n" + " params:" + requestParams;

        errorUploadModel.reason = throwable;
        errorUploadModel.response = response;
        errorUploadModel.time = formatter.format(new Date());
        if (user != null) {
            // Set only when a user is stored. Otherwise any remark already on a supplied model is
            // kept.
            errorUploadModel.remark = user.toString();
        }

        ApiUtils.post(context, ApiUrls.上传单条日志.getLogCollectUrl(), errorUploadModel, null);
    }


}
