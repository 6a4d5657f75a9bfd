/*
 * Hands out one shared ApiService. It is built on first use against BASE_URL, with Gson converting
 * bodies and the RxJava2 adapter letting endpoints return Observables.
 */
package com.example.feedback.http;

import com.example.feedback.service.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit client of the feedback server.
 */
public class ApiClient {

    private static final String BASE_URL = "http://feedback.example/";

    private static ApiService service;

    /**
     * Synchronized so two threads racing on first use cannot build two clients; every later call
     * returns the cached instance.
     */
    public static synchronized ApiService getService() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
        }
        return service;
    }
}
