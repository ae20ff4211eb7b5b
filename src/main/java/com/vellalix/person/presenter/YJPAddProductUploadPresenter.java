/*
 * Uploads one local file through UFileUploadPresenter, configured with the user token, the app
 * version, an ApiUrls authorisation URL and a file type, and reports the outcome through
 * IUploadState. A new uploader is built on each uploadFile call. The file type is read when the
 * call starts; the listener and the delete flag are read when the upload completes.
 */
package com.vellalix.person.presenter;

import android.content.Context;

import cn.ucloud.ufilesdk.UFileRequest;

import com.vellalix.common.tools.ApiUrls;
import com.vellalix.commonbusiness.common.tools.Util_V1_V2;
import com.google.gson.GsonBuilder;
import com.mirito.ufileupload.UFileUploadPresenter;

import java.io.File;

public class YJPAddProductUploadPresenter {
    private String localImgUrl;
    /**
     * Defaults to 1 and is passed to the uploader on each uploadFile call.
     */
    private int mFileType = 1;
    private Context context;
    private IUploadState iUploadState;
    /**
     * By default the local file is deleted after a successful upload.
     */
    private boolean isDelete = true;

    public YJPAddProductUploadPresenter(Context context) {
        this.context = context;
    }

    public void uploadFile(final File uploadFile) {
        final UFileUploadPresenter sdkDemo = new UFileUploadPresenter.Builder().setContext(context).setGson(new GsonBuilder().disableHtmlEscaping().create()).setToken(Util_V1_V2.getToken(context)).setAppVersion(Integer.toString(Util_V1_V2.getAppVersion(context))).setUpdateUrl(ApiUrls.获取文件上传授权信息.getUrl(context)).setFileType(mFileType).setListener(new UFileUploadPresenter.OnUFileUploadCompleteListener(){
            @Override
            public void onUFileUploadComplete(boolean success, UFileRequest request, String errorMessage){
                // On success the returned file URL goes to onSucess. The local file is deleted
                // only when a listener is set and isDelete is true.
                if(success){
                    if (iUploadState != null) {
                        iUploadState.onSucess(request.getFileUrl());
                        if (isDelete) {
                            uploadFile.delete();
                        }
                    }
                }else{
                    if (iUploadState != null) {
                        // Failures report a fixed message; the SDK's errorMessage is not passed
                        // on.
                        iUploadState.onUploadFailed("网络异常，请稍后重试");
                    }
                }

            }}).build();
        sdkDemo.upload(uploadFile, false);
    }

    public void setmFileType(int type) {
        this.mFileType = type;
    }

    public String getLocalImgUrl() {
        return localImgUrl;
    }

    public void setLocalImgUrl(String localImgUrl) {
        this.localImgUrl = localImgUrl;
    }

    public interface IUploadState {
        void onSucess(String url);

        void onUploadFailed(String errMsg);
    }

    public void setIUploadState(IUploadState iUploadState) {
        this.iUploadState = iUploadState;
    }

    public void setDeleteFile(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
