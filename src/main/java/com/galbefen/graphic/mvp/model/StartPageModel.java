/*
 * Empty model for the start page that forwards the repository manager to BaseModel; its gson and
 * application fields are assigned by StartPageModelFactory after construction.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.arch.contract.StartPageContractModel;

public class StartPageModel extends BaseModel implements StartPageContractModel {
    Gson gson;
    Application application;

    public StartPageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
