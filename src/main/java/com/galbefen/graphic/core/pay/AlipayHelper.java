/*
 * Holds the activity, order string and listener given at construction; each startPay call runs one
 * PayTask and ends in exactly one listener callback.
 */
package com.galbefen.graphic.core.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;

import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 支付宝支付: 在后台线程 (io) 把订单串交给 PayTask, 结果回到主线程
 * (resultStatus 9000 成功, 8000 处理中, 6001 用户取消, 其余为失败, 以 resultStatus 作错误码)
 */
public class AlipayHelper {
    private final Activity activity;
    private final String orderInfo;
    private final AlipayListener listener;

    public AlipayHelper(Activity activity, String orderInfo, AlipayListener listener) {
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.listener = listener;
    }

    public void startPay() {
        // payV2 blocks until the Alipay flow ends, so it must not run on the main thread.
        Schedulers.io().scheduleDirect(() -> {
            Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
            String status = result.get("resultStatus");
            // Callbacks go through a main-looper Handler, so listeners may touch views.
            new Handler(Looper.getMainLooper()).post(() -> {
                if ("9000".equals(status)) {
                    listener.onSuccess();
                } else if ("8000".equals(status)) {
                    listener.onDealing();
                } else if ("6001".equals(status)) {
                    listener.onCancel();
                } else {
                    // A missing or non-numeric status maps to 0; for example "4000" gives
                    // onError(4000), while null or "" gives onError(0).
                    listener.onError(!TextUtils.isEmpty(status) && TextUtils.isDigitsOnly(status) ? Integer.parseInt(status) : 0);
                }
            });
        });
    }

    public interface AlipayListener {
        void onSuccess();

        void onCancel();

        void onDealing();

        void onError(int error);
    }
}
