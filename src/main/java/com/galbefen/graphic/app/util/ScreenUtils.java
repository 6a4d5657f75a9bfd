/*
 * Reads screen sizes in pixels from the context's resources.
 */
package com.galbefen.graphic.app.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * 状态栏高度(px)
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform has no such dimension, so the height then
        // falls back to 0 instead of a lookup.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * 屏幕高度(px)
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
