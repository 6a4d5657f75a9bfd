/*
 * Tutorial screen model with no calls of its own; it passes the repository manager to BaseModel
 * and exposes gson and application for TutorialModelFactory to set.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.arch.contract.TutorialContractModel;

public class TutorialModel extends BaseModel implements TutorialContractModel {
    Gson gson;
    Application application;

    public TutorialModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
