/*
 * Declares the Retrofit endpoints: products posts a signed body and returns a generic result, and
 * goods returns a list of Goods.
 */
package com.galbefen.graphic.app.googlezf;

import com.galbefen.graphic.mvp.model.entity.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface GoogleApi {
    String BASE_URL = "https://api.example/";


    @POST("app/google.products")
    Observable<BaseBean<Object>> products(@Body RequestBody body);

    @POST("app/google.goods")
    Observable<BaseBean<List<Goods>>> goods(@Body RequestBody body);


}
