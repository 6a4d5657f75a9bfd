/*
 * Declares the single login call, which returns one Observable that emits the server's Resp for
 * the given device, user and login type.
 */
package com.galbefen.graphic.di.contract;

import com.galbefen.graphic.mvp.model.entity.Resp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 登录页的数据层: 第三方账号注册或登录
 */
public interface LoginContractModel extends IModel {
    Observable<Resp> login(String deviceId, String userId, String userName, String loginType);
}
