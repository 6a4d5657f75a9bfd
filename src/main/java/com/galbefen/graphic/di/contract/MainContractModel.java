/*
 * Declares the main screen's data calls. There are four reporting uploads, each emitting a
 * BaseBean from the server, and one ad-config read that emits a Resp. Every call takes the app
 * name.
 */
package com.galbefen.graphic.di.contract;

import com.galbefen.graphic.mvp.model.entity.BaseBean;
import com.galbefen.graphic.mvp.model.entity.Resp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 主页面的数据层: 统计上报和广告开关
 */
public interface MainContractModel extends IModel {
    Observable<BaseBean> uploadUserInfo(String userId, String appName);

    Observable<BaseBean> uploadDeviceInfo(String clientType, String pid, String appName);

    Observable<BaseBean> uploadFirstLaunch(String appName);

    Observable<BaseBean> uploadOpenStatistics(String appName, String storeName, String version);

    Observable<Resp> getAdConfig(String appName);
}
