package com.galbefen.graphic.arch.contract;

import com.jess.arms.mvp.IView;

/**
 * 使用教程页的视图
 */
public interface TutorialView extends IView {
}
