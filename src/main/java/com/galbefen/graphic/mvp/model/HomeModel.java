package com.galbefen.graphic.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.di.contract.HomeModel2;

public class HomeModel extends BaseModel implements HomeModel2 {

    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
