/*
 * Image and media helpers for an Activity. Three dialogs start camera, gallery or audio/video
 * intents, whose results return to the activity's onActivityResult under the request codes below.
 * The decode paths read the image bounds first, pick an integer inSampleSize from the longer side,
 * decode the image, then pass it to compressBitmapToSize, which re-encodes it as JPEG to meet a
 * kilobyte budget. saveBitmap writes JPEG files, and two wrappers choose short numeric names for
 * them. Each dialog's Context is cast to Activity.
 */
package com.alvovo.tools.storage;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import com.alvovo.tools.utils.Util;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Date;

public class ImageUtils {
    /**
     * Shared by camera and gallery results in both image dialogs; the camera path with an output
     * file reports under 10 instead.
     */
    public static final int REQUEST_CODE_IMAGE = 0;
    public static final String IMAGE_MIME_TYPE = "image/*";
    public static final int REQUEST_CODE_AUDIO_VIDEO = 3;
    public static final int REQUEST_CODE_OTHER = 4;


    /**
     * Item 0 starts the camera without an output file, and item 1 picks from the external image
     * MediaStore. Both use REQUEST_CODE_IMAGE, so the request code alone does not tell the two
     * apart.
     */
    public static void showImagePickerDialog(final Context context) {
        String[] items = {"拍照", "从手机图库中选择"};
        new AlertDialog.Builder(context).setTitle("请选择获取图片方式").setItems(items, new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case 0:
                        Intent pickIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        ((Activity) context).startActivityForResult(pickIntent, REQUEST_CODE_IMAGE);
                        break;
                    case 1:
                        Intent intent = new Intent(Intent.ACTION_PICK,
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        intent.setType(IMAGE_MIME_TYPE);
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE);
                        break;
                }
                // Reports the chosen item to the Sensors Data analytics helper after the intent
                // has been started.
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton("返回", null).show();
    }

    public static void showAudioVideoPickerDialog(final Context context) {
        String[] items = {"音乐", "视频"};
        new AlertDialog.Builder(context).setTitle("请选择音频或者视频").setItems(items, new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // One ACTION_GET_CONTENT intent serves both items and differs only in MIME type.
                // Both return under REQUEST_CODE_AUDIO_VIDEO.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                switch (which) {
                    case 0:
                        intent.setType("audio/*");
                        break;
                    case 1:
                        intent.setType("video/*");
                        break;
                }
                ((Activity) context).startActivityForResult(intent, REQUEST_CODE_AUDIO_VIDEO);
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton("返回", null).show();
    }

    public static void showImagePickerDialogWithOutputFile(final Context context, final boolean hasOutputFile) {
        String[] items = {"拍照", "从手机图库中选择"};
        new AlertDialog.Builder(context).setTitle("请选择获取图片方式").setItems(items, new DialogInterface.OnClickListener() {

            @Override
            @SensorsDataInstrumented
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Intent intent;
                switch (which) {
                    case 0:
                        if (hasOutputFile) {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            // The camera writes image.jpg into FileCache.getImageDirectory() and
                            // reports under request code 10. Each capture reuses that name,
                            // replacing the previous photo.
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(FileCache.getImageDirectory(), "image.jpg")));
                            ((Activity) context).startActivityForResult(intent, 10);
                        } else {
                            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                            ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE);
                        }
                        break;
                    case 1:
                        // Unlike showImagePickerDialog, the gallery choice here uses
                        // ACTION_GET_CONTENT, still under REQUEST_CODE_IMAGE.
                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("image/*");
                        ((Activity) context).startActivityForResult(intent, REQUEST_CODE_IMAGE);
                        break;
                }
                SensorsDataAutoTrackHelper.trackDialog(dialog, which);
            }
        }).setNegativeButton("返回", null).show();
    }

    /**
     * 保存Bitmap到文件夹中
     *
     * @param b    就是Bitmap
     * @param path 文件夹路径
     * @return 文件的路径
     */
    public static String saveBitmap(Bitmap b, String path, String imagename) {
        /** 文件的路径 */
        String filePath = "";

        // A null bitmap returns an empty string without touching the disk. An IOException also
        // yields an empty string, so callers test the result for emptiness.
        if (b != null) {
            filePath = Util.trimEnd(path, "/") + File.separator
                    + imagename;
            File file = new File(filePath);

            try {
                FileOutputStream fos = new FileOutputStream(file);
                // The image is written as JPEG at quality 100, whatever the name's extension, and
                // no extension is appended.
                b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
            } catch (IOException e) {
                // 发送异常 文件没有保存成功
                filePath = "";
            }
        }
        return filePath;
    }

    public static String saveBitmapToCache(Bitmap b) {
        // The name is the epoch milliseconds modulo 100, so one of 0 to 99, and a later save with
        // the same remainder overwrites the earlier file.
        return saveBitmap(b, FileCache.getImageDirectory(), "" + (new Date().getTime() % 100));
    }

    /**
     * 加载压缩后的图片
     *
     * @param fileName 要加载图片的文件全名
     * @return 缩放后的位图
     */
    public static Bitmap loadCompressedBitmap(String fileName, double imgKbSize) {
        // 按照Opt参数加载文件
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // With inJustDecodeBounds set, no pixels are allocated; only outWidth and outHeight are
        // filled in.
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, opts);

        opts.inJustDecodeBounds = false;

        int nW = opts.outWidth;
        int nH = opts.outHeight;
        int beZoom = 1;
        // Only the longer side is tested and the ratio is truncated. For example, 1920x1080 gives
        // 1920/480 = 4, 1080x1920 gives 1920/800 = 2.4 -> 2, and a square image keeps 1.
        if (nW > nH && nW > 480) {
            beZoom = (int) (opts.outWidth / 480f);
        } else if (nW < nH && nH > 800) {
            beZoom = (int) (opts.outHeight / 800f);
        }
        opts.inSampleSize = beZoom > 0 ? beZoom : 1; // 设置缩放比例
        bitmap = BitmapFactory.decodeFile(fileName, opts);

        return compressBitmapToSize(bitmap, imgKbSize);
    }

    public static Bitmap loadScaledBitmap(String fileName, float width, float height, double imgKbSize) {
        // 按照Opt参数加载文件
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, opts);

        opts.inJustDecodeBounds = false;

        int nW = opts.outWidth;
        int nH = opts.outHeight;
        // The names are crossed: scaleWidth holds the height bound and scaleHeight the width
        // bound. Non-positive arguments fall back to 800 and 480, matching loadCompressedBitmap.
        float scaleWidth = height > 0 ? height : 800f;
        float scaleHeight = width > 0 ? width : 480f;
        int beZoom = 1;
        if (nW > nH && nW > scaleHeight) {
            beZoom = (int) (opts.outWidth / scaleHeight);
        } else if (nW < nH && nH > scaleWidth) {
            beZoom = (int) (opts.outHeight / scaleWidth);
        }
        opts.inSampleSize = beZoom > 0 ? beZoom : 1; // 设置缩放比例
        bitmap = BitmapFactory.decodeFile(fileName, opts);

        return compressBitmapToSize(bitmap, imgKbSize);
    }

    /**
     * 压缩bitmap到指定大小
     *
     * @param image 要压缩的bitmap
     * @param kbSize     要压缩到的kbSize
     * @return 压缩到kbSize后的bitmap
     */
    public static Bitmap compressBitmapToSize(Bitmap image, double kbSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // This first encode at quality 100 only measures the size; if it is over budget, the loop
        // encodes at 100 again before stepping down.
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 100;

        while (true) {
            // 循环判断如果压缩后图片是否大于指定大小,大于继续压缩
            if (baos.toByteArray().length / 1024 > kbSize) {
                baos.reset();
                image.compress(Bitmap.CompressFormat.JPEG, options, baos);
                if (options <= 10) {
                    break;
                }
                options -= 10;
            } else {
                break;
            }
        }
        // The result is a fresh decode of the final JPEG bytes, with the input's dimensions; the
        // input bitmap is left as is.
        return BitmapFactory.decodeStream(new ByteArrayInputStream(baos.toByteArray()), null, null);
    }

    /**
     * 从intent中获取bitmap
     */
    public static Bitmap getBitmapFromIntent(Intent intent) {
        // Reads the "data" extra, which the camera fills when no EXTRA_OUTPUT is given. A null
        // extras bundle throws NullPointerException, and a missing key yields null.
        return (Bitmap) intent.getExtras().get("data");
    }

    public static String saveScaledImageToFile(String imgPath, float width, float height, int quality) {
        Bitmap bmp = decodeScaledBitmap(imgPath, width, height, quality);
        // The output is saved beside the source image. A path with no File.separator makes
        // lastIndexOf return -1 and substring throw.
        String path = imgPath.substring(0, imgPath.lastIndexOf(File.separator));
        // The name is the last digit of the current milliseconds, so at most ten such files exist
        // per directory.
        final String fileName = System.currentTimeMillis() % 10 + "";
        return saveBitmap(bmp, path, fileName);
    }

    /**
     * 加载压缩后的图片
     *
     * @param fileName 要加载图片的文件全名
     * @return 缩放后的位图
     */
    public static Bitmap decodeScaledBitmap(String fileName, float outWidth, float outHeight, int quality) {
        // 按照Opt参数加载文件
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(fileName, opts);

        opts.inJustDecodeBounds = false;

        int nW = opts.outWidth;
        int nH = opts.outHeight;
        float scaleWidth = outHeight > 0 ? outHeight : 800f;
        float scaleHeight = outWidth > 0 ? outWidth : 480f;
        int beZoom = 1;
        if (nW > nH && nW > scaleHeight) {
            beZoom = (int) (opts.outWidth / scaleHeight);
        } else if (nW < nH && nH > scaleWidth) {
            beZoom = (int) (opts.outHeight / scaleWidth);
        }
        opts.inSampleSize = beZoom > 0 ? beZoom : 1; // 设置缩放比例
        bitmap = BitmapFactory.decodeFile(fileName, opts);

        // The int quality is passed on as the kilobyte budget, not as a JPEG quality.
        return compressBitmapToSize(bitmap, quality);
    }
}
