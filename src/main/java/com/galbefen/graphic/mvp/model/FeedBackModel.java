/*
 * Forwards feedback submission to the Retrofit API obtained from the repository manager.
 */
package com.galbefen.graphic.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.FeedBackContractModel;
import com.galbefen.graphic.mvp.model.api.AppApi;
import com.galbefen.graphic.mvp.model.entity.Resp;

import io.reactivex.Observable;

public class FeedBackModel extends BaseModel implements FeedBackContractModel {

    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<Resp> submitFeedback(String content, String userId, String clientType, String appName) {
        // The service is looked up on every call, and the four arguments are passed in the same
        // order. No request is sent until the returned Observable is subscribed.
        return mRepositoryManager.obtainRetrofitService(AppApi.class).submitFeedback(content, userId, clientType, appName);
    }
}
