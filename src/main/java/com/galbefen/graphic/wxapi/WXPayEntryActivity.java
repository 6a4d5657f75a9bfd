/*
 * Activity opened by WeChat with a payment result. It hands the intent to the shared WxPayApi,
 * which calls back onResp or onReq, and then finishes.
 */
package com.galbefen.graphic.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付完成后由微信启动, 把结果交给 WxPayApi 后关闭
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the newest intent so getIntent returns it from now on.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        WxPayApi wxPayApi = WxPayApi.getInstance();
        // Finishes at once if WxPayApi.init has not run or the SDK does not accept the intent.
        if (wxPayApi == null || !wxPayApi.api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests from WeChat are not handled here; the activity just closes.
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // getInstance is non-null here, because the callback only arrives through handleIntent,
        // which needs an initialized instance.
        WxPayApi.getInstance().onResp(resp);
        finish();
    }
}
