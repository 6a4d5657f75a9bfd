/*
 * Fetches VIP prices for an app through the Retrofit API from the repository manager. Gson and
 * application are left for the factory to set.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.MemberContractModel;
import com.galbefen.graphic.mvp.model.api.AppApi;
import com.galbefen.graphic.mvp.model.entity.VipPrice;

import io.reactivex.Observable;

public class MemberModel extends BaseModel implements MemberContractModel {
    Gson gson;
    Application application;

    public MemberModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<VipPrice> getVipPrices(String appName) {
        // The Observable is returned unsubscribed, so no request goes out until the caller
        // subscribes.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).getVipPrice(appName);
    }
}
