package com.galbefen.graphic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * Plays WeChat's part behind the real WeChat SDK, for the tests that declare it
 * ({@code @Config(shadows = ShadowWXApi.class)}): WeChat is installed and takes the app's
 * registration, and it answers the app's pay request as WeChat does, by starting the app's
 * wxapi.WXPayEntryActivity with the answer, which the app hands to the SDK's handleIntent. The
 * answer is cancelled unless the test sets {@link #paid}; a paid answer first tells the replacement
 * server that the order is paid, as WeChat's server tells the merchant's. Everything else is the
 * SDK's own code.
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10")
public class ShadowWXApi {
    /**
     * Static so a test can set it without reaching the shadow; it stays set across tests until
     * reset, as VipTest's tearDown does.
     */
    static boolean paid;

    /**
     * Registration and the installed check always succeed here.
     */
    @Implementation
    protected boolean registerApp(String appId) {
        return true;
    }

    @Implementation
    protected boolean isWXAppInstalled() {
        return true;
    }

    @Implementation
    protected boolean sendReq(BaseReq req) {
        PayResp resp = new PayResp();
        // Every request is taken for a PayReq; any other request type throws ClassCastException.
        resp.prepayId = ((PayReq) req).prepayId;
        resp.errCode = paid ? BaseResp.ErrCode.ERR_OK : BaseResp.ErrCode.ERR_USER_CANCEL;
        // The server is told first, so the order is already paid when the app hears the answer.
        if (paid) {
            notifyPaid(resp.prepayId);
        }
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Context app = RuntimeEnvironment.getApplication();
        // NEW_TASK because this starts from the application context, not from an Activity.
        app.startActivity(new Intent().setClassName(app, app.getPackageName() + ".wxapi.WXPayEntryActivity")
                .putExtras(answer).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return true;
    }

    /** WeChat's answer; the checksum that WeChat adds to it is not made here, so it is not checked. */
    @Implementation
    protected boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
        // A null intent or any command other than pay gives false, and the handler is not called.
        if (intent == null || intent.getIntExtra("_wxapi_command_type", 0) != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return false;
        }
        handler.onResp(new PayResp(intent.getExtras()));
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
                    out.write(("prepay_id=" + URLEncoder.encode(prepayId, "UTF-8")).getBytes(StandardCharsets.UTF_8));
                }
                // Reading the status completes the request; the body is not read.
                connection.getResponseCode();
                connection.disconnect();
            } catch (IOException e) {
                // This ends only the notification thread; join still returns, so sendReq goes on
                // and answers paid.
                throw new UncheckedIOException(e);
            }
        });
        notification.start();
        try {
            // sendReq waits until the server has answered, so the paid record exists before the
            // app starts the entry screen.
            notification.join();
        } catch (InterruptedException e) {
            // The interrupt flag is restored; the answer is still sent.
            Thread.currentThread().interrupt();
        }
    }
}
