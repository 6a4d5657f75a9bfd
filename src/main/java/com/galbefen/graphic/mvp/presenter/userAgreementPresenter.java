package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.galbefen.graphic.core.contract.UserAgreementModel;
import com.galbefen.graphic.core.contract.UserAgreementRepository;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The name begins with a lower-case letter; the factory and injector refer to it exactly by this
 * spelling.
 */
public class userAgreementPresenter extends BasePresenter<UserAgreementModel, UserAgreementRepository> {

    /**
     * Left at package access so UserAgreementPresenterInjector can assign these fields after
     * construction.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;

    public userAgreementPresenter(UserAgreementModel model, UserAgreementRepository rootView) {
        super(model, rootView);
    }

    /**
     * Only delegates to BasePresenter, so this presenter has no teardown of its own.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
