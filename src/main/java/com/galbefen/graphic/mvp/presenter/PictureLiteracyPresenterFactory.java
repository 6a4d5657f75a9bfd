/*
 * Supplies PictureLiteracyPresenter objects to Dagger. The constructor keeps six providers and
 * does not call them. get() takes the model and view for PictureLiteracyPresenter's constructor.
 * It then writes the error handler, application, image loader and app manager through
 * PictureLiteracyPresenterInjector. ChangeNameClickListener later reads the wordModel and
 * renamePopup of a presenter of this type. The static create method matches the public
 * constructor.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.contract.view.PictureLiteracyView;
import com.galbefen.graphic.core.contract.PictureLiteracyContractModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The second provider, viewProvider, supplies the PictureLiteracyView, which
 * PictureLiteracyPresenter receives as its second constructor argument.
 */
public final class PictureLiteracyPresenterFactory implements Factory<PictureLiteracyPresenter> {
  /**
   * The model provider supplies PictureLiteracyPresenter's first constructor argument. Providers
   * are stored without null checks, so a null one fails only with a NullPointerException when
   * get() calls it.
   */
  private final Provider<PictureLiteracyContractModel> modelProvider;

  private final Provider<PictureLiteracyView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public PictureLiteracyPresenterFactory(
      Provider<PictureLiteracyContractModel> modelProvider,
      Provider<PictureLiteracyView> viewProvider,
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
   * Each call creates a separate PictureLiteracyPresenter and asks all six providers again.
   * Whether two presenters share a model, view or helper depends on those providers.
   */
  @Override
  public PictureLiteracyPresenter get() {
    PictureLiteracyPresenter instance =
        new PictureLiteracyPresenter(modelProvider.get(), viewProvider.get());
    // The four setters run only after the constructor has returned. Any code in
    // PictureLiteracyPresenter's constructor therefore sees these fields as null.
    PictureLiteracyPresenterInjector.injectErrorHandler(
        instance, errorHandlerProvider.get());
    PictureLiteracyPresenterInjector.injectApplication(instance, applicationProvider.get());
    PictureLiteracyPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    PictureLiteracyPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static PictureLiteracyPresenterFactory create(
      Provider<PictureLiteracyContractModel> modelProvider,
      Provider<PictureLiteracyView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new PictureLiteracyPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
