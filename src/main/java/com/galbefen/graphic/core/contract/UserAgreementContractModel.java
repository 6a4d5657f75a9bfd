package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;

/**
 * 用户协议页的数据层
 */
public interface UserAgreementContractModel extends IModel {
}
