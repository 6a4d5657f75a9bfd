/*
 * Model implementing UserAgreementContractModel with no behaviour of its own beyond BaseModel. Its
 * package-private gson and application fields are filled by UserAgreementModelMembersInjector only
 * after construction.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.UserAgreementContractModel;

public class UserAgreementModel extends BaseModel implements UserAgreementContractModel {
    Gson gson;
    Application application;

    public UserAgreementModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
