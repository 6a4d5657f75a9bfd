package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;

/**
 * 联系客服页的数据层
 */
public interface ContactServiceContractModel extends IModel {
}
