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

    public AdLoader(Context context, AdListener listener) {
        this.context = context;
        this.listener = listener;
        createAdNative2(context);
    }

    private void createAdNative2(Context context) {
        adNative = TTAdSdk.getAdManager().createAdNative(context);
    }


    public void loadInteractionAd() {

        AdSlot slot2 = new AdSlot.Builder()
                .setCodeId("947001384")       //广告代码ID
                .setSupportDeepLink(false)      //是否支持deep link
                .setAdCount(1)                  // 广告数量
                .setExpressViewAcceptedSize(350, 350)        // 请求的广告大小
                .setNativeAdType(2)//原生广告类型
                .build();

        adNative.loadInteractionExpressAd(slot2, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {
                if (listener != null)
                    listener.onError(s);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty() || list.get(0) == null) {
                    if (listener != null)
                        listener.onError("no ad");
                    return;
                }
                final TTNativeExpressAd interactionAd = list.get(0);
                // The listener is set before rendering, and the ad is shown once it has rendered.
                interactionAd.setExpressInteractionListener(new TTNativeExpressAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d("xxx", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d("xxx", "onAdShow");
                    }

                    @Override
                    public void onRenderFail(View view, String s, int i) {
                        Log.d("xxx", "onRenderFail");
                        if (listener != null)
                            listener.onError(s);
                    }

                    @Override
                    public void onRenderSuccess(View view, float v, float v1) {
                        Log.d("xxx", "onRenderSuccess");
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
