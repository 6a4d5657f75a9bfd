// Stand-in for the WeChat open SDK (com.tencent.mm.opensdk, not served). The IWXAPI it makes plays
// WeChat's part: WeChat counts as installed when the package com.tencent.mm is; sendReq answers
// by starting the app's <package>.wxapi.WXPayEntryActivity with the answer in the intent, which
// the activity hands to handleIntent, and that calls the handler's onResp. No WeChat account can
// pay here: the answer is errCode -2 (cancelled by the user).
// Test-only: WXAPIFactory.setTestPaid(true) makes later sendReq calls answer paid (errCode 0),
// setTestPaid(false) puts back the cancelled answer. Nothing but a test may call it. A paid answer
// first does what WeChat Pay's notification does: it tells the merchant server (the replacement
// server's http://member.example/test/markPaid) that the prepay order (prepay_id) is paid.
package com.tencent.mm.opensdk.openapi;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WXAPIFactory {
    private static final String EXTRA_ERR_CODE = "wxapi_stand_in_err_code";
    private static volatile boolean testPaid;

    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new WXApi(context.getApplicationContext());
    }

    private static class WXApi implements IWXAPI {
        private final Context context;

        WXApi(Context context) {
            this.context = context;
        }

        @Override
        public boolean registerApp(String appId) {
            return isWXAppInstalled();
        }

        @Override
        public boolean isWXAppInstalled() {
            try {
                context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                return false;
            }
        }

        @Override
        public boolean sendReq(BaseReq req) {
            if (!isWXAppInstalled()) {
                return false;
            }
            if (testPaid) {
                notifyPaid(((PayReq) req).prepayId);
            }
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(context.getPackageName(), context.getPackageName() + ".wxapi.WXPayEntryActivity"));
            intent.putExtra(EXTRA_ERR_CODE, testPaid ? 0 : -2);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        }

        /** Off the main thread, as the notification comes from WeChat's server, not from the app. */
        private static void notifyPaid(String prepayId) {
            Thread notification = new Thread(() -> {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL("http://member.example/test/markPaid").openConnection();
                    connection.setRequestMethod("POST");
                    connection.setDoOutput(true);
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(("prepay_id=" + URLEncoder.encode(String.valueOf(prepayId), "UTF-8")).getBytes(StandardCharsets.UTF_8));
                    }
                    connection.getResponseCode();
                    connection.disconnect();
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
            notification.start();
            try {
                notification.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            if (intent == null || !intent.hasExtra(EXTRA_ERR_CODE)) {
                return false;
            }
            BaseResp resp = new BaseResp();
            resp.errCode = intent.getIntExtra(EXTRA_ERR_CODE, -2);
            handler.onResp(resp);
            return true;
        }
    }
}
