package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IView;

/**
 * 用户协议页的视图
 */
public interface UserAgreementView extends IView {
}
