/*
 * Satisfies the scribble page contract with an empty model whose sole job is forwarding the
 * repository manager to BaseModel.
 */
package com.galbefen.graphic.mvp.model;

import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.galbefen.graphic.arch.contract.ScribblePageContractModel;

/**
 * 涂鸦页面的 Model, 没有网络请求
 */
public class ScribblePageModel extends BaseModel implements ScribblePageContractModel {
    public ScribblePageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
