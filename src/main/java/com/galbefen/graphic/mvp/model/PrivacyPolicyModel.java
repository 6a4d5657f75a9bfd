package com.galbefen.graphic.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.PrivacyPolicyContract;

public class PrivacyPolicyModel extends BaseModel implements PrivacyPolicyContract {

    public PrivacyPolicyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
