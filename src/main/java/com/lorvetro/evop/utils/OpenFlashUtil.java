/*
 * Switches the device torch on and off through one shared instance. From API 23 it uses
 * CameraManager and remembers the id of the camera it lit; below that it opens the old Camera,
 * sets torch mode and keeps it open with a running preview. Closeshoudian undoes whichever path
 * was taken and is also called when turning on fails, so state from a partial start is cleared.
 */
package com.lorvetro.evop.utils;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;

/**
 * Torch (camera flash) on and off: CameraManager.setTorchMode from API 23, the old Camera API
 * below it.
 */
public class OpenFlashUtil {
    /**
     * Created eagerly; every caller shares the same torch state.
     */
    private static final OpenFlashUtil instance = new OpenFlashUtil();

    private CameraManager cameraManager;
    /**
     * Set only after setTorchMode succeeds and cleared on close; Closeshoudian acts only when it
     * is set.
     */
    private String torchCameraId;
    /**
     * Held open while the torch is lit below API 23, which keeps the camera from other users until
     * it is released.
     */
    private Camera camera;

    public static OpenFlashUtil getInstance() {
        return instance;
    }

    /**
     * Turns the torch on; does nothing when the device has no flash or the camera is busy.
     */
    public void Openshoudian(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
                // Stops at the first camera that reports a flash.
                for (String id : cameraManager.getCameraIdList()) {
                    Boolean flash = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                    // Boolean.TRUE.equals treats a missing characteristic as no flash.
                    if (Boolean.TRUE.equals(flash)) {
                        cameraManager.setTorchMode(id, true);
                        torchCameraId = id;
                        return;
                    }
                }
            } else if (camera == null) {
                camera = Camera.open();
                Camera.Parameters parameters = camera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                camera.setParameters(parameters);
                // Some devices light the torch only while a preview runs.
                camera.setPreviewTexture(new SurfaceTexture(0));
                camera.startPreview();
            }
        } catch (Exception e) {
            L.i("Openshoudian failed: " + e);
            // Cleans up a half-finished start; e.g. if setParameters throws after Camera.open, the
            // camera is released.
            Closeshoudian();
        }
    }

    public void Closeshoudian() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (torchCameraId != null) {
                try {
                    cameraManager.setTorchMode(torchCameraId, false);
                } catch (CameraAccessException e) {
                    L.i("Closeshoudian failed: " + e);
                }
                // Cleared even when turning off fails, so the next close does nothing.
                torchCameraId = null;
            }
        } else if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Reset so the next Openshoudian opens the camera anew.
            camera = null;
        }
    }
}
