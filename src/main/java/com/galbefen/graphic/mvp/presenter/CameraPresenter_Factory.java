package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import c.b.b_2;

import com.jess.arms.c.f;
import com.galbefen.graphic.arch.contract.CameraContract;
import com.galbefen.graphic.arch.contract.CameraModule;

import d.a.a_2;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a CameraPresenter: first the constructor dependencies, then four fields are injected
 * through CameraPresenter_MembersInjector.
 */
public final class CameraPresenter_Factory implements b_2<CameraPresenter> {

    private final a_2<CameraContract> modelProvider;
    private final a_2<CameraModule> repositoryProvider;
    private final a_2<RxErrorHandler> errorHandlerProvider;
    private final a_2<Application> applicationProvider;
    private final a_2<com.jess.arms.b.e.b_2> appManagerProvider;
    private final a_2<f> imageLoaderProvider;

    public CameraPresenter_Factory(a_2<CameraContract> modelProvider,
                                   a_2<CameraModule> repositoryProvider,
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
    public CameraPresenter get() {
        // Each provider is read on every get(), so every call returns a new presenter.
        CameraPresenter instance = new CameraPresenter(modelProvider.get(), repositoryProvider.get());
        // These fields are set after construction, so they are still null inside the presenter's
        // constructor.
        CameraPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CameraPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        CameraPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
        CameraPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    /**
     * Static creator that only wraps the providers. No provider is read until get() is called.
     */
    public static CameraPresenter_Factory create(a_2<CameraContract> modelProvider,
                                                 a_2<CameraModule> repositoryProvider,
                                                 a_2<RxErrorHandler> errorHandlerProvider, a_2<Application> applicationProvider,
                                                 a_2<com.jess.arms.b.e.b_2> appManagerProvider, a_2<f> imageLoaderProvider) {
        return new CameraPresenter_Factory(modelProvider, repositoryProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }
}
