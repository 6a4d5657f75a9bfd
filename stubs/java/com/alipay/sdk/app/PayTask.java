// Stand-in for the Alipay app-payment SDK's PayTask (com.alipay.sdk.app, not served): payV2 hands
// the order string to Alipay and waits for its answer, so callers run it off the main thread.
// No Alipay account can pay here: it answers as the user cancelling (resultStatus "6001").
// Test-only: PayTask.setTestPaid(true) makes later payV2 calls answer paid (resultStatus "9000"),
// setTestPaid(false) puts back the cancelled answer. Nothing but a test may call it. A paid answer
// first does what Alipay's notification does: it tells the merchant server (the replacement
// server's http://member.example/test/markPaid) that the order (out_trade_no) is paid.
package com.alipay.sdk.app;

import android.app.Activity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static volatile boolean testPaid;

    public PayTask(Activity activity) {
    }

    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (testPaid) {
            notifyPaid(orderInfo);
        }
        // This stub sets only resultStatus; Alipay's payV2 also returns "result" and "memo"
        // entries.
        result.put("resultStatus", testPaid ? "9000" : "6001");
        return result;
    }

    private static void notifyPaid(String orderInfo) {
        try {
            String orderNo = null;
            for (String pair : orderInfo.split("&")) {
                if (pair.startsWith("biz_content=")) {
                    orderNo = new JSONObject(URLDecoder.decode(pair.substring(12), "UTF-8")).getString("out_trade_no");
                }
            }
            HttpURLConnection connection = (HttpURLConnection) new URL("http://member.example/test/markPaid").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(("orderno=" + URLEncoder.encode(String.valueOf(orderNo), "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
