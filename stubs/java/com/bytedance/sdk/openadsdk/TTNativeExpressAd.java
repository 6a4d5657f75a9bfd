// Stand-in for the Pangle / CSJ ad SDK's TTNativeExpressAd (com.bytedance.sdk.openadsdk, vendor
// repository only): the type of a loaded ad and its listener, as AdLoader uses them. This stand-in
// delivers no ad, so nothing implements it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

public interface TTNativeExpressAd {

    void showInteractionExpressAd(Activity activity);

    void render();

    void setExpressInteractionListener(AdInteractionListener listener);

    interface AdInteractionListener {

        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }
}
