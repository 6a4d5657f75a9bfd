/*
 * Model for the save-file screen with no requests; its constructor only passes the repository
 * manager up to BaseModel.
 */
package com.galbefen.graphic.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.SaveFileContractModel;

public class SaveFileModel extends BaseModel implements SaveFileContractModel {

    public SaveFileModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
