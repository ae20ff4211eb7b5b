/*
 * Shows a full-width sheet anchored to the bottom of the screen, with three buttons: take a
 * picture, pick from the album, or cancel. The constructor inflates the layout, windowDeploy then
 * positions the window, and initViews binds the buttons and routes all three clicks to onClick.
 * The chosen source is first recorded in the static IS_TAKINGPICTURES flag and then reported
 * through ImageChooseListener. The dialog closes after every button click, whether or not a
 * listener is set.
 */
package com.vellalix.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.alvovo.vellalix.R;
import com.alvovo.tools.storage.FileCache;
import com.alvovo.tools.storage.FileUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.File;

public class ImageChooseDialog extends Dialog implements View.OnClickListener {


    private Context context;
    private TextView btn_takingpictures, btn_photoalbum, btn_cancel;
    private ImageChooseListener imageChooseListener;

    /**
     * Because it is static, every instance shares it and it keeps the last choice after the dialog
     * is gone; it is written only when a listener is present.
     */
    public static boolean IS_TAKINGPICTURES;


    public ImageChooseDialog(Context context) {
        super(context, R.style.MyToShopCarDialog);
        this.context = context;
        setCanceledOnTouchOutside(true);
        setContentView(R.layout.dialog_imagechoose_v2);
        windowDeploy();
        initViews();
    }

    private void windowDeploy() {
        Window window = getWindow(); // 得到对话框窗口
        window.setWindowAnimations(R.style.dialogAnimBottom); // 设置窗口弹出动画
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        window.setAttributes(wl);
        // MATCH_PARENT width and WRAP_CONTENT height, together with bottom gravity, make the sheet
        // span the bottom edge of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void initViews() {
        btn_takingpictures = (TextView) findViewById(R.id.btn_takingpictures);
        btn_photoalbum = (TextView) findViewById(R.id.btn_photoalbum);
        btn_cancel = (TextView) findViewById(R.id.btn_cancel);
        setOnClickListener();
    }

    private void setOnClickListener() {
        btn_takingpictures.setOnClickListener(this);
        btn_photoalbum.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // Every click casts context to Activity, so the dialog must be created with an Activity
        // context or the cast throws.
        Activity activity = (Activity) context;
        int id = v.getId();
        if (id == R.id.btn_takingpictures) {// 拍照
            if (imageChooseListener != null) {
                // Set before the callback so the listener, and any code it triggers, can read
                // which source was chosen.
                IS_TAKINGPICTURES = true;
                imageChooseListener.takingPictures(this);
            }
            dismiss();
        } else if (id == R.id.btn_photoalbum) { // 相册
            if (imageChooseListener != null) {
                IS_TAKINGPICTURES = false;
                imageChooseListener.photoAlbum(this);
            }
            dismiss();
        } else if (id == R.id.btn_cancel) { // 取消
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private void createImageFile() {
        // An existing slipimage directory under the image cache is deleted recursively and then
        // recreated, so any files already in it are lost.
        String dir = FileCache.getImageDirectory() + "slipimage/";
        File slipimageDir = new File(dir);
        if (slipimageDir.exists()) {
            FileUtils.deleteDirectoryRecursively(dir);
        }
        slipimageDir.mkdirs();
    }

    public void setImageChooseListener(ImageChooseListener imageChooseListener) {
        this.imageChooseListener = imageChooseListener;
    }


    public interface ImageChooseListener {
        void takingPictures(ImageChooseDialog dialog);  // 拍照

        void photoAlbum(ImageChooseDialog dialog); // 相片

    }
}
