/*
 * An empty home-screen model whose only constructor passes the repository manager to BaseModel.
 */
package com.galbefen.graphic.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.di.contract.HomeContractModel;

public class HomeModel extends BaseModel implements HomeContractModel {

    public HomeModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
