/*
 * Builds a CameraPresenter for Dagger. get() constructs it from the model and view providers, then
 * fills its four framework fields through CameraPresenter_MembersInjector. The six providers are
 * held from construction, and every get() call asks each of them again, so whether two presenters
 * share a model, view or handler depends on how those providers are scoped. The fields are
 * injected only after the constructor returns, so the presenter's constructor cannot rely on the
 * error handler, application, image loader or app manager being set.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.CameraContractModel;
import com.galbefen.graphic.inject.module.CameraContractView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CameraPresenter_Factory implements Factory<CameraPresenter> {

    private final Provider<CameraContractModel> modelProvider;
    private final Provider<CameraContractView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<AppManager> appManagerProvider;

    public CameraPresenter_Factory(Provider<CameraContractModel> modelProvider,
                                   Provider<CameraContractView> viewProvider,
                                   Provider<RxErrorHandler> errorHandlerProvider,
                                   Provider<Application> applicationProvider,
                                   Provider<ImageLoader> imageLoaderProvider,
                                   Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public CameraPresenter get() {
        // Each call returns a new presenter; nothing is cached in this factory.
        CameraPresenter instance = new CameraPresenter(modelProvider.get(), viewProvider.get());
        CameraPresenter_MembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        CameraPresenter_MembersInjector.injectApplication(instance, applicationProvider.get());
        CameraPresenter_MembersInjector.injectAppManager(instance, appManagerProvider.get());
        CameraPresenter_MembersInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    /**
     * Static helper equivalent to the constructor. Here the image loader comes before the app
     * manager, which is the reverse of PrivacyPolicyPresenter_Factory.create, so positional
     * callers must follow this order.
     */
    public static CameraPresenter_Factory create(Provider<CameraContractModel> modelProvider,
                                                 Provider<CameraContractView> viewProvider,
                                                 Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                 Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CameraPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
