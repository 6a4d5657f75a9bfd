// Stand-in for the Pangle / CSJ ad SDK (com.bytedance.sdk.openadsdk, vendor repository only): a plain
// stand-in for an ad service that delivers no ad. init(Context) is the setup the app's Application
// makes; getAdManager() hands out the manager whose TTAdNative answers every load with onError.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdSdk {

    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    static boolean isInitialized() {
        return initialized;
    }
}
