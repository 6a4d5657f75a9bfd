/*
 * Model for the privacy policy screen that adds no requests of its own; it only hands the
 * repository manager to BaseModel.
 */
package com.galbefen.graphic.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.PrivacyPolicyContractModel;

public class PrivacyPolicyModel extends BaseModel implements PrivacyPolicyContractModel {

    public PrivacyPolicyModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
