/*
 * Supplies LoginPresenter instances. create() wraps six providers in a new factory. get() reads
 * the model and view providers to call the LoginPresenter constructor, then injects the four
 * framework services by plain field assignment. Every get() returns a new presenter, so this class
 * does no sharing of instances.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.di.contract.LoginContractModel;
import com.galbefen.graphic.di.contract.LoginView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new LoginPresenter on every get(); the four framework fields are set after construction.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
  /**
   * Typed to the LoginContractModel interface, so any implementation bound for it can be handed to
   * the presenter.
   */
  private final Provider<LoginContractModel> modelProvider;

  private final Provider<LoginView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public LoginPresenterFactory(
      Provider<LoginContractModel> modelProvider,
      Provider<LoginView> viewProvider,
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
  public LoginPresenter get() {
    // Model and view go through the constructor, while the other four go through fields. That
    // split is why only these two are available while the presenter is being constructed.
    LoginPresenter instance = new LoginPresenter(modelProvider.get(), viewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    return instance;
  }

  public static LoginPresenterFactory create(
      Provider<LoginContractModel> modelProvider,
      Provider<LoginView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    // Returns a new factory on each call; no state is shared between factories.
    return new LoginPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
