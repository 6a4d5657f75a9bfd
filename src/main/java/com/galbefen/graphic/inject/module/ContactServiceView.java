package com.galbefen.graphic.inject.module;

import com.jess.arms.mvp.IView;

/**
 * 联系客服页的视图
 */
public interface ContactServiceView extends IView {
}
