/*
 * Sends a JSON user record, tagged with the app name, to the create-user endpoint. Once that
 * answers, it calls the last-login endpoint for the same user. Subscribers get the first response
 * only.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.di.contract.LoginContractModel;
import com.galbefen.graphic.mvp.model.api.AppApi;
import com.galbefen.graphic.mvp.model.entity.Resp;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class LoginModel extends BaseModel implements LoginContractModel {
    Gson gson;
    Application application;

    public LoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 注册或登录账号, 再记录本次登录时间
     */
    @Override
    public Observable<Resp> login(String deviceId, String userId, String userName, String loginType) {
        AppApi api = mRepositoryManager.obtainRetrofitService(AppApi.class);
        // Keys and values are given in matching order: user_id with userId, user_name with
        // userName, login_type with loginType and device_id with deviceId.
        String json = DeviceUtils.toJson(new String[]{"user_id", "user_name", "login_type", "device_id"},
                new String[]{userId, userName, loginType, deviceId});
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // flatMap starts the second request only after createUser emits, and map drops that
        // request's result so createUser's Resp is what flows on. An error from either request
        // ends the whole stream with that error.
        return api.createUser(body, DeviceUtils.getAppName())
                .flatMap(resp -> api.getLastLoginTime(userId, DeviceUtils.getAppName()).map(last -> resp));
    }
}
