package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IModel;

/**
 * 隐私政策页的数据层
 */
public interface PrivacyPolicyContractModel extends IModel {
}
