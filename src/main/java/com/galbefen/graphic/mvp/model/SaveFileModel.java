package com.galbefen.graphic.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.SaveFileModel2;

public class SaveFileModel extends BaseModel implements SaveFileModel2 {

    public SaveFileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
