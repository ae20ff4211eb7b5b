/*
 * Plain stand-in for zxing-lite's camera manager: opens the device's back camera for the capture
 * helper and hands it out (getOpenCamera().getCamera()) so the screen can switch the torch.
 */
package com.king.zxing.camera;

import android.hardware.Camera;
import android.util.Log;

public class CameraManager {

    private OpenCamera openCamera;

    /** Opens the camera once; null when the device has none or it is taken. */
    public synchronized OpenCamera openDriver() {
        if (openCamera == null) {
            try {
                Camera camera = Camera.open();
                if (camera != null) {
                    openCamera = new OpenCamera(camera);
                }
            } catch (RuntimeException e) {
                Log.w("CameraManager", "camera not available: " + e);
            }
        }
        return openCamera;
    }

    public synchronized OpenCamera getOpenCamera() {
        return openCamera;
    }

    public synchronized void closeDriver() {
        if (openCamera != null) {
            openCamera.getCamera().setPreviewCallback(null);
            openCamera.getCamera().stopPreview();
            openCamera.getCamera().release();
            openCamera = null;
        }
    }
}
