/*
 * Plain stand-in for zxing-lite's capture helper: opens the camera (CameraManager) while the
 * screen is resumed, shows its preview on the SurfaceView, decodes preview frames with the zxing
 * core off the main thread and hands the first code found to onResult on the main thread. After
 * a result it stops decoding until restartPreviewAndDecode. A pinch zooms the camera.
 */
package com.king.zxing;

import android.app.Activity;
import android.content.Context;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.CameraManager;
import com.king.zxing.camera.OpenCamera;

import java.io.IOException;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaptureHelper implements SurfaceHolder.Callback, Camera.PreviewCallback {

    private static final String TAG = "CaptureHelper";

    private final Activity activity;
    private final SurfaceView surfaceView;
    private final ViewfinderView viewfinderView;
    private final CameraManager cameraManager = new CameraManager();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final MultiFormatReader reader = new MultiFormatReader();
    private ExecutorService decodeThread;
    private boolean playBeep;
    private boolean vibrate;
    private boolean hasSurface;
    /** True while frames are wanted; cleared while one is decoded and after a result. */
    private volatile boolean decoding;
    private float lastPinchDistance = -1;

    public CaptureHelper(Activity activity, SurfaceView surfaceView, ViewfinderView viewfinderView) {
        this.activity = activity;
        this.surfaceView = surfaceView;
        this.viewfinderView = viewfinderView;
    }

    /** Called with each decoded code, on the main thread. */
    public void onResult(Result result) {
    }

    public CaptureHelper playBeep(boolean playBeep) {
        this.playBeep = playBeep;
        return this;
    }

    public CaptureHelper vibrate(boolean vibrate) {
        this.vibrate = vibrate;
        return this;
    }

    public void onCreate() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.EAN_13,
                BarcodeFormat.EAN_8, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E, BarcodeFormat.CODE_128,
                BarcodeFormat.CODE_39, BarcodeFormat.CODE_93, BarcodeFormat.ITF, BarcodeFormat.CODABAR));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        reader.setHints(hints);
        decodeThread = Executors.newSingleThreadExecutor();
        surfaceView.getHolder().addCallback(this);
    }

    public void onResume() {
        OpenCamera openCamera = cameraManager.openDriver();
        if (openCamera == null) {
            return;
        }
        openCamera.getCamera().setPreviewCallback(this);
        if (hasSurface) {
            startPreview(surfaceView.getHolder());
        }
        decoding = true;
    }

    public void onPause() {
        decoding = false;
        cameraManager.closeDriver();
    }

    public void onDestroy() {
        decoding = false;
        if (decodeThread != null) {
            decodeThread.shutdownNow();
        }
    }

    /** Decodes again after a result (the camera keeps running). */
    public void restartPreviewAndDecode() {
        decoding = cameraManager.getOpenCamera() != null;
        if (viewfinderView != null) {
            viewfinderView.invalidate();
        }
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /** Two fingers moving apart zoom in, together zoom out; other touches are left alone. */
    public boolean onTouchEvent(MotionEvent event) {
        OpenCamera openCamera = cameraManager.getOpenCamera();
        if (openCamera == null || event.getPointerCount() < 2) {
            lastPinchDistance = -1;
            return false;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE && lastPinchDistance > 0) {
            Camera.Parameters params = openCamera.getCamera().getParameters();
            if (params.isZoomSupported()) {
                int zoom = params.getZoom() + (distance > lastPinchDistance ? 1 : -1);
                params.setZoom(Math.max(0, Math.min(params.getMaxZoom(), zoom)));
                openCamera.getCamera().setParameters(params);
            }
        }
        lastPinchDistance = distance;
        return true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        hasSurface = true;
        if (cameraManager.getOpenCamera() != null) {
            startPreview(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    private void startPreview(SurfaceHolder holder) {
        Camera camera = cameraManager.getOpenCamera().getCamera();
        try {
            camera.setPreviewDisplay(holder);
            // The preview is turned a fixed quarter turn here, where the library works out the
            // display orientation from the screen rotation and the camera.
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w(TAG, "preview failed: " + e);
        }
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        if (!decoding || data == null || decodeThread == null || decodeThread.isShutdown()) {
            return;
        }
        decoding = false;
        Camera.Size size = camera.getParameters().getPreviewSize();
        final int width = size.width;
        final int height = size.height;
        decodeThread.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = decode(data, width, height);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result == null) {
                            // nothing in this frame: take the next one
                            decoding = cameraManager.getOpenCamera() != null;
                        } else {
                            feedback();
                            onResult(result);
                        }
                    }
                });
            }
        });
    }

    /** The luminance plane of an NV21 frame, read as it is and turned a quarter for portrait codes. */
    private Result decode(byte[] data, int width, int height) {
        if (data.length < width * height) {
            return null;
        }
        // The whole preview frame is decoded here, where the library by default crops it to the
        // framing rectangle shown by the viewfinder.
        Result result = decode(new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false));
        if (result == null) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    rotated[x * height + height - y - 1] = data[x + y * width];
                }
            }
            result = decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
        }
        return result;
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    private void feedback() {
        if (playBeep) {
            try {
                // A generated tone stands in for the library's beep, which plays a sound file from
                // its resources.
                ToneGenerator tone = new ToneGenerator(AudioManager.STREAM_MUSIC, 80);
                tone.startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException e) {
                Log.w(TAG, "no beep: " + e);
            }
        }
        if (vibrate) {
            try {
                Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (vibrator != null) {
                    vibrator.vibrate(200L);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "no vibration: " + e);
            }
        }
    }
}
