/*
 * Data contract for feedback; submitFeedback sends the text with user id, client type and app
 * name, emitting the Resp.
 */
package com.galbefen.graphic.core.contract;

import com.galbefen.graphic.mvp.model.entity.Resp;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * 问题反馈页的数据层: 提交反馈
 */
public interface FeedBackContractModel extends IModel {
    Observable<Resp> submitFeedback(String content, String userId, String clientType, String appName);
}
