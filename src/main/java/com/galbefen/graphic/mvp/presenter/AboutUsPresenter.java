package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.b_2;
import com.jess.arms.c.f;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.core.contract.AboutUsContractModel;
import com.galbefen.graphic.core.contract.AboutUsContractView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class AboutUsPresenter extends BasePresenter<AboutUsContractModel, AboutUsContractView> {
    RxErrorHandler errorHandler;
    Application application;
    b_2 imageLoader;
    f appManager;

    public AboutUsPresenter(AboutUsContractModel model, AboutUsContractView rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
