/*
 * Singleton wrapper around the WeChat payment SDK. init creates the SDK handle, and pay turns the
 * server's JSON into a PayReq and sends it while keeping one listener. WeChat later opens
 * WXPayEntryActivity, which passes the response to onResp. onResp takes the listener and clears
 * it, then reports success, cancel or error 3.
 */
package com.galbefen.graphic.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 微信支付: 把预支付参数 (JSON) 交给微信, 微信的结果经 WXPayEntryActivity 回到这里
 * 错误码: 1 未安装微信, 2 参数有误或发送失败, 3 支付失败
 */
public class WxPayApi {
    /**
     * null until init is called. Calling init again replaces the instance and drops any pending
     * listener.
     */
    private static WxPayApi instance;
    /**
     * Package-private so WXPayEntryActivity can pass incoming intents to the SDK.
     */
    final IWXAPI api;
    /**
     * Only one payment is tracked at a time; a new pay call replaces the pending listener.
     */
    private WxPayListener listener;

    private WxPayApi(Context context, String appId) {
        // Uses the application context so the SDK handle does not hold on to the calling activity.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
        api.registerApp(appId);
    }

    public static void init(Context context, String appId) {
        instance = new WxPayApi(context, appId);
    }

    public static WxPayApi getInstance() {
        return instance;
    }

    public void pay(String json, WxPayListener listener) {
        if (!api.isWXAppInstalled()) {
            listener.onError(1);
            return;
        }
        PayReq req = new PayReq();
        try {
            // A malformed string or any missing key throws JSONException, which is reported as
            // error 2 before anything is sent.
            JSONObject params = new JSONObject(json);
            req.appId = params.getString("appid");
            req.partnerId = params.getString("partnerid");
            req.prepayId = params.getString("prepayid");
            req.packageValue = params.getString("package");
            req.nonceStr = params.getString("noncestr");
            req.timeStamp = params.getString("timestamp");
            req.sign = params.getString("sign");
        } catch (JSONException e) {
            listener.onError(2);
            return;
        }
        // Stored before sending because the result arrives later, through onResp.
        this.listener = listener;
        if (!api.sendReq(req)) {
            // Cleared when sending fails, so no later response is delivered to this listener.
            this.listener = null;
            listener.onError(2);
        }
    }

    void onResp(BaseResp resp) {
        // Takes the listener and clears it first, so each payment is reported once and any extra
        // responses are dropped.
        WxPayListener listener = this.listener;
        this.listener = null;
        if (listener == null) {
            return;
        }
        // In the WeChat SDK, 0 means success and -2 means the user cancelled; any other code
        // becomes error 3.
        if (resp.errCode == 0) {
            listener.onSuccess();
        } else if (resp.errCode == -2) {
            listener.onCancel();
        } else {
            listener.onError(3);
        }
    }

    public interface WxPayListener {
        void onSuccess();

        void onCancel();

        void onError(int error);
    }
}
