/*
 * Fetches the member record for a user and app through the Retrofit API. Its Gson and application
 * fields are package-private and are not read here.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.MineContractModel;
import com.galbefen.graphic.mvp.model.api.AppApi;
import com.galbefen.graphic.mvp.model.entity.MemberBean;

import io.reactivex.Observable;

public class MineModel extends BaseModel implements MineContractModel {
    Gson gson;
    Application application;

    public MineModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<MemberBean> getMemberInfo(String userId, String appName) {
        // The contract calls this member info while the endpoint is getVipInfo. The service is
        // looked up again on each call, and the request runs only on subscription.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getVipInfo(userId, appName);
    }
}
