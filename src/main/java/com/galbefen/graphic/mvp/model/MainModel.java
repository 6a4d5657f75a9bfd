/*
 * Maps each contract method onto one AppApi endpoint and fetches the Retrofit service from the
 * repository manager on every call. The method names differ from the endpoint names, so these
 * bodies are the only link between them. Every call returns an Observable that sends nothing until
 * it is subscribed.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.di.contract.MainContractModel;
import com.galbefen.graphic.mvp.model.api.AppApi;
import com.galbefen.graphic.mvp.model.entity.BaseBean;
import com.galbefen.graphic.mvp.model.entity.Resp;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements MainContractModel {
    Gson gson;
    Application application;

    public MainModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<BaseBean> uploadUserInfo(String userId, String appName) {
        // uploadUserInfo goes to getLastLoginTime, the same endpoint LoginModel calls after
        // creating a user.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getLastLoginTime(userId, appName);
    }

    @Override
    public Observable<BaseBean> uploadDeviceInfo(String clientType, String pid, String appName) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).insertActivation(clientType, pid, appName);
    }

    @Override
    public Observable<BaseBean> uploadFirstLaunch(String appName) {
        // The first-launch report goes to getAppCount with only the app name.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getAppCount(appName);
    }

    @Override
    public Observable<BaseBean> uploadOpenStatistics(String appName, String storeName, String version) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getDownloadInfo(appName, storeName, version);
    }

    @Override
    public Observable<Resp> getAdConfig(String appName) {
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getAdvControl(appName);
    }
}
