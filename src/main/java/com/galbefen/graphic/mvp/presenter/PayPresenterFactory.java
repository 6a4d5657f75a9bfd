/*
 * Creates PayPresenter objects for Dagger. Six providers are stored by the constructor and called
 * only in get(). get() passes the model and view to PayPresenter's constructor. It then sets the
 * error handler, application, image loader and app manager through PayPresenterInjector. The
 * static create method builds the same factory as the constructor.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.PayContractModel;
import com.galbefen.graphic.core.contract.PayView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The second provider, viewProvider, supplies the PayView, which is the value
 * PayPresenter receives as its second constructor argument.
 */
public final class PayPresenterFactory implements Factory<PayPresenter> {
  /**
   * The model provider supplies PayPresenter's first constructor argument. None of the six
   * providers is null-checked, so a null one only fails inside get().
   */
  private final Provider<PayContractModel> modelProvider;

  private final Provider<PayView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PayPresenterFactory(
      Provider<PayContractModel> modelProvider,
      Provider<PayView> viewProvider,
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
   * Every call constructs a new PayPresenter and asks every provider again. Any reuse of
   * dependencies comes from the providers, not from this factory.
   */
  @Override
  public PayPresenter get() {
    PayPresenter instance = new PayPresenter(modelProvider.get(), viewProvider.get());
    // These four assignments happen after the constructor returns, so PayPresenter's constructor
    // cannot rely on these fields; they are still null there.
    PayPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    PayPresenterInjector.injectApplication(instance, applicationProvider.get());
    PayPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PayPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static PayPresenterFactory create(
      Provider<PayContractModel> modelProvider,
      Provider<PayView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PayPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
