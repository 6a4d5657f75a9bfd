/*
 * Builds PhoneLoginPresenter objects for Dagger. The constructor only stores six providers, so
 * nothing is resolved before get() is called. get() passes the model and view into
 * PhoneLoginPresenter's constructor. It then fills the error handler, application, image loader
 * and app manager through PhoneLoginPresenterInjector, in that order. The static create method is
 * equivalent to calling the constructor.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.PhoneLoginContractModel;
import com.galbefen.graphic.core.contract.PhoneLoginView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The second provider, viewProvider, supplies the PhoneLoginView, which
 * PhoneLoginPresenter receives as its second constructor argument.
 */
public final class PhoneLoginPresenterFactory implements Factory<PhoneLoginPresenter> {
  /**
   * The model provider feeds PhoneLoginPresenter's first constructor argument. No provider is
   * checked for null here; a null one throws a NullPointerException only when get() uses it.
   */
  private final Provider<PhoneLoginContractModel> modelProvider;

  private final Provider<PhoneLoginView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PhoneLoginPresenterFactory(
      Provider<PhoneLoginContractModel> modelProvider,
      Provider<PhoneLoginView> viewProvider,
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
   * Nothing is cached: each call creates a new PhoneLoginPresenter and calls get() on all six
   * providers again.
   */
  @Override
  public PhoneLoginPresenter get() {
    PhoneLoginPresenter instance =
        new PhoneLoginPresenter(modelProvider.get(), viewProvider.get());
    // Field injection comes after construction, so the four fields are null while
    // PhoneLoginPresenter's constructor runs and are set only by these lines.
    PhoneLoginPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PhoneLoginPresenterInjector.injectApplication(instance, applicationProvider.get());
    PhoneLoginPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PhoneLoginPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static PhoneLoginPresenterFactory create(
      Provider<PhoneLoginContractModel> modelProvider,
      Provider<PhoneLoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PhoneLoginPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
