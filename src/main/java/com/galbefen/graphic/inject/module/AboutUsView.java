package com.galbefen.graphic.inject.module;

import com.jess.arms.mvp.IView;

/**
 * 关于我们页的视图
 */
public interface AboutUsView extends IView {
}
