/*
 * Creates the shared Retrofit client for the backend API. Static fields build an OkHttp client
 * with a response cache, timeouts and body-level logging. The static block then creates the
 * GoogleApi service and one MapToResponseUtils used to sign request bodies. All of this is built
 * once, on first use of the class, and it reads the cache directory from AppDbProvider's context,
 * so that context must exist by then.
 */
package com.galbefen.graphic.app.googlezf;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galbefen.graphic.app.AppDbProvider;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetUtils {
    private static final int cacheSize = 10 * 1024 * 1024; // 10 MiB
    private static OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder();
    private static final File httpCacheDirectory = new File(AppDbProvider.getContext()
            .getCacheDir(), "responses");
    /**
     * A disk cache of up to 10 MiB, kept in a responses folder under the app cache directory.
     */
    private static final Cache cache = new Cache(httpCacheDirectory, cacheSize);
    private static final Gson gson;

    /**
     * Logs full request and response bodies, signed form fields included, through Log.e.
     */
    private static final HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
        @Override
        public void log(String message) {
            Log.e("RetrofitLog", "RetrofitBack = " + message);
        }
    }).setLevel(HttpLoggingInterceptor.Level.BODY);

    /**
     * Connecting times out after 10 seconds; reads and writes time out after 60 seconds.
     */
    private static final OkHttpClient okHttpClient = okHttpClientBuilder
            .cache(cache)
            .connectTimeout(10, TimeUnit.SECONDS)
            .addInterceptor(httpLoggingInterceptor)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();
    private static final Retrofit.Builder builder = new Retrofit.Builder();
    public static final GoogleApi GoogleApiService;
    public static final MapToResponseUtils mapToResponseUtils;



    static {
        // Static fields are initialised in declaration order before this block, so okHttpClient
        // and builder already exist when createService runs.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setLenient();
        gson = gsonBuilder.create();
        // Relative paths in GoogleApi resolve against BASE_URL.
        GoogleApiService = createService(GoogleApi.class, GoogleApi.BASE_URL);
        mapToResponseUtils = new MapToResponseUtils();
    }


    // ------------------- 创建请求服务的方法 ---------------------
    public static <S> S createService(Class<S> serviceClass, String baseUrl) {

        // Reuses the one shared Retrofit.Builder, so each call sets the base URL and client on
        // that same builder.
        Retrofit retrofit = builder
                .baseUrl(baseUrl)
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        return retrofit.create(serviceClass);
    }


    public static OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }


}
