/*
 * Supplies MainPresenter objects to Dagger. The constructor keeps six providers, and get() is the
 * only place they are read. The model and view go into MainPresenter's constructor. The other four
 * dependencies are then written into its fields by MainPresenterInjector. create is a static
 * shortcut for the constructor.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.di.contract.MainContractModel;
import com.galbefen.graphic.di.contract.MainView;

import dagger.internal.Factory;
import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * The providers are stored as given with no null check, so a missing one surfaces only as a
   * NullPointerException inside get().
   */
  private final Provider<MainContractModel> modelProvider;

  private final Provider<MainView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MainPresenterFactory(
      Provider<MainContractModel> modelProvider,
      Provider<MainView> viewProvider,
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
   * No instance is cached: each call constructs a new MainPresenter and calls get() on all six
   * providers again.
   */
  @Override
  public MainPresenter get() {
    MainPresenter instance =
        new MainPresenter(modelProvider.get(), viewProvider.get());
    // Field injection follows construction, so MainPresenter's constructor cannot use these four
    // fields; they are null until these lines run.
    MainPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MainPresenterInjector.injectApplication(instance, applicationProvider.get());
    MainPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MainPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MainPresenterFactory create(
      Provider<MainContractModel> modelProvider,
      Provider<MainView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MainPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
