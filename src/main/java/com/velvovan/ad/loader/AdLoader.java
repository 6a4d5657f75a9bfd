/*
 * Loads one interaction-style express ad through TTAdSdk and shows it as soon as it renders. The
 * constructor creates the TTAdNative once. loadInteractionAd builds the slot, requests the ad,
 * attaches an interaction listener to the first returned ad and then calls render, so the ad is
 * shown inside onRenderSuccess. Load failures, an empty result and render failures all reach
 * AdListener.onError, and dismissal reaches onClose. The listener may be null, and every call to
 * it is guarded.
 */
package com.velvovan.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.velvovan.ad.callback.AdListener;

import java.util.List;

public class AdLoader {
    private TTAdNative adNative;
    private Context context;
    private AdListener listener;

    /**
     * The context must be an Activity for the ad to display, because onRenderSuccess casts it. The
     * TTAdNative created here is reused by every load.
     */
    public AdLoader(Context context, AdListener listener) {
        this.context = context;
        this.listener = listener;
        createAdNative(context);
    }

    private void createAdNative(Context context) {
        adNative = TTAdSdk.getAdManager().createAdNative(context);
    }


    public void loadInteractionAd() {

        // Requests one 350 by 350 express ad for a fixed code ID, with deep links off.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("947001384")       //广告代码ID
                .setSupportDeepLink(false)      //是否支持deep link
                .setAdCount(1)                  // 广告数量
                .setExpressViewAcceptedSize(350, 350)        // 请求的广告大小
                .setNativeAdType(2)//原生广告类型
                .build();

        adNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the message reaches the listener; the SDK's numeric code is dropped.
                if (listener != null)
                    listener.onError(message);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // A null list, an empty list and a null first element all count as no ad. Any ads
                // after the first are ignored.
                if (ads == null || ads.isEmpty() || ads.get(0) == null) {
                    if (listener != null)
                        listener.onError("no ad");
                    return;
                }
                final TTNativeExpressAd interactionAd = ads.get(0);
                interactionAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int type) {
                        Log.d("xxx", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int type) {
                        Log.d("xxx", "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String message, int code) {
                        Log.d("xxx", "onRenderFail");
                        if (listener != null)
                            listener.onError(message);
                    }

                    @Override
                    public void onRenderSuccess(View view, float width, float height) {
                        Log.d("xxx", "onRenderSuccess");
                        // Display waits for a successful render, so the ad appears only after the
                        // render() call below completes. A context that is not an Activity makes
                        // this cast throw.
                        interactionAd.showInteractionExpressAd((Activity) context);
                    }

                    @Override
                    public void onAdDismiss() {
                        if (listener != null)
                            listener.onClose();
                    }
                });
                interactionAd.render();
            }
        });
    }

}
