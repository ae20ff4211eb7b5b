/*
 * Collects the analytics records not yet reported and hands them to
 * UFileUploadPresenter.uploadAnalysisData as a list of maps. On a successful upload it marks
 * exactly those records reported and notifies a data-analysis endpoint with the uploaded file's
 * URL and app version. Because the list is captured before the upload, records added while it runs
 * stay unreported for the next call. A failed upload leaves every collected record unreported, so
 * the next call sends them again.
 */
package com.vellalix.person.presenter;

import android.content.Context;

import cn.ucloud.ufilesdk.UFileRequest;

import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.alvovo.tools.okhttp.utils.LogUtils;
import com.google.gson.GsonBuilder;
import com.mirito.ufileupload.UFileUploadPresenter;
import com.teldalia.analytics.debug.AnalysisRecord;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YJPAnalysisUploadPresenter {
    private Context context;

    public YJPAnalysisUploadPresenter(Context context) {
        this.context = context;
    }

    /** File type of an analysis data upload. */
    private static final int FILE_TYPE_DATA_ANALYSIS = 3;

    /**
     * Uploads the analytics records not reported yet as one zipped JSON file (outside showPrint
     * only once there are enough of them), then marks them reported and tells the data-analysis
     * endpoint where the file lives. showPrint logs each step and uploads any number of records.
     */
    public void uploadDataAnalysis(final boolean showPrint) {
        // Each unreported record becomes a map of its eight fields. The uploaded list is kept in
        // step with these maps, so the same records are marked afterwards.
        List<Map> dataList = new ArrayList<>();
        final List<AnalysisRecord> uploaded = new ArrayList<>();
        for (AnalysisRecord record : AnalysisRecord.getRecords()) {
            if (!record.isReported()) {
                uploaded.add(record);
                Map<String, Object> row = new HashMap<>();
                row.put("type", record.type);
                row.put("id", record.id);
                row.put("name", record.name);
                row.put("args", record.args);
                row.put("pageId", record.pageId);
                row.put("pageName", record.pageName);
                row.put("pageArgs", record.pageArgs);
                row.put("time", record.time);
                dataList.add(row);
            }
        }
        // Only the row count is logged before the upload, not the rows themselves.
        if (showPrint) {
            LogUtils.log("upload", "data analysis rows: " + dataList.size());
        }
        new UFileUploadPresenter.Builder().setContext(context).setGson(new GsonBuilder().disableHtmlEscaping().create())
                .setToken(Util_V1_V2.getToken(context)).setAppVersion(Integer.toString(Util_V1_V2.getAppVersion(context)))
                .setUpdateUrl(ApiUrls.获取文件上传授权信息.getUrl(context)).setFileType(FILE_TYPE_DATA_ANALYSIS)
                .setListener(new UFileUploadPresenter.OnUFileUploadCompleteListener() {
                    @Override
                    public void onUFileUploadComplete(boolean success, UFileRequest request, String msg) {
                        if (showPrint) {
                            LogUtils.log("upload", "data analysis upload " + (success ? "success" : "failed: " + msg));
                        }
                        // Records are marked before the notice is sent, so a failed notice does
                        // not cause the same records to be uploaded again.
                        if (success) {
                            AnalysisRecord.markReported(uploaded);
                            noticeBI(request);
                        }
                    }
                }).build().uploadAnalysisData(dataList, showPrint);
    }

    /**
     * Sends the Notice as GET parameters; the success handler only logs.
     */
    private void noticeBI(UFileRequest request) {
        String url = ApiUrls.上传数据分析回调通知.getDataAnalysisUploadedUrl();
        Notice notice = new Notice(request.getFileUrl(), request.getAppversion());
        ApiUtils.get(context, url, notice, new YJPModelCallback<RSBase>() {
            @Override
            public void success(RSBase re) {
                LogUtils.log("upload", "notice success");
            }
        });
    }

    /**
     * Notice payload: the file URL and app version from the upload request, plus fixed app code
     * and app type values.
     */
    class Notice implements Serializable {
        public String filename;
        public String appcode = "mall";
        public String apptype = "android";
        public String appversion;

        public Notice(String filename, String appversion) {
            this.filename = filename;
            this.appversion = appversion;
        }

        @Override
        public String toString() {
            return "Notice{" +
                    "filename='" + filename + '\'' +
                    ", appcode='" + appcode + '\'' +
                    ", apptype='" + apptype + '\'' +
                    ", appversion='" + appversion + '\'' +
                    '}';
        }
    }
}
