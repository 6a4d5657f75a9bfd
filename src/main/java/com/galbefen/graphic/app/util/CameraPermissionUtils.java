/*
 * Checks the camera permission and, when it is missing, asks for the camera and both storage
 * permissions at once, with request code 1.
 */
package com.galbefen.graphic.app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class CameraPermissionUtils {
    public static boolean requestCameraPermission(Context context){
        String[] permissions = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        int permission = ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA);
        // Only CAMERA is checked, so false means a request was just launched; the answer arrives
        // later in the Activity's permission callback, and the context must be an Activity or the
        // cast throws.
        if (permission != PackageManager.PERMISSION_GRANTED) {
            // 没有相机权限，请求权限
            ActivityCompat.requestPermissions((Activity) context,permissions,1);
            return false;
        } else {
            return true;
        }
    }
}
