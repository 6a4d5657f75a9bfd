// Stand-in for the gtdev5 geetolsdk client's HttpUtils (com.gtdev5.geetolsdk.mylibrary, no public
// release): post() sends the map as a form POST with OkHttp on OkHttp's own thread, parses the body
// with Gson into the callback's type argument and answers on the main thread.
package com.gtdev5.geetolsdk.mylibrary.http;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.gtdev5.geetolsdk.mylibrary.callback.BaseCallback;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtils {

    private static final HttpUtils INSTANCE = new HttpUtils();

    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static HttpUtils getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public <T> void post(String url, Map<String, String> params, BaseCallback<T> callback) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        Type type = callback.getClass().getGenericSuperclass() instanceof ParameterizedType
                ? ((ParameterizedType) callback.getClass().getGenericSuperclass()).getActualTypeArguments()[0]
                : Object.class;
        mainHandler.post(callback::onRequestBefore);
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> callback.onFailure(call.request(), e));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        mainHandler.post(() -> callback.onError(response, response.code(), null));
                        return;
                    }
                    T result = (T) gson.fromJson(response.body().string(), type);
                    mainHandler.post(() -> callback.onSuccess(response, result));
                } catch (IOException | RuntimeException e) {
                    mainHandler.post(() -> callback.onError(response, response.code(), e));
                } finally {
                    response.close();
                }
            }
        });
    }
}
