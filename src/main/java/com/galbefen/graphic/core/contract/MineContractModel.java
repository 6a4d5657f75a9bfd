/*
 * Data contract; getMemberInfo emits a MemberBean looked up by user id and app name.
 */
package com.galbefen.graphic.core.contract;

import com.galbefen.graphic.mvp.model.entity.MemberBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * "我的"页的数据层: 会员信息
 */
public interface MineContractModel extends IModel {
    Observable<MemberBean> getMemberInfo(String userId, String appName);
}
