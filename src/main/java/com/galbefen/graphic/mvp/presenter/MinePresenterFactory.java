/*
 * Makes MinePresenter objects for Dagger. The constructor stores six providers without calling
 * them. get() resolves the model and view for MinePresenter's constructor, then hands the other
 * four dependencies to MinePresenterInjector. create is the static equivalent of the constructor.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.MineContractModel;
import com.galbefen.graphic.core.contract.MineView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterFactory implements Factory<MinePresenter> {
  /**
   * Providers are kept without null checks, so a null one fails only, with a NullPointerException,
   * once get() calls it.
   */
  private final Provider<MineContractModel> modelProvider;

  private final Provider<MineView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MinePresenterFactory(
      Provider<MineContractModel> modelProvider,
      Provider<MineView> viewProvider,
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
   * Returns a new MinePresenter on every call and calls each provider's get() again each time;
   * nothing is cached here.
   */
  @Override
  public MinePresenter get() {
    MinePresenter instance = new MinePresenter(modelProvider.get(), viewProvider.get());
    // Because these setters run after construction, MinePresenter's constructor sees all four
    // fields as null.
    MinePresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MinePresenterInjector.injectApplication(instance, applicationProvider.get());
    MinePresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MinePresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MinePresenterFactory create(
      Provider<MineContractModel> modelProvider,
      Provider<MineView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MinePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
