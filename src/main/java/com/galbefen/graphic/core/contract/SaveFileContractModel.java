package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;

/**
 * 已保存文件页的数据层
 */
public interface SaveFileContractModel extends IModel {
}
