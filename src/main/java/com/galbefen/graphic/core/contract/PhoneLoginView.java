/*
 * View contract exposing the host Activity and a closeLogin callback.
 */
package com.galbefen.graphic.core.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * 手机号登录页的视图
 */
public interface PhoneLoginView extends IView {
    Activity getActivity();

    void closeLogin();
}
