/*
 * Static helpers for a short toast and for saving a bitmap as PNG, with the save outcome reported
 * through a ResultCallback.
 */
package com.velvovan.libhairsalon.base;

import android.graphics.Bitmap;

import com.blankj.utilcode.util.ToastUtils;
import com.velvovan.libhairsalon.http.ResultCallback;
import com.velvovan.libhairsalon.util.ImageSaver;

public final class HairUtils {

    public static void showToast(HairListener hairListener, String msg) {

        ToastUtils.showShort(msg);
    }

    public static void saveImage(HairListener hairListener, BaseActivity activity, Bitmap bitmap, ResultCallback resultCallback) {
        // The current time in milliseconds becomes the image name. SaveImageCallback shows a
        // toast, then forwards true on success or false on failure.
        new ImageSaver(System.currentTimeMillis() + "",
                new SaveImageCallback(hairListener, resultCallback))
                .save(activity, bitmap, "image/png", Bitmap.CompressFormat.PNG);
    }

}
