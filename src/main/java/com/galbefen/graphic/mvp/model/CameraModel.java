/*
 * Only hands the repository manager to BaseModel and declares no methods.
 */
package com.galbefen.graphic.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.CameraContractModel;

/**
 * 拍照识别页面的 Model, 没有网络请求
 */
public class CameraModel extends BaseModel implements CameraContractModel {
    /**
     * Package-private so CameraModelFactory can fill them in after construction.
     */
    Gson gson;
    Application application;

    public CameraModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
