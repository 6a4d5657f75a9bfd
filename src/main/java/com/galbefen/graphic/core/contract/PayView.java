/*
 * Pay page view contract; gives the presenter its host Activity.
 */
package com.galbefen.graphic.core.contract;

import android.app.Activity;

import com.jess.arms.mvp.IView;

/**
 * 支付页
 */
public interface PayView extends IView {

    Activity getActivity();
}
