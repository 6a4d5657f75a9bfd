/*
 * Creates FeedBackPresenter objects for Dagger. The factory keeps six providers. On every get() it
 * builds a presenter from the FeedBackContractModel and FeedBackView providers, then writes the
 * error handler, application, image loader and app manager into the presenter's fields. Each call
 * yields a distinct presenter, and providers are read only inside get(), never when the factory is
 * constructed.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.FeedBackContractModel;
import com.galbefen.graphic.core.contract.FeedBackView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new FeedBackPresenter on every get(); the four framework fields are set after construction.
 */
public final class FeedBackPresenterFactory implements Factory<FeedBackPresenter> {
  private final Provider<FeedBackContractModel> modelProvider;

  /**
   * Supplies the view passed as the second constructor argument.
   */
  private final Provider<FeedBackView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public FeedBackPresenterFactory(
      Provider<FeedBackContractModel> modelProvider,
      Provider<FeedBackView> viewProvider,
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
  public FeedBackPresenter get() {
    // Fields are written after the constructor returns, so code running inside the
    // FeedBackPresenter constructor would not yet see the values from these four providers.
    FeedBackPresenter instance = new FeedBackPresenter(modelProvider.get(), viewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    return instance;
  }

  /**
   * Forwards all six providers to the constructor in the same order; nothing is resolved until
   * get().
   */
  public static FeedBackPresenterFactory create(
      Provider<FeedBackContractModel> modelProvider,
      Provider<FeedBackView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new FeedBackPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
