/*
 * Builds the account cancellation request. cancelAccount puts the user id and device id into a
 * two-key JSON object via DeviceUtils.toJson and wraps it as a UTF-8 JSON body. It returns the
 * logOff call of the AppApi service, which runs only once subscribed.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.arch.contract.SettingManyContractModel;
import com.galbefen.graphic.mvp.model.api.AppApi;
import com.galbefen.graphic.mvp.model.entity.Resp;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SettingManyModel extends BaseModel implements SettingManyContractModel {
    Gson gson;
    Application application;

    public SettingManyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> cancelAccount(String deviceId, String userId) {
        // Keys and values are paired by index, so user_id takes userId and device_id takes
        // deviceId, the reverse of the parameter order.
        String json = DeviceUtils.toJson(new String[]{"user_id", "device_id"}, new String[]{userId, deviceId});
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return mRepositoryManager.obtainRetrofitService(AppApi.class).logOff(body);
    }
}
