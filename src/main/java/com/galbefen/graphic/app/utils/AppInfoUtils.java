/*
 * Gives two request values: the name from DeviceUtils.getAppName and the device brand from
 * Build.BRAND.
 */
package com.galbefen.graphic.app.utils;

import android.content.Context;
import android.os.Build;

import com.galbefen.graphic.app.util.DeviceUtils;

/**
 * 应用信息: 提交到服务器的应用名和客户端类型
 */
public class AppInfoUtils {

    public static String getAppName() {
        return DeviceUtils.getAppName();
    }

    /**
     * 客户端类型: 手机品牌, 与激活统计的 Client_type 相同
     */
    public static String getClientType(Context context) {
        return Build.BRAND;
    }
}
