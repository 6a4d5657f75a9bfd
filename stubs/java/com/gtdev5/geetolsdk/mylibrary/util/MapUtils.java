// Stand-in for the gtdev5 geetolsdk client's MapUtils (com.gtdev5.geetolsdk.mylibrary, no public
// release): the parameters sent with every request, "device_id" (DeviceUtils) and "package" (the
// app's package name). The device id is "" until CommonPhotoActivity has bound one.
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.initialization.GeetolSDK;

import java.util.HashMap;
import java.util.Map;

public class MapUtils {

    public static Map<String, String> getCurrencyMap() {
        Map<String, String> map = new HashMap<>();
        String deviceId = DeviceUtils.getSpDeviceId();
        map.put("device_id", deviceId == null ? "" : deviceId);
        map.put("package", GeetolSDK.getContext().getPackageName());
        return map;
    }
}
