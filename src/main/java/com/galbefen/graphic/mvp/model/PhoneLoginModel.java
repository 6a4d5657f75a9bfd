/*
 * Turns a login into an account-creation request. createAccount pairs four keys with the caller's
 * user id, user name and login type, plus this device's id. DeviceUtils.toJson serializes them to
 * JSON, which is wrapped as a UTF-8 JSON request body. That body goes, with appName, to the
 * createUser call of the AppApi Retrofit service obtained from the repository manager.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.app.util.DeviceUtils;
import com.galbefen.graphic.core.contract.PhoneLoginContractModel;
import com.galbefen.graphic.mvp.model.api.AppApi;
import com.galbefen.graphic.mvp.model.entity.Resp;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class PhoneLoginModel extends BaseModel implements PhoneLoginContractModel {
    Gson gson;
    Application application;

    public PhoneLoginModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> createAccount(String appName, String userId, String userName, String loginType) {
        // The two arrays are matched by position, so the fourth key, device_id, takes
        // DeviceUtils.getDeviceId(). Reordering one array without the other would swap values
        // between keys.
        String json = DeviceUtils.toJson(new String[]{"user_id", "user_name", "login_type", "device_id"},
                new String[]{userId, userName, loginType, DeviceUtils.getDeviceId()});
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The Observable is returned unsubscribed, so the request is sent only when a caller
        // subscribes to it.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).createUser(body, appName);
    }
}
