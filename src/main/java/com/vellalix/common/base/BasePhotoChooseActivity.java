/*
 * Base activity that lets a screen add a photo from the camera or the gallery.
 * showImagetChooseDialog opens ImageChooseDialog. Its camera choice goes through a
 * camera-permission check first, and its album choice opens the gallery picker directly.
 * onActivityResult resolves a gallery pick to a file path, or to a bitmap from the extras when
 * there is no Uri, and reads a camera shot from the temp file named before launch; files over 80
 * KB are saved again in compressed form. Each path then either passes the file to
 * uploadPictureOrAblum, when a subclass returns true from isModifyUFile, or inserts it into
 * layout's photo list, capped at maxPhotoCount.
 */
package com.vellalix.common.base;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.vellalix.common.PermissionSetting;
import com.vellalix.common.dialog.ImageChooseDialog;
import com.vellalix.commonbusiness.common.tools.PermissionDialog;
import com.vellalix.commonbusiness.pricereport.PhotosModel;
import com.alvovo.vellalix.R;
import com.alvovo.tools.storage.FileCache;
import com.alvovo.tools.storage.ImageUtils;
import com.alvovo.tools.utils.StringUtil;
import com.alvovo.tools.utils.ToastUtils;

import java.io.File;

public class BasePhotoChooseActivity extends BaseActivity implements ImageChooseDialog.ImageChooseListener {

    /**
     * Request code checked in onRequestPermissionsResult for the camera permission.
     */
    public static final int MY_PERMISSION_REQUEST_CAMERA = 2;


    /**
     * Request codes that tell gallery results from camera results in onActivityResult.
     */
    private final static int RECODE_PHOTO_ALBUM = 1000;
    private final static int RECODE_PHOTO_TAKE_PHOTO = 1001;


    private ImageChooseDialog dialog;

    /**
     * Photo grid whose photosModelList keeps one trailing entry; new photos are inserted just
     * before it. May be null, in which case picked photos are dropped.
     */
    protected BasePhotoChooseView layout;

    /**
     * When the list reaches maxPhotoCount + 1 entries, the trailing entry is removed. Example with
     * 3: [a, b, +] plus c gives [a, b, c, +], size 4, so + is removed, leaving [a, b, c].
     */
    public int maxPhotoCount = 3;


    /**
     * Path the camera writes to through EXTRA_OUTPUT. The result intent is not read for camera
     * shots, so this field is the only link to the file and is kept across instance state.
     */
    private String take_photo_tempNAME = "";


    private final static String EXTRA_RESTORE_PHOTO = "extra_restore_photo";

    @Override
    public void onSubCreate(Bundle savedInstanceState) {
        dialog = new ImageChooseDialog(this);
    }

    @Override
    public void reload() {

    }

    /**
     * Does nothing while the dialog is already showing; the listener is set again before each
     * show.
     */
    public void showImagetChooseDialog() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.setImageChooseListener(this);
            dialog.show();
        }
    }

    @Override
    public void takingPictures(ImageChooseDialog mImageChooseDialog) {
        requestPermissions();
        mImageChooseDialog.dismiss();
    }

    @Override
    public void photoAlbum(ImageChooseDialog mImageChooseDialog) {
        photoAlbum();
        mImageChooseDialog.dismiss();
    }


    /**
     * On API 23 and above, a missing camera permission shows the explanation dialog when a
     * rationale is due, or requests the permission otherwise; in both cases it returns without
     * opening anything. Below 23, permissions are granted at install, so it proceeds directly.
     */
    private void requestPermissions() {
        if (Build.VERSION.SDK_INT >= 23) {
            int hasWriteContactsPermission = ContextCompat.checkSelfPermission(this,
                    Manifest.permission.CAMERA);
            if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA)) {
                    permissionDialog();
                    return;
                }
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA},
                        MY_PERMISSION_REQUEST_CAMERA);
                return;
            } else if (hasWriteContactsPermission == PackageManager.PERMISSION_GRANTED) {
                pictureOrPhoto();
            }
        } else {
            pictureOrPhoto();
        }
    }


    private void pictureOrPhoto() {
        // The branch is chosen by the static flag ImageChooseDialog.IS_TAKINGPICTURES, not by the
        // caller.
        if (ImageChooseDialog.IS_TAKINGPICTURES) {
            takingPictures();
        } else {
            photoAlbum();
        }
    }


    /**
     * Builds a timestamped file name in the image directory and passes it to the camera as a file
     * Uri. Exceptions and errors from starting the camera are caught and only printed.
     */
    private void takingPictures() {
        take_photo_tempNAME = FileCache.getImageDirectory() + System.currentTimeMillis() + ".jpg";
        Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri = Uri.fromFile(new File(take_photo_tempNAME));
        openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        try {
            startActivityForResult(openCameraIntent, RECODE_PHOTO_TAKE_PHOTO);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }
    }


    private void photoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, RECODE_PHOTO_ALBUM);
    }


    /**
     * Shown on a rationale or a denial; the right button opens the settings screen through
     * PermissionSetting and the left one only closes the dialog.
     */
    private void permissionDialog() {
        PermissionDialog permission = new PermissionDialog(this);
        permission.setMessage(R.string.permission_camera);
        permission.setListener(permissionListener);
        permission.show();
    }

    PermissionDialog.PermissionListener permissionListener = new PermissionDialog.PermissionListener() {
        @Override
        public void onLeftBtn(PermissionDialog permissionDialog) {
            permissionDialog.dismiss();
        }

        @Override
        public void onRightBtn(PermissionDialog permissionDialog) {
            PermissionSetting.gotoPermission(BasePhotoChooseActivity.this);
            permissionDialog.dismiss();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are logged and dropped, including a cancelled camera shot
        // whose temp path stays set.
        if (resultCode != Activity.RESULT_OK) {
            Log.e("TAG", "ActivityResult resultCode error");
            return;
        }
        if (requestCode == RECODE_PHOTO_ALBUM) {
            // Catches Exception and also Error, such as OutOfMemoryError during decoding, and
            // shows the image-too-large toast in both cases.
            try {
                Uri uri = data.getData();
                if (uri == null) {
                    noneUri(data);
                } else {
                    haveUri(uri);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, "您选择的图片过大，请重新选择。");
            } catch (Error e) {
                ToastUtils.show(this, "您选择的图片过大，请重新选择。");
            }
        } else if (requestCode == RECODE_PHOTO_TAKE_PHOTO) {
            try {
                takingPhotoUrl(take_photo_tempNAME);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(this, "您选择的图片过大，请重新选择。");
            } catch (Error e) {
                ToastUtils.show(this, "您选择的图片过大，请重新选择。");
            }
        }
    }

    /**
     * When the picker gives no Uri, the bitmap in the "data" extra is compressed with target 80.0
     * and saved to a new timestamped file. Without such a bitmap, thumb stays empty and nothing is
     * added.
     */
    private void noneUri(Intent data) {
        String thumb = "";
        Bundle extras = data.getExtras();
        if (extras != null) {
            Bitmap source = extras.getParcelable("data");
            if (source != null) {
                source = ImageUtils.compressBitmapToSize(source, 80.0);
                thumb = FileCache.getImageDirectory() + System.currentTimeMillis() + ".jpg";
                ImageUtils.saveBitmap(source, thumb, "");
            }
        }
        if (!StringUtil.isEmpty(thumb)) {
            if (isModifyUFile()) {
                uploadPictureOrAblum(thumb, new File(thumb));
            } else {
                if (layout != null) {
                    // Inserts at size - 1 so the trailing entry stays last.
                    layout.photosModelList.add(layout.photosModelList.size() - 1, new PhotosModel(thumb, false));
                    if (layout.photosModelList.size() == maxPhotoCount + 1) {
                        layout.photosModelList.remove(layout.photosModelList.size() - 1);
                    }
                    layout.adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * Hook for subclasses that upload instead of adding to the grid; does nothing by default.
     */
    public void uploadPictureOrAblum(String thumb, File thumbnail) {

    }

    /**
     * Subclasses return true to route picked files to uploadPictureOrAblum.
     */
    public boolean isModifyUFile() {
        return false;
    }

    /**
     * Loads a compressed bitmap and stops with a toast when loading fails. If the original file is
     * larger than 80 * 1024 = 81920 bytes, the bitmap is saved to a new file and that file is
     * used; otherwise the original file is kept.
     */
    private void takingPhotoUrl(String imagepath) {
        Bitmap bitmap = ImageUtils.loadCompressedBitmap(imagepath, 80.0);
        if (bitmap == null) {
            ToastUtils.show(this, "您选择的图片过大，请重新选择。");
            return;
        }
        File thumbnail = new File(imagepath);
        if (thumbnail.length() > (80 * 1024)) {
            imagepath = FileCache.getImageDirectory() + System.currentTimeMillis() + ".jpg";
            String path = ImageUtils.saveBitmap(bitmap, imagepath, "");
            // The File comes from the path that saveBitmap returns, while imagepath keeps the name
            // that was passed in.
            thumbnail = new File(path);
        }
        if (!StringUtil.isEmpty(imagepath)) {
            if (isModifyUFile()) {
                uploadPictureOrAblum(imagepath, thumbnail);
            } else {
                if (layout != null) {
                    layout.photosModelList.add(layout.photosModelList.size() - 1, new PhotosModel(imagepath, false));
                    if (layout.photosModelList.size() == maxPhotoCount + 1) {
                        layout.photosModelList.remove(layout.photosModelList.size() - 1);
                    }
                    layout.adapter.notifyDataSetChanged();
                }
            }
        }
    }


    /**
     * A file Uri gives its path directly. A content Uri is resolved by querying the MediaStore
     * DATA column of the first row. Any other scheme leaves imagepath empty. The rest matches
     * takingPhotoUrl.
     */
    private void haveUri(Uri uri) {
        String imagepath = "";
        if (uri.getScheme().equals("file")) {
            File aFile = new File(uri.getPath());
            imagepath = aFile.getPath();
        } else if (uri.getScheme().equals("content")) {
            String[] filePathColumn = {MediaStore.Images.Media.DATA};
            Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
            try {
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                imagepath = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        }
        Bitmap bitmap = ImageUtils.loadCompressedBitmap(imagepath, 80.0);
        if (bitmap == null) {
            ToastUtils.show(this, "您选择的图片过大，请重新选择。");
            return;
        }
        File thumbnail = new File(imagepath);
        if (thumbnail.length() > (80 * 1024)) {
            imagepath = FileCache.getImageDirectory() + System.currentTimeMillis() + ".jpg";
            String path = ImageUtils.saveBitmap(bitmap, imagepath, "");
            thumbnail = new File(path);
        }

        if (!StringUtil.isEmpty(imagepath)) {
            if (isModifyUFile()) {
                uploadPictureOrAblum(imagepath, thumbnail);
            } else {
                if (layout != null) {
                    layout.photosModelList.add(layout.photosModelList.size() - 1, new PhotosModel(imagepath, false));
                    if (layout.photosModelList.size() == maxPhotoCount + 1) {
                        layout.photosModelList.remove(layout.photosModelList.size() - 1);
                    }
                    layout.adapter.notifyDataSetChanged();
                }
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSION_REQUEST_CAMERA) {
            int result = PackageManager.PERMISSION_DENIED;
            try {
                result = grantResults[0];
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (result == PackageManager.PERMISSION_GRANTED) {
                pictureOrPhoto();
            } else {
                permissionDialog();
            }
        }
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only a non-empty path is saved; restore then reads null when nothing was stored.
        if (!StringUtil.isEmpty(take_photo_tempNAME)) {
            outState.putString(EXTRA_RESTORE_PHOTO, take_photo_tempNAME);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        take_photo_tempNAME = savedInstanceState.getString(EXTRA_RESTORE_PHOTO);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
