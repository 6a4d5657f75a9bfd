package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.UserAgreementModel;
import com.galbefen.graphic.core.contract.UserAgreementRepository;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Produces userAgreementPresenter, whose class name begins with a lower-case letter, unlike the
 * factory and injector names.
 */
public final class UserAgreementPresenterFactory implements Factory<userAgreementPresenter> {
  private final Provider<UserAgreementModel> modelProvider;

  /**
   * Supplies the second constructor argument, which the presenter passes to BasePresenter as its
   * root view.
   */
  private final Provider<UserAgreementRepository> repositoryProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public UserAgreementPresenterFactory(
      Provider<UserAgreementModel> modelProvider,
      Provider<UserAgreementRepository> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.repositoryProvider = repositoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public userAgreementPresenter get() {
    // The constructor runs before any field is set, so the error handler, application, image
    // loader and app manager are still null inside it.
    userAgreementPresenter instance =
        new userAgreementPresenter(modelProvider.get(), repositoryProvider.get());
    UserAgreementPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    UserAgreementPresenterInjector.injectApplication(instance, applicationProvider.get());
    UserAgreementPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    UserAgreementPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static UserAgreementPresenterFactory create(
      Provider<UserAgreementModel> modelProvider,
      Provider<UserAgreementRepository> repositoryProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new UserAgreementPresenterFactory(
        modelProvider,
        repositoryProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
