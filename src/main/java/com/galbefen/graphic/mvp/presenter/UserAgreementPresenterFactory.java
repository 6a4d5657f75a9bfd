/*
 * Takes the model and view from two providers and passes them to UserAgreementPresenter's
 * constructor. The other four providers feed UserAgreementPresenterInjector. Dagger calls get()
 * once per presenter it needs. The constructor only stores the providers, so nothing is resolved
 * until then. The static create method builds the same factory as the constructor.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.UserAgreementContractModel;
import com.galbefen.graphic.core.contract.UserAgreementView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces UserAgreementPresenter, with its error handler, application, image loader and app
 * manager set after construction.
 */
public final class UserAgreementPresenterFactory implements Factory<UserAgreementPresenter> {
  /**
   * The six providers are kept exactly as given. A null one is not caught here and only throws a
   * NullPointerException when get() uses it.
   */
  private final Provider<UserAgreementContractModel> modelProvider;

  private final Provider<UserAgreementView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserAgreementPresenterFactory(
      Provider<UserAgreementContractModel> modelProvider,
      Provider<UserAgreementView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.viewProvider = viewProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Every call constructs a new UserAgreementPresenter and calls all six providers again; this
   * factory keeps no instance.
   */
  @Override
  public UserAgreementPresenter get() {
    UserAgreementPresenter instance =
        new UserAgreementPresenter(modelProvider.get(), viewProvider.get());
    // Construction must come first because the injector writes into an existing object. The
    // presenter's constructor therefore sees these four fields as null.
    UserAgreementPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserAgreementPresenterInjector.injectApplication(instance, applicationProvider.get());
    UserAgreementPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserAgreementPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static UserAgreementPresenterFactory create(
      Provider<UserAgreementContractModel> modelProvider,
      Provider<UserAgreementView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserAgreementPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
