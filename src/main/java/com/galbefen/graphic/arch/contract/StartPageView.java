/*
 * Start page view contract; gives the presenter its host Activity.
 */
package com.galbefen.graphic.arch.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * 启动页的视图
 */
public interface StartPageView extends IView {
    Activity getActivity();
}
