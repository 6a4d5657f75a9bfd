// Stand-in for the Pangle / CSJ ad SDK's TTAdManager (com.bytedance.sdk.openadsdk, vendor repository
// only): creates the TTAdNative that loads ads, of which this stand-in delivers none.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
