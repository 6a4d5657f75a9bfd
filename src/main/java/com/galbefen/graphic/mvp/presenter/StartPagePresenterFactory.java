/*
 * Builds StartPagePresenter objects. The six providers are kept as final fields. get() constructs
 * a presenter from a fresh model and view, then sets errorHandler, application, imageLoader and
 * appManager in that sequence. Nothing in this class caches the result, so each get() produces a
 * separate presenter.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.arch.contract.StartPageContractModel;
import com.galbefen.graphic.arch.contract.StartPageView;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new StartPagePresenter on every get(); the component wraps it so that one is shared.
 */
public final class StartPagePresenterFactory implements Factory<StartPagePresenter> {
  /**
   * Read only inside get(), so the provider can be bound to any StartPageContractModel
   * implementation.
   */
  private final Provider<StartPageContractModel> modelProvider;

  private final Provider<StartPageView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public StartPagePresenterFactory(
      Provider<StartPageContractModel> modelProvider,
      Provider<StartPageView> viewProvider,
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
  public StartPagePresenter get() {
    // Only the model and view are constructor arguments. The four later assignments reach
    // package-visible fields, which works because this factory shares the presenter's package.
    StartPagePresenter instance = new StartPagePresenter(modelProvider.get(), viewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    return instance;
  }

  /**
   * Mirrors the constructor's parameter list exactly and adds no logic, so both ways of obtaining
   * a factory behave the same.
   */
  public static StartPagePresenterFactory create(
      Provider<StartPageContractModel> modelProvider,
      Provider<StartPageView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new StartPagePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
