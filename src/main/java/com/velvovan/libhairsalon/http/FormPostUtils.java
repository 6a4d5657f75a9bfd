/*
 * Sends a URL-encoded form POST on a new background thread and reads the whole response as text in
 * the given charset. Every outcome is posted to the main thread through one shared Handler. A 200
 * response calls onSuccess; any other status or any exception calls onError.
 */
package com.velvovan.libhairsalon.http;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

/**
 * Form POST over HttpURLConnection on a background thread; the callback runs on the main thread.
 */
public class FormPostUtils {

    /**
     * Bound to the main looper, so callbacks can touch views.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void request(String url, Map<String, String> params, String charset, HttpCallback callback) {
        // Each call starts its own thread; there is no queue and no way to cancel.
        new Thread(() -> {
            HttpURLConnection conn = null;
            try {
                StringBuilder body = new StringBuilder();
                if (params != null) {
                    for (Map.Entry<String, String> entry : params.entrySet()) {
                        // Entries with a null value are left out. A null key would throw and be
                        // reported as an error.
                        if (entry.getValue() == null) continue;
                        // Puts an ampersand before every pair after the first, giving a=1&b=2.
                        if (body.length() > 0) body.append('&');
                        body.append(URLEncoder.encode(entry.getKey(), charset)).append('=')
                                .append(URLEncoder.encode(entry.getValue(), charset));
                    }
                }
                conn = (HttpURLConnection) new URL(url).openConnection();
                // Ten seconds each for connecting and for waiting on data. A timeout ends up in
                // the catch block.
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=" + charset);
                try (OutputStream os = conn.getOutputStream()) {
                    os.write(body.toString().getBytes(charset));
                }
                int code = conn.getResponseCode();
                // Any status other than 200 is reported, including other 2xx codes. For example,
                // 404 gives "HTTP 404".
                if (code != HttpURLConnection.HTTP_OK) {
                    handler.post(() -> callback.onError("HTTP " + code));
                    return;
                }
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream is = conn.getInputStream()) {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                }
                // An unsupported charset throws here or earlier and is reported through onError.
                String result = out.toString(charset);
                handler.post(() -> callback.onSuccess(result));
            } catch (Exception e) {
                // String.valueOf turns a null exception message into the text "null".
                handler.post(() -> callback.onError(String.valueOf(e.getMessage())));
            } finally {
                // Disconnects on every path, including the early return for a non-200 status.
                if (conn != null) conn.disconnect();
            }
        }).start();
    }
}
