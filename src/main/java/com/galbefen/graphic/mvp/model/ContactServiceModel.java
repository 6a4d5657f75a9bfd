/*
 * Adds nothing to BaseModel but two package-private fields that its factory fills in.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.ContactServiceContractModel;

public class ContactServiceModel extends BaseModel implements ContactServiceContractModel {
    /**
     * Both stay null unless ContactServiceModelFactory or other same-package code assigns them
     * after construction.
     */
    Gson gson;
    Application application;

    public ContactServiceModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
