package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.UserAgreementModel;

public class userAgreementModel extends BaseModel implements UserAgreementModel {
    /**
     * These fields are package-private so that UserAgreementModelMembersInjector can set them, and
     * they are null inside the constructor.
     */
    Gson gson;
    Application application;

    public userAgreementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
