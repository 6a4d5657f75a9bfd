/*
 * Declares no calls of its own; the repository manager only goes to BaseModel.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.AboutUsContractModel;

public class AboutUsModel extends BaseModel implements AboutUsContractModel {
    /**
     * Package-private so AboutUsModelFactory can set both after construction. If the model is
     * built directly, they stay null.
     */
    Gson gson;
    Application application;

    public AboutUsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
