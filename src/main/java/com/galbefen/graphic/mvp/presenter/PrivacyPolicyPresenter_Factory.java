package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.c.f;
import com.galbefen.graphic.arch.contract.PrivacyPolicyContract;
import com.galbefen.graphic.arch.contract.PrivacyPolicyView;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a PrivacyPolicyPresenter from contract and view providers. Its four fields are then
 * filled by PrivacyPolicyPresenterInjector.
 */
public final class PrivacyPolicyPresenter_Factory implements b_2<PrivacyPolicyPresenter> {

    private final a_2<PrivacyPolicyContract> modelProvider;
    private final a_2<PrivacyPolicyView> repositoryProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<com.jess.arms.b.e.b_2> appManagerProvider;
    private final a_2<f> imageLoaderProvider;

    public PrivacyPolicyPresenter_Factory(a_2<PrivacyPolicyContract> modelProvider,
                                          a_2<PrivacyPolicyView> repositoryProvider,
                                          a_2<RxErrorHandler> errorHandlerProvider,
                                          a_2<Application> applicationProvider,
                                          a_2<com.jess.arms.b.e.b_2> appManagerProvider,
                                          a_2<f> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.repositoryProvider = repositoryProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public PrivacyPolicyPresenter get() {
        // A new presenter is built on every get(). The injected fields are null until the four
        // calls below.
        PrivacyPolicyPresenter instance = new PrivacyPolicyPresenter(modelProvider.get(), repositoryProvider.get());
        PrivacyPolicyPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PrivacyPolicyPresenterInjector.injectApplication(instance, applicationProvider.get());
        PrivacyPolicyPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        PrivacyPolicyPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    /**
     * Static creator that only stores the providers. None of them is read here.
     */
    public static PrivacyPolicyPresenter_Factory create(a_2<PrivacyPolicyContract> modelProvider,
                                                        a_2<PrivacyPolicyView> repositoryProvider,
                                                        a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
                                                        a_2<com.jess.arms.b.e.b_2> appManagerProvider, a_2<f> imageLoaderProvider) {
        return new PrivacyPolicyPresenter_Factory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }
}
