// Stand-in for the Pangle / CSJ ad SDK's TTAdNative (com.bytedance.sdk.openadsdk, vendor repository
// only): there is no ad service behind it, so every load is answered, on the main thread, with
// onError(code, message): NO_AD when the SDK was initialized, NOT_INITIALIZED when TTAdSdk.init was
// never called.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class TTAdNative {

    private static final int NO_AD = 1;
    private static final int NOT_INITIALIZED = 2;

    TTAdNative() {
    }

    public interface NativeExpressAdListener {

        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TTAdSdk.isInitialized()) {
                listener.onError(NO_AD, "no ad for slot " + adSlot.getCodeId() + ": this build has no ad service");
            } else {
                listener.onError(NOT_INITIALIZED, "TTAdSdk.init has not been called");
            }
        });
    }
}
