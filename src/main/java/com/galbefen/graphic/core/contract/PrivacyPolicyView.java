package com.galbefen.graphic.core.contract;

import com.jess.arms.mvp.IView;

/**
 * 隐私政策页的视图
 */
public interface PrivacyPolicyView extends IView {
}
