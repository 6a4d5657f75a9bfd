/*
 * Presenter for the about-us screen; it only hands its model and view to the base presenter and
 * adds no behaviour of its own, with onDestroy deferring to the base teardown.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.core.contract.AboutUsContractModel;
import com.galbefen.graphic.inject.module.AboutUsView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AboutUsPresenter extends BasePresenter<AboutUsContractModel, AboutUsView> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public AboutUsPresenter(AboutUsContractModel model, AboutUsView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
