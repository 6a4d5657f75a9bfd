/*
 * Makes WordListPresenter objects for Dagger. The constructor stores six providers, and only get()
 * reads them. get() passes the model and view to WordListPresenter's constructor. It then sets the
 * error handler, application, image loader and app manager through WordListPresenterInjector.
 * create is the static form of the constructor.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.contract.view.WordListView;
import com.galbefen.graphic.core.contract.WordListContractModel;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class WordListPresenterFactory implements Factory<WordListPresenter> {
  /**
   * The model provider feeds WordListPresenter's first constructor argument. None of the providers
   * is null-checked, so a null one fails only once get() runs.
   */
  private final Provider<WordListContractModel> modelProvider;

  private final Provider<WordListView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public WordListPresenterFactory(
      Provider<WordListContractModel> modelProvider,
      Provider<WordListView> viewProvider,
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
   * Each call returns a new WordListPresenter and asks every provider again; no result is cached
   * here.
   */
  @Override
  public WordListPresenter get() {
    WordListPresenter instance =
        new WordListPresenter(modelProvider.get(), viewProvider.get());
    // The four fields are assigned only after construction, so they are null inside
    // WordListPresenter's constructor.
    WordListPresenterInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    WordListPresenterInjector.injectApplication(instance, applicationProvider.get());
    WordListPresenterInjector.injectImageLoader(instance, imageLoaderProvider.get());
    WordListPresenterInjector.injectAppManager(instance, appManagerProvider.get());
    return instance;
  }

  public static WordListPresenterFactory create(
      Provider<WordListContractModel> modelProvider,
      Provider<WordListView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new WordListPresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
