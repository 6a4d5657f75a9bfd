// Stand-in for the Alipay app-payment SDK's PayTask (com.alipay.sdk.app, not served): payV2 hands
// the order string to Alipay and waits for its answer, so callers run it off the main thread.
// No Alipay account can pay here: it answers as the user cancelling (resultStatus "6001").
// Test-only: PayTask.setTestPaid(true) makes later payV2 calls answer paid (resultStatus "9000"),
// setTestPaid(false) puts back the cancelled answer. Nothing but a test may call it.
package com.alipay.sdk.app;

import android.app.Activity;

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
        result.put("resultStatus", testPaid ? "9000" : "6001");
        return result;
    }
}
