/*
 * Two order calls, createAlipayOrder and createWxPayOrder, each take the same JSON string form and
 * emit a PayBeen.
 */
package com.galbefen.graphic.core.contract;

import com.galbefen.graphic.mvp.model.entity.PayBeen;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 支付页: 向服务器创建会员订单, 参数为 JSON
 */
public interface PayContractModel extends IModel {

    Observable<PayBeen> createAlipayOrder(String jsonParam);

    Observable<PayBeen> createWxPayOrder(String jsonParam);
}
