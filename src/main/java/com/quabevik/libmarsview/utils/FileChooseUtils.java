package com.quabevik.libmarsview.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.ClipData;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.ValueCallback;

/**
 * Answers a page's file input: takes a photo or records a video when the input asks for capture,
 * otherwise lets the user pick files. Asks for the permissions each needs first and carries on
 * when the host reports them granted (onPermissionsResult).
 */
public class FileChooseUtils {

    private static int videoQuality = 1;
    private static int videoDurationLimit = 0;

    /**
     * Settings of recorded videos: high quality, at most 30 seconds.
     */
    public static void initVideoRecorder() {
        videoQuality = 1;
        videoDurationLimit = 30;
    }

    private final Activity activity;
    private ValueCallback<Uri[]> filePathCallback;
    private String acceptType = "";
    private boolean capture;
    private boolean multiple;
    private Uri captureUri;

    public FileChooseUtils(Activity activity) {
        this.activity = activity;
    }

    /**
     * @param callback    gets the chosen files, or null when the user chose none
     * @param acceptTypes the input's accept types (MIME types)
     * @param capture     whether the input asks for the camera
     * @param multiple    whether more than one file may be chosen
     */
    public void showFileChooser(ValueCallback<Uri[]> callback, String[] acceptTypes, boolean capture, boolean multiple) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(null);
        }
        filePathCallback = callback;
        acceptType = acceptTypes == null ? "" : TextUtils.join(",", acceptTypes);
        this.capture = capture;
        this.multiple = multiple;
        choose();
    }

    private void choose() {
        if (capture && acceptType.contains("video")) {
            if (request(Manifest.permission.CAMERA, Constants.PERMISSION_RECORD_VIDEO)
                    && request(Manifest.permission.RECORD_AUDIO, Constants.PERMISSION_RECORD_AUDIO)) {
                recordVideo();
            }
        } else if (capture) {
            if (request(Manifest.permission.CAMERA, Constants.PERMISSION_TAKE_PHOTO)) {
                takePhoto();
            }
        } else if (request(Manifest.permission.READ_EXTERNAL_STORAGE, Constants.PERMISSION_READ_FILE)) {
            pickFile();
        }
    }

    /**
     * @return true when the permission is held; otherwise it is asked for under requestCode
     */
    private boolean request(String permission, int requestCode) {
        if (PermissionCheck.getInstance().checkPermission(activity, permission)) {
            return true;
        }
        PermissionCheck.getInstance().requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }

    private void takePhoto() {
        captureUri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri);
        start(intent);
    }

    private void recordVideo() {
        captureUri = null;
        Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, videoQuality);
        if (videoDurationLimit > 0) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, videoDurationLimit);
        }
        start(intent);
    }

    private void pickFile() {
        captureUri = null;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) || acceptType.contains(",") ? "*/*" : acceptType);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        start(Intent.createChooser(intent, null));
    }

    private void start(Intent intent) {
        try {
            activity.startActivityForResult(intent, Constants.REQUEST_CHOOSE_FILE);
        } catch (Exception e) {
            e.printStackTrace();
            deliver(null);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != Constants.REQUEST_CHOOSE_FILE || filePathCallback == null) {
            return;
        }
        Uri[] result = null;
        if (resultCode == Activity.RESULT_OK) {
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null && clip.getItemCount() > 0) {
                result = new Uri[clip.getItemCount()];
                for (int i = 0; i < result.length; i++) {
                    result[i] = clip.getItemAt(i).getUri();
                }
            } else if (data != null && data.getData() != null) {
                result = new Uri[]{data.getData()};
            } else if (captureUri != null) {
                result = new Uri[]{captureUri};
            }
        } else if (captureUri != null) {
            // the photo was not taken: drop its empty entry
            activity.getContentResolver().delete(captureUri, null, null);
        }
        deliver(result);
    }

    public void onPermissionsResult(int requestCode) {
        if (filePathCallback != null) {
            choose();
        }
    }

    private void deliver(Uri[] result) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(result);
        }
        filePathCallback = null;
        captureUri = null;
    }
}
