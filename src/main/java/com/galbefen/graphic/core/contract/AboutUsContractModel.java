package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;

/**
 * 关于我们页的数据层
 */
public interface AboutUsContractModel extends IModel {
}
