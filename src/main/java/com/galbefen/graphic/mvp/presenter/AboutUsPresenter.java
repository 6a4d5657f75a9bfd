package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.core.contract.AboutUsModel2;
import com.galbefen.graphic.inject.module.AboutUsModule;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AboutUsPresenter extends BasePresenter<AboutUsModel2, AboutUsModule> {
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public AboutUsPresenter(AboutUsModel2 model, AboutUsModule rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
