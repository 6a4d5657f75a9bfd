/*
 * Builds AboutUsPresenter objects for Dagger from six providers that the constructor only stores.
 * Nothing is resolved until get(). Each get() passes a model and a view to the presenter's
 * constructor. It then sets the error handler, application, image loader and app manager through
 * AboutUsPresenterInjector. The static create method and the public constructor give the same
 * result.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.AboutUsContractModel;
import com.galbefen.graphic.inject.module.AboutUsView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutUsPresenterFactory implements Factory<AboutUsPresenter> {
  /**
   * None of the six providers is checked for null, so a null one only fails, with a
   * NullPointerException, when get() calls it.
   */
  private final Provider<AboutUsContractModel> modelProvider;

  private final Provider<AboutUsView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AboutUsPresenterFactory(
      Provider<AboutUsContractModel> modelProvider,
      Provider<AboutUsView> viewProvider,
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
   * Every call builds a new presenter and asks each provider again, so whether two presenters
   * share a dependency is decided by the providers, not here.
   */
  @Override
  public AboutUsPresenter get() {
    AboutUsPresenter instance = new AboutUsPresenter(modelProvider.get(), viewProvider.get());
    // These four setters run after the constructor returns, so the injected fields are still null
    // while AboutUsPresenter's constructor body runs.
    AboutUsPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    AboutUsPresenterInjector.injectApplication(instance, applicationProvider.get());
    AboutUsPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    AboutUsPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static AboutUsPresenterFactory create(
      Provider<AboutUsContractModel> modelProvider,
      Provider<AboutUsView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AboutUsPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
