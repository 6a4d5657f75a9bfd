/*
 * Hands its model and root view to BasePresenter. Its four dependencies are written into
 * package-visible fields by UserAgreementPresenterInjector after construction.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.core.contract.UserAgreementContractModel;
import com.galbefen.graphic.core.contract.UserAgreementView;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the user agreement screen. It holds only the injected dependencies.
 */
public class UserAgreementPresenter extends BasePresenter<UserAgreementContractModel, UserAgreementView> {

    /**
     * These fields are null until the injector runs, so the constructor must not use them.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public UserAgreementPresenter(UserAgreementContractModel model, UserAgreementView rootView) {
        super(model, rootView);
    }

    /**
     * Only delegates to BasePresenter; any cleanup lives there.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
