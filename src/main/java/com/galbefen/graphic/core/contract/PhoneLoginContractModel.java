/*
 * Data contract; createAccount sends app name, user id, user name and login type, and emits the
 * server's Resp.
 */
package com.galbefen.graphic.core.contract;

import com.galbefen.graphic.mvp.model.entity.Resp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 手机号登录页的数据层: 创建账号
 */
public interface PhoneLoginContractModel extends IModel {
    Observable<Resp> createAccount(String appName, String userId, String userName, String loginType);
}
