/*
 * Data contract for the settings screen; cancelAccount emits the server's Resp for the given
 * device and user.
 */
package com.galbefen.graphic.arch.contract;

import com.galbefen.graphic.mvp.model.entity.Resp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 设置页的数据层: 注销账号
 */
public interface SettingManyContractModel extends IModel {
    Observable<Resp> cancelAccount(String deviceId, String userId);
}
