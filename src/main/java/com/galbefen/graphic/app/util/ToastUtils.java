/*
 * Shows toasts through a context stored once by init; init must run before show or showResId,
 * since both build their toast from that stored context.
 */
package com.galbefen.graphic.app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class ToastUtils {
    /**
     * Set only by the first init call; later calls leave it as it is and log an error.
     */
    private static Context appContext;
    private static Toast toast;

    public static void init(Context applicationContext) {
        if (appContext == null) {
            appContext = applicationContext;
            toast = new Toast(appContext);
        } else {
            Log.e("ToastUtils", "未初始化");
        }
    }

    public static void show(String text) {
        if (toast == null) {
            // A new short toast is made on every call and kept in the field.
            toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(appContext, text, Toast.LENGTH_SHORT);
        }
        toast.show();

    }

    public static void showResId(int res) {
        if (toast == null) {
            toast = Toast.makeText(appContext, res, Toast.LENGTH_SHORT);
        } else {
            toast = Toast.makeText(appContext, res, Toast.LENGTH_SHORT);
        }
        toast.show();

    }

    public static void showLong(Context context, String msg) {
        // Uses the caller's context, not the one given to init.
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

}
