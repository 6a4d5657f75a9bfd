/*
 * Produces MemberPresenter objects for Dagger. Six providers are held and only read inside get().
 * That method builds the presenter from a model and a view. It then sets the error handler,
 * application, image loader and app manager through MemberPresenterInjector. The static create
 * method returns a factory equal to one made with the constructor.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.MemberContractModel;
import com.galbefen.graphic.core.contract.MemberView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MemberPresenterFactory implements Factory<MemberPresenter> {
  /**
   * No provider is checked for null here; a null provider is only noticed as a
   * NullPointerException the first time get() runs.
   */
  private final Provider<MemberContractModel> modelProvider;

  private final Provider<MemberView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public MemberPresenterFactory(
      Provider<MemberContractModel> modelProvider,
      Provider<MemberView> viewProvider,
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
   * Each call yields a separate MemberPresenter and asks all six providers again, so sharing of
   * the dependencies depends on those providers.
   */
  @Override
  public MemberPresenter get() {
    MemberPresenter instance =
        new MemberPresenter(modelProvider.get(), viewProvider.get());
    // The fields are filled only after the constructor has finished, so they are null inside
    // MemberPresenter's constructor.
    MemberPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    MemberPresenterInjector.injectApplication(instance, applicationProvider.get());
    MemberPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    MemberPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static MemberPresenterFactory create(
      Provider<MemberContractModel> modelProvider,
      Provider<MemberView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new MemberPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
