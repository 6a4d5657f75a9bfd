// Stand-in for the gtdev5 geetolsdk client's DeviceUtils (com.gtdev5.geetolsdk.mylibrary, no public
// release): the device id is kept twice, in SpUtils under "device_id" and in the file "device_id" in
// the app's files folder, so that either one can restore the other.
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class DeviceUtils {

    private static final String KEY = "device_id";

    public static String getSpDeviceId() {
        return SpUtils.getInstance().getString(KEY);
    }

    public static void putSpDeviceId(String deviceId) {
        SpUtils.getInstance().putString(KEY, deviceId);
    }

    /**
     * The id in the file, or null when there is none.
     */
    public static String readDeviceID(Context context) {
        File file = new File(context.getFilesDir(), KEY);
        if (!file.exists()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int read = in.read(bytes);
            return new String(bytes, 0, Math.max(read, 0), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void saveDeviceID(String deviceId, Context context) {
        try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), KEY))) {
            out.write(deviceId.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Apps cannot read the IMEI since Android 10, so there is none: the caller falls back to getUUID.
     */
    public static String getIMEI(Context context) {
        return null;
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
