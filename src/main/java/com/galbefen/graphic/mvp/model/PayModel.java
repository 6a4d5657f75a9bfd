/*
 * Creates VIP orders through the Alipay or WeChat Pay endpoints. It takes a caller-built JSON
 * string and wraps it as a UTF-8 JSON request body.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.PayContractModel;
import com.galbefen.graphic.mvp.model.api.AppApi;
import com.galbefen.graphic.mvp.model.entity.PayBeen;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PayModel extends BaseModel implements PayContractModel {
    Gson gson;
    Application application;

    public PayModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<PayBeen> createAlipayOrder(String jsonParam) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).createAliPayVipOrder(toBody(jsonParam));
    }

    @Override
    public Observable<PayBeen> createWxPayOrder(String jsonParam) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).createWeChatVipOrder(toBody(jsonParam));
    }

    /**
     * Both order calls share this helper, so they send the same media type. The string is passed
     * through as given, with no parsing or validation, and an empty string gives an empty body.
     */
    private static RequestBody toBody(String json) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}
