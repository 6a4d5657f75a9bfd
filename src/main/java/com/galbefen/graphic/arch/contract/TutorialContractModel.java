package com.galbefen.graphic.arch.contract;

import com.jess.arms.mvp.IModel;

/**
 * 使用教程页的数据层
 */
public interface TutorialContractModel extends IModel {
}
