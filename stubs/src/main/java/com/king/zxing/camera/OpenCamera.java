/*
 * Plain stand-in for zxing-lite's opened camera: the android.hardware.Camera the manager opened.
 */
package com.king.zxing.camera;

import android.hardware.Camera;

public class OpenCamera {

    private final Camera camera;

    public OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
