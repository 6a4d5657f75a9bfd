package com.galbefen.graphic.di.contract;

import com.jess.arms.mvp.IModel;

/**
 * 首页的数据层
 */
public interface HomeContractModel extends IModel {
}
