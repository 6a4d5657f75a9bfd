/*
 * Gives a presenter the host activity and a callback to run once login succeeds.
 */
package com.galbefen.graphic.di.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * 登录页的视图
 */
public interface LoginView extends IView {
    Activity getActivity();

    void onLoginSuccess();
}
