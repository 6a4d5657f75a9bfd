/*
 * View contract for settings; exposes the host Activity to its presenter.
 */
package com.galbefen.graphic.arch.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * 设置页的视图
 */
public interface SettingManyView extends IView {
    Activity getActivity();
}
