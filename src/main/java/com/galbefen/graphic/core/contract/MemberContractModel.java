/*
 * Data contract with one call, getVipPrices, which returns an Observable of VipPrice keyed by app
 * name.
 */
package com.galbefen.graphic.core.contract;

import com.galbefen.graphic.mvp.model.entity.VipPrice;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 会员页: 按应用名读取会员价格
 */
public interface MemberContractModel extends IModel {

    Observable<VipPrice> getVipPrices(String appName);
}
