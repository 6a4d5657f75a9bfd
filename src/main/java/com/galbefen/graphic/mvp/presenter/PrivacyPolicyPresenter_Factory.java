/*
 * Builds a PrivacyPolicyPresenter for Dagger. get() constructs it from the model and view
 * providers, then passes the error handler, application, app manager and image loader to the
 * matching PrivacyPolicyPresenterInjector methods. Every get() call queries each provider again
 * and returns a fresh presenter, so the providers' scopes decide what instances share. These four
 * values are passed only after the constructor returns, so the presenter's constructor runs before
 * this factory has handed them over.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.PrivacyPolicyContractModel;
import com.galbefen.graphic.core.contract.PrivacyPolicyView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PrivacyPolicyPresenter_Factory implements Factory<PrivacyPolicyPresenter> {

    /**
     * The factory keeps the providers rather than their values, so each get() resolves fresh
     * values.
     */
    private final Provider<PrivacyPolicyContractModel> modelProvider;
    private final Provider<PrivacyPolicyView> viewProvider;
    private final Provider<RxErrorHandler> errorHandlerProvider;
    private final Provider<Application> applicationProvider;
    private final Provider<AppManager> appManagerProvider;
    private final Provider<ImageLoader> imageLoaderProvider;

    public PrivacyPolicyPresenter_Factory(Provider<PrivacyPolicyContractModel> modelProvider,
                                          Provider<PrivacyPolicyView> viewProvider,
                                          Provider<RxErrorHandler> errorHandlerProvider,
                                          Provider<Application> applicationProvider,
                                          Provider<AppManager> appManagerProvider,
                                          Provider<ImageLoader> imageLoaderProvider) {
        this.modelProvider = modelProvider;
        this.viewProvider = viewProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.applicationProvider = applicationProvider;
        this.appManagerProvider = appManagerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    @Override
    public PrivacyPolicyPresenter get() {
        // Only the model and the view go through the constructor; everything else comes in through
        // the injector calls below.
        PrivacyPolicyPresenter instance = new PrivacyPolicyPresenter(modelProvider.get(), viewProvider.get());
        PrivacyPolicyPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        PrivacyPolicyPresenterInjector.injectApplication(instance, applicationProvider.get());
        PrivacyPolicyPresenterInjector.injectAppManager(instance, appManagerProvider.get());
        PrivacyPolicyPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
        return instance;
    }

    /**
     * Same as calling the constructor. Here the app manager precedes the image loader, the reverse
     * of CameraPresenter_Factory.create, so positional callers must follow this order.
     */
    public static PrivacyPolicyPresenter_Factory create(Provider<PrivacyPolicyContractModel> modelProvider,
                                                        Provider<PrivacyPolicyView> viewProvider,
                                                        Provider<RxErrorHandler> errorHandlerProvider, Provider<Application> applicationProvider,
                                                        Provider<AppManager> appManagerProvider, Provider<ImageLoader> imageLoaderProvider) {
        return new PrivacyPolicyPresenter_Factory(modelProvider, viewProvider, errorHandlerProvider, applicationProvider, appManagerProvider, imageLoaderProvider);
    }
}
