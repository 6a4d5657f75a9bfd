/*
 * Supplies TutorialPresenter instances for dependency injection. Each get() first pulls a model
 * and a view from their providers to construct the presenter. It then pulls an error handler,
 * application, image loader and app manager, hands each to TutorialPresenterInjector to set on the
 * new instance, and returns it. The providers are queried afresh on every call, so whether two
 * presenters share a dependency is up to each provider.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.arch.contract.TutorialContractModel;
import com.galbefen.graphic.arch.contract.TutorialView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new TutorialPresenter on every get(); the four framework fields are set after construction.
 */
public final class TutorialPresenterFactory implements Factory<TutorialPresenter> {
  /**
   * Six providers, one per dependency; none is read until get() runs.
   */
  private final Provider<TutorialContractModel> modelProvider;

  private final Provider<TutorialView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public TutorialPresenterFactory(
      Provider<TutorialContractModel> modelProvider,
      Provider<TutorialView> viewProvider,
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

  @Override
  public TutorialPresenter get() {
    // Only model and view exist when the constructor runs, so code in the TutorialPresenter
    // constructor must not use the four values injected on the following lines.
    TutorialPresenter instance = new TutorialPresenter(modelProvider.get(), viewProvider.get());
    TutorialPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    TutorialPresenterInjector.injectApplication(instance, applicationProvider.get());
    TutorialPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    TutorialPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to calling the constructor with the same six providers in the same order.
   */
  public static TutorialPresenterFactory create(
      Provider<TutorialContractModel> modelProvider,
      Provider<TutorialView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new TutorialPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
