/*
 * Web page screen that returns a photo to the page. The page calls AndroidJs.postMessage with a
 * payload and the name of a JS callback. The callback is saved in jsMethod as a format template,
 * and a miritoType of 26 opens the photo chooser. onActivityResult then takes the gallery (1000)
 * or camera (1001) result, loads it compressed, writes a compressed copy when the file exceeds
 * 81,920 bytes, turns the file into a base64 data URI and runs the callback through a
 * "JavaScript:" url. jsMethod and mPhotoChoose are the state shared between the bridge and the
 * result handlers.
 */
package com.vellalix.common.base;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.vellalix.common.widgets.ProgressBarWebView;
import com.google.gson.reflect.TypeToken;
import com.alvovo.tools.storage.ImageUtils;
import com.alvovo.tools.utils.GsonTools;
import com.alvovo.tools.utils.ToastUtils;
import com.lantarix.photo.PhotoChooser;
import com.lantarix.photo.PhotoHostWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.lang.reflect.Type;
import java.util.Map;

/**
 *
 * 产品评测专用
 */
public class EvaluationSinglePageWebViewActivity extends SinglePageWebViewActivity {
    /**
     * Two placeholders: the callback name, then its quoted argument. postMessage fills only the
     * first and puts "%s" back in for the second.
     */
    public static final String H5GET_IMAGE_CALLBACK = "JavaScript:%s(\"%s\")";

    PhotoChooser<EvaluationSinglePageWebViewActivity> mPhotoChoose;

    /**
     * Empty until the page calls postMessage; each result handler formats it with the image data
     * URI.
     */
    private String jsMethod = "";

    /**
     * Does not call super.customSetting(), so only this class's bridge is registered, under the
     * same "AndroidJs" name. If the chooser constructor throws, mPhotoChoose stays null, and the
     * chooser-opening calls check for that.
     */
    @Override
    public void customSetting() {
        try {
            mPhotoChoose = new PhotoChooser<>(this);
        } catch (PhotoHostWrapper.GenericsControlException e) {
            e.printStackTrace();
        }
        web_view.addJavascriptInterface(new AndroidJs(this, web_view), "AndroidJs");
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick or capture ends here without calling the page.
        if (resultCode != Activity.RESULT_OK) {
            Log.e("TAG", "ActivityResult resultCode error");
            return;
        }
        // 1000: picked from the gallery, 1001: taken with the camera
        if (requestCode == 1000) {
            // Both Exceptions and Errors, such as running out of memory while decoding, end in the
            // same toast rather than a crash.
            try {
                // A gallery result may carry only a Bitmap in its extras instead of a uri, so both
                // forms are handled.
                Uri originalUri = data.getData();
                if (null == originalUri) {
                    noneUri(data);
                } else {
                    haveUri(originalUri);
                }
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(EvaluationSinglePageWebViewActivity.this, "您选择的图片过大，请重新选择。");
            } catch (Error e) {
                ToastUtils.show(EvaluationSinglePageWebViewActivity.this, "您选择的图片过大，请重新选择。");
            }

        } else if (requestCode == 1001) {
            try {
                // The camera result carries no data; the photo is read from the chooser's default
                // capture path.
                String cameraImagePath = mPhotoChoose.getDefualtTakePhotoUri();
                takingPhotoUrl(cameraImagePath);
            } catch (Exception e) {
                e.printStackTrace();
                ToastUtils.show(EvaluationSinglePageWebViewActivity.this, "您选择的图片过大，请重新选择。");
            } catch (Error e) {
                ToastUtils.show(EvaluationSinglePageWebViewActivity.this, "您选择的图片过大，请重新选择。");
            }
        }
    }





    /**
     * Builds a data URI from the file extension: "/x/pic.jpg" gives "data:image/jpg;base64,"
     * followed by the encoded bytes. Returns null when the file is null or missing, which stops
     * the callback.
     */
    private String FileBytes(File f) {
        String bitString = null;

        if (f != null && null != f && f.exists()) {
            String head = "data:image/";
            head += f.getAbsolutePath().substring(f.getAbsolutePath().lastIndexOf(".") + 1);
            head += ";base64,";

            bitString = head + file2Base64(f);
            Log.i("AndroidJs", "bitString : \n " + bitString);
        }

        return bitString;
    }


    /**
     * Reads the whole file in 1024-byte chunks and encodes it with Base64.DEFAULT, which wraps
     * lines. A read error is only logged, and whatever bytes were read are still encoded.
     */
    public static String file2Base64(File file) {
        FileInputStream inputFile = null;
        try {
            inputFile = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        try {
            while ((len = inputFile.read(buffer)) != -1) {
                bout.write(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputFile != null) {
                    inputFile.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return Base64.encodeToString(bout.toByteArray(), Base64.DEFAULT);
    }

    /**
     * The extras Bitmap is compressed with 80d, saved to the cache, encoded and passed to the page
     * callback. Nothing is sent if any step yields null.
     */
    private void noneUri(Intent data) {
        Bundle extras = data.getExtras();
        if (null != extras) {
            Bitmap photo = null;
            photo = extras.getParcelable("data");
            if (null != photo) {
                /* ---- 压缩处理，文件限制为80K内 start------- */
                photo = ImageUtils.compressBitmapToSize(photo, 80d);
                /*------- 压缩处理，文件限制为80K内 end-------*/
                String imagePath = ImageUtils.saveBitmapToCache(photo);
                if (null != imagePath) {
                    File file = new File(imagePath);
                    String base64 = FileBytes(file);

                    if (null != web_view && null != base64) {
                        Log.i("AndroidJs", "postMessage 2 jsMethod ： " + jsMethod);
                        String script = String.format(jsMethod, base64);
                        web_view.loadUrl(script);
                    }
                }
            }
        }
    }

    /**
     * A file uri gives its path directly, and a content uri is resolved through MediaStore's DATA
     * column. Any other scheme leaves the path empty.
     */
    private void haveUri(Uri originalUri) {
        String uriPath = "";
        if (originalUri.getScheme().equals("file")) {
            uriPath = new File(originalUri.getPath()).getPath();
        } else if (originalUri.getScheme().equals("content")) {
            String[] filePathColumns = {MediaStore.Images.Media.DATA};
            Cursor c = getContentResolver().query(originalUri, filePathColumns, null, null, null);
            try {
                c.moveToFirst();
                int columnIndex = c.getColumnIndex(filePathColumns[0]);
                uriPath = c.getString(columnIndex);
            } finally {
                c.close();
            }
        }

        // A null bitmap means the image could not be loaded, and only the toast is shown.
        Bitmap originalPhoto = ImageUtils.loadCompressedBitmap(uriPath, 80d);
        File originalFile;
        if (null != originalPhoto) {
            originalFile = new File(uriPath);
            // 1024 * 80 = 81,920 bytes. A 50,000-byte file is sent unchanged, while a 200,000-byte
            // file is replaced by the compressed bitmap saved into the chooser's cache folder.
            if (originalFile.length() > 1024 * 80d) {
                String folder = mPhotoChoose.getCachePicFilePath();
                String imagePath = ImageUtils.saveBitmap(originalPhoto, folder, "");
                originalFile = new File(imagePath);
            }

            String base64 = FileBytes(originalFile);

            if (null != web_view && null != base64) {
                Log.i("AndroidJs", "postMessage 3 jsMethod ： " + jsMethod);
                String script = String.format(jsMethod, base64);
                web_view.loadUrl(script);
            }

        } else {
            ToastUtils.show(EvaluationSinglePageWebViewActivity.this, "您选择的图片过大，请重新选择。");
        }
    }

    /**
     * Same size rule and callback path as haveUri, applied to the camera capture file.
     */
    private void takingPhotoUrl(final String cameraImagePath) {

        Bitmap cameraPhoto = ImageUtils.loadCompressedBitmap(cameraImagePath, 80d);
        File originalFile;
        if (null != cameraPhoto) {
            originalFile = new File(cameraImagePath);
            if (originalFile.length() > 1024 * 80d) {
                String folder = mPhotoChoose.getCachePicFilePath();
                String imagePath = ImageUtils.saveBitmap(cameraPhoto, folder, "");
                originalFile = new File(imagePath);
            }

            String base64 = FileBytes(originalFile);
            if (null != web_view && null != base64) {
                Log.i("AndroidJs", "postMessage 4 jsMethod ： " + jsMethod);
                String script = String.format(jsMethod, base64);
                web_view.loadUrl(script);
            }

        } else {
            ToastUtils.show(EvaluationSinglePageWebViewActivity.this, "您选择的图片过大，请重新选择。");
        }
    }



    /**
     * Replaces the base class bridge for this screen. postMessage here takes the page's callback
     * name as a second argument.
     */
    public class AndroidJs {
        BaseActivity activity;
        ProgressBarWebView webView;

        public AndroidJs(BaseActivity activity, ProgressBarWebView webView) {
            this.activity = activity;
            this.webView = webView;
        }

        @JavascriptInterface
        public void postMessage(String param, String jsCallback) {// h5 -->app
            // With jsCallback "onImage" this gives JavaScript:onImage("%s"), ready for the data
            // URI. jsMethod is updated even if the payload later fails to parse.
            jsMethod = String.format(H5GET_IMAGE_CALLBACK, jsCallback, "%s");

            Log.i("AndroidJs", "postMessage param ： " + param);
            Log.i("AndroidJs", "postMessage 1 jsMethod ： " + jsMethod);

            Type type = new TypeToken<Map<String, String>>() {
            }.getType();
            final Map<String, String> h5PostMessage = GsonTools.fromJson(param, type);

            // Defaults to 0 when the key is absent. A non-numeric value ends the call before
            // anything is posted to the UI thread.
            int finalMiritoType = 0;
            if(null != h5PostMessage && h5PostMessage.containsKey("miritoType")) {
                try {
                    finalMiritoType = Integer.parseInt(h5PostMessage.get("miritoType"));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    return;
                }
            }

            Log.i("AndroidJs", "postMessage finalMiritoType : " + finalMiritoType);
            final int _type = finalMiritoType;
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    // 26: the page asks for the photo chooser
                    if (_type == 26) {
                        Log.i("AndroidJs", "postMessage TO_PHOTO_CHOOSE");
                        if (null != mPhotoChoose) {
                            mPhotoChoose.showImagetChooseDialog();
                        }

                        return;
                    }

                    if (null == h5PostMessage) {
                        return;
                    }
                    if(null == activity) return;

                    if(h5PostMessage.containsKey("title")) {
                        activity.setHeadTitle(h5PostMessage.get("title"));
                    }
                }
            });

        }


        /**
         * Opens the chooser without touching jsMethod, so the result goes to the callback saved by
         * the last postMessage.
         */
        @JavascriptInterface
        public void TakePicture() {// h5 -->app
            Log.i("AndroidJs", "TakePicture");
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (null != mPhotoChoose) {
                        mPhotoChoose.showImagetChooseDialog();
                    }
                }
            });
        }

        /**
         * Declared but not used by this bridge, which parses the payload into a Map instead.
         */
        class H5PostMessage {
            protected String title;
            protected String miritoType;
        }

    }
}
