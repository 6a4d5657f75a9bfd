package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.AboutUsModel2;

public class AboutUsModel extends BaseModel implements AboutUsModel2 {
    Gson gson;
    Application application;

    public AboutUsModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
