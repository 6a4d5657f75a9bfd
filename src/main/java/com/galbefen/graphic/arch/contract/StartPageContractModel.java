package com.galbefen.graphic.arch.contract;

import com.jess.arms.mvp.IModel;

/**
 * 启动页的数据层
 */
public interface StartPageContractModel extends IModel {
}
