/*
 * Declares nothing beyond a constructor that passes the repository manager to BaseModel.
 */
package com.galbefen.graphic.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.core.contract.HandWriteCameraContractModel;

/**
 * 文档识别拍照页面的 Model, 没有网络请求
 */
public class HandWriteCameraModel extends BaseModel implements HandWriteCameraContractModel {
    public HandWriteCameraModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
