/*
 * Null-tolerant checks for strings, collections and other objects, plus tests for whether the
 * Alipay or WeChat app is installed.
 */
package com.galbefen.graphic.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Collection;

public class EmptyCheckUtils {

    public static String toText(String text) {
        // Turns null into an empty string so the result can be set on views directly.
        return text == null ? "" : text;
    }

    public static boolean isEmpty(String text) {
        return TextUtils.isEmpty(text);
    }

    /**
     * Null gives false, and CharSequence and Collection are tested by length or size. Any other
     * non-null object counts as not empty, including arrays and maps.
     */
    public static boolean isNotEmpty(Object object) {
        if (object == null) {
            return false;
        }
        if (object instanceof CharSequence) {
            return ((CharSequence) object).length() > 0;
        }
        if (object instanceof Collection) {
            return !((Collection<?>) object).isEmpty();
        }
        return true;
    }

    public static boolean hasText(String text) {
        // Whitespace-only text counts as no text here, so "  " gives false; isEmpty("  ") also
        // gives false.
        return text != null && text.trim().length() > 0;
    }

    public static boolean isAlipayInstalled(Context context) {
        return isInstalled(context, "com.eg.android.AlipayGphone");
    }

    public static boolean isWechatInstalled(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    /**
     * Looks the package up by name; the NameNotFoundException thrown for a missing package is
     * mapped to false.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
