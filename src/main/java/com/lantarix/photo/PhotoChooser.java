/*
 * Lets an Activity or Fragment host pick an image from the gallery or take a camera photo saved to
 * a timestamped cache file. The constructor wraps the host in PhotoHostWrapper and creates the
 * chooser dialog. showImagetChooseDialog shows that dialog and gets the user's choice back through
 * the ImageChooseListener callbacks. The camera path first checks the runtime permission on API 23
 * and above. Both paths start the picker through the host's Activity, with RECODE_PHOTO_ALBUM or
 * RECODE_PHOTO_TAKE_PHOTO as the request code. The capture file path is kept for
 * getDefualtTakePhotoUri.
 */
package com.lantarix.photo;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import com.vellalix.common.PermissionSetting;
import com.vellalix.common.dialog.ImageChooseDialog;
import com.vellalix.commonbusiness.common.tools.PermissionDialog;
import com.alvovo.vellalix.R;
import com.alvovo.tools.storage.FileCache;

import java.io.File;

public class PhotoChooser<T> implements ImageChooseDialog.ImageChooseListener {


    public static final int RECODE_PHOTO_ALBUM = 1000;                   //相册
    public static final int RECODE_PHOTO_TAKE_PHOTO = 1001;               //拍照
    /**
     * The answer to this request goes to the host activity's onRequestPermissionsResult, and
     * nothing in this class resumes the capture afterwards.
     */
    public static final int MY_PERMISSION_REQUEST_CAMERA = 2;
    private ImageChooseDialog dialog;

    private PhotoHostWrapper target;
    /**
     * Empty until a capture starts, then overwritten with a fresh path on each capture.
     */
    private String defualtTakePhotoUri = "";

    /**
     * The type is checked at runtime: only an Activity or a support Fragment is accepted, and
     * anything else throws.
     */
    public PhotoChooser(T target) throws PhotoHostWrapper.GenericsControlException {
        if (target instanceof Activity) {
            this.target = new PhotoHostWrapper((Activity) target);
        } else if (target instanceof Fragment) {
            this.target = new PhotoHostWrapper((Fragment) target);
        } else {
            throw new PhotoHostWrapper.GenericsControlException("T is not Activity or Fragment");
        }
        dialog = new ImageChooseDialog(this.target.getContext());
    }

    public void showImagetChooseDialog() {
        // The dialog is shown only when it is not already visible, and this chooser is
        // re-registered as its listener each time.
        if (dialog != null && !dialog.isShowing()) {
            dialog.setImageChooseListener(this);
            dialog.show();
        }
    }

    /**
     * Wrapper exceptions from the permission path are printed and swallowed, and the dialog is
     * dismissed either way.
     */
    @Override
    public void takingPictures(ImageChooseDialog dialog) {
        try {
            requestPermissions();
        } catch (PhotoHostWrapper.GenericsControlException e) {
            e.printStackTrace();
        }
        dialog.dismiss();
    }

    @Override
    public void photoAlbum(ImageChooseDialog dialog) {
        photoAlbum();
        dialog.dismiss();
    }

    private void requestPermissions() throws PhotoHostWrapper.GenericsControlException {

        // Below API 23, permissions are granted at install time, so the capture starts straight
        // away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(target.getContext(), Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                // This is true when the user denied the permission before. In that case an
                // explanatory dialog is shown and no request is made.
                if(ActivityCompat.shouldShowRequestPermissionRationale(target.getActivity(), Manifest.permission.CAMERA)) {
                    permissionDialog();
                }else {
                    ActivityCompat.requestPermissions(target.getActivity(),
                            new String[]{Manifest.permission.CAMERA},
                            MY_PERMISSION_REQUEST_CAMERA);
                }
            } else {
                pictureOrPhoto();
            }
        } else {
            pictureOrPhoto();
        }
    }

    /**
     * The left button only dismisses. The right button opens the permission settings and dismisses
     * only if getting the activity did not throw.
     */
    PermissionDialog.PermissionListener permissionListener = new PermissionDialog.PermissionListener() {
        @Override
        public void onLeftBtn(PermissionDialog permissionDialog) {
            permissionDialog.dismiss();
        }

            @Override
        public void onRightBtn(PermissionDialog permissionDialog) {
            try {
                PermissionSetting.gotoPermission(target.getActivity());
                permissionDialog.dismiss();
            } catch (PhotoHostWrapper.GenericsControlException e) {
                e.printStackTrace();
            }
        }
    };

    private void permissionDialog() throws PhotoHostWrapper.GenericsControlException {
        PermissionDialog permissionDialog = new PermissionDialog(target.getActivity());
        permissionDialog.setMessage(R.string.permission_camera);
        permissionDialog.setListener(permissionListener);
        permissionDialog.show();
    }

    private void pictureOrPhoto() {
        // The choice comes from the static ImageChooseDialog.IS_TAKINGPICTURES flag, not from
        // which callback ran. When the flag is false, a granted camera permission leads to the
        // gallery.
        if(ImageChooseDialog.IS_TAKINGPICTURES) {
            takingPictures();
        }else {
            photoAlbum();
        }
    }

    private void takingPictures() {

        // Each capture gets a new path, for example the image directory followed by "12345.jpg"
        // when the clock reads 12345 ms.
        defualtTakePhotoUri = getCachePicFilePath();

        Intent intentToTakePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 指定用以保存照片的URI
        Uri imageUri = Uri.fromFile(new File(defualtTakePhotoUri));
        intentToTakePhoto.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        // Any Exception or Error from starting the camera is printed and swallowed, and
        // defualtTakePhotoUri still holds the new path.
        try {
            target.activityStartActivityForResult(intentToTakePhoto, RECODE_PHOTO_TAKE_PHOTO);
        }catch (Exception e){
            e.printStackTrace();
        }catch (Error e){
            e.printStackTrace();
        }

    }

    private void photoAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*"); // 设置选择图片类型为image
        try {
            // The picker is started on the host's Activity even for a Fragment host, so the result
            // reaches the Activity's onActivityResult.
            target.activityStartActivityForResult(intent, RECODE_PHOTO_ALBUM);
        } catch (PhotoHostWrapper.GenericsControlException e) {
            e.printStackTrace();
        }
    }

    public String getDefualtTakePhotoUri() {
        return defualtTakePhotoUri;
    }

    /**
     * Only builds a path string from the image directory and the current time in milliseconds; no
     * file is created here.
     */
    public String getCachePicFilePath() {
        return FileCache.getImageDirectory() + System.currentTimeMillis()+".jpg";
    }

}
