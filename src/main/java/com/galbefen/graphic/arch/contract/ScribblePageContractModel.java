package com.galbefen.graphic.arch.contract;

import com.jess.arms.mvp.IModel;

/**
 * 涂鸦页面的 Model
 */
public interface ScribblePageContractModel extends IModel {
}
