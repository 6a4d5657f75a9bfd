/*
 * Static helpers for device identity, local address, app name, JSON building and payment signing.
 * getDeviceCode prefers ANDROID_ID and falls back to getDeviceId, which creates a random id once
 * and keeps it in shared preferences; getClientId returns the same value. Methods without a
 * context parameter read it from ContextHolder, so App must have initialised it.
 */
package com.galbefen.graphic.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;

import com.galbefen.graphic.R;
import com.galbefen.graphic.mvp.ui.activity.TutorialActivity;
import com.google.gson.JsonObject;
import com.jess.arms.utils.DataHelper;

import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.security.MessageDigest;
import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

public class DeviceUtils {

    /**
     * 本机安装标识: 首次生成后保存
     */
    public static String getDeviceId() {
        Context context = ContextHolder.getContext();
        // The first call finds nothing and stores a 32-character hex UUID without dashes. Later
        // calls return that stored value until app data is cleared.
        String deviceId = DataHelper.getStringSF(context, "device_id");
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = UUID.randomUUID().toString().replace("-", "");
            DataHelper.setStringSF(context, "device_id", deviceId);
        }
        return deviceId;
    }

    /**
     * 设备码 (ANDROID_ID)
     */
    public static String getDeviceCode(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls back to the saved install id.
        return TextUtils.isEmpty(androidId) ? getDeviceId() : androidId;
    }

    public static String getClientId(Context context) {
        return getDeviceCode(context);
    }

    public static String getIpAddress(Context context) {
        try {
            // Walks interfaces and their addresses in system order and returns the first
            // non-loopback IPv4 address; IPv6 addresses are skipped.
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also returned when no such address exists or enumeration throws.
        return "127.0.0.1";
    }

    public static String getAppName() {
        return ContextHolder.getContext().getString(R.string.app_name);
    }

    public static String toJson(String[] keys, String[] values) {
        JsonObject json = new JsonObject();
        // Keys and values are paired by index; a values array shorter than keys throws, and extra
        // values are ignored.
        for (int i = 0; i < keys.length; i++) {
            json.addProperty(keys[i], values[i]);
        }
        return json.toString();
    }

    public static String randomNonce() {
        // Same 32-character dashless format as the install id, but new on every call.
        return UUID.randomUUID().toString().replace("-", "");
    }

    /**
     * 微信支付签名: 参数按键名排序拼成 k=v&..., 再接 key, MD5 后转大写
     */
    public static String sign(Map<String, String> params, String key) {
        StringBuilder builder = new StringBuilder();
        // The TreeMap orders keys by natural String order, and null or empty values are left out.
        // For example, {b=2, a=1, c=} with key K hashes "a=1&b=2&key=K".
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            if (!TextUtils.isEmpty(entry.getValue())) {
                builder.append(entry.getKey()).append('=').append(entry.getValue()).append('&');
            }
        }
        builder.append("key=").append(key);
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(builder.toString().getBytes("UTF-8"));
            // Signum 1 makes BigInteger read the 16 digest bytes as unsigned. %032x restores the
            // leading zeros the number drops, giving 32 hex digits, which are then uppercased.
            return String.format("%032x", new BigInteger(1, digest)).toUpperCase();
        } catch (Exception e) {
            // Checked exceptions are rethrown unchecked, so callers need no try block.
            throw new IllegalStateException(e);
        }
    }

    /**
     * 首页第一张 banner: 使用教程
     */
    public static void openFirstBanner(Activity activity) {
        // Starts the tutorial screen on top of the given activity.
        activity.startActivity(new Intent(activity, TutorialActivity.class));
    }
}
