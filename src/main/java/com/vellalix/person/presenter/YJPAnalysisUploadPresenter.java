package com.vellalix.person.presenter;

import android.content.Context;

import cn.ucloud.ufilesdk.UFileRequest;

import com.vellalix.common.callback.YJPModelCallback;
import com.vellalix.common.rsbean.base.RSBase;
import com.vellalix.common.tools.ApiUrls;
import com.vellalix.common.tools.ApiUtils;
import com.alvovo.tools.okhttp.utils.LogUtils;

import java.io.Serializable;

public class YJPAnalysisUploadPresenter {
    private Context context;

    public YJPAnalysisUploadPresenter(Context context) {
        this.context = context;
    }

    public void uploadDataAnalysis(boolean showPrint) {
    }

    /**
     * Tells the data-analysis endpoint where an uploaded file lives. This is a GET whose
     * parameters come from Notice.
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
     * Inner, non-static class, so each Notice keeps a reference to its presenter. appcode and
     * apptype are fixed; only filename and appversion vary.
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
