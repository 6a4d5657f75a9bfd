/*
 * Dagger factory that assembles a SettingManyPresenter from six providers. Construction needs the
 * SettingManyContractModel and SettingManyView. The remaining four providers feed fields that
 * get() assigns right after the constructor returns. Because get() constructs anew each time, two
 * calls return two presenters, each with the model and view the providers return at that moment.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.arch.contract.SettingManyContractModel;
import com.galbefen.graphic.arch.contract.SettingManyView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SettingManyPresenter on every get(); the four framework fields are set after construction.
 */
public final class SettingManyPresenterFactory implements Factory<SettingManyPresenter> {
  /**
   * Read once per get(), so each presenter gets whatever model the provider returns at that time.
   */
  private final Provider<SettingManyContractModel> modelProvider;

  private final Provider<SettingManyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public SettingManyPresenterFactory(
      Provider<SettingManyContractModel> modelProvider,
      Provider<SettingManyView> viewProvider,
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
  public SettingManyPresenter get() {
    // The view is obtained after the model, and each of the six providers is called exactly once
    // per get().
    SettingManyPresenter instance = new SettingManyPresenter(modelProvider.get(), viewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    return instance;
  }

  /**
   * Convenience wrapper over the constructor that keeps the argument order; nothing is resolved
   * until get().
   */
  public static SettingManyPresenterFactory create(
      Provider<SettingManyContractModel> modelProvider,
      Provider<SettingManyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new SettingManyPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
