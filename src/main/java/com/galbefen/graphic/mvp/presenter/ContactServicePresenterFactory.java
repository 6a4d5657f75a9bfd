/*
 * Dagger factory for ContactServicePresenter. Six providers are stored unchanged, and each get()
 * constructs a new presenter from the model and view providers. It then assigns errorHandler,
 * application, imageLoader and appManager directly. The presenter therefore receives those four
 * values only after its constructor has finished, and nothing here caches a presenter or a
 * provider result.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import dagger.internal.Factory;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.galbefen.graphic.core.contract.ContactServiceContractModel;
import com.galbefen.graphic.inject.module.ContactServiceView;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ContactServicePresenter on every get(); the four framework fields are set after construction.
 */
public final class ContactServicePresenterFactory implements Factory<ContactServicePresenter> {
  /**
   * Supplies the model passed as the first constructor argument. Together with viewProvider, it is
   * the only dependency available while the presenter is being constructed.
   */
  private final Provider<ContactServiceContractModel> modelProvider;

  private final Provider<ContactServiceView> viewProvider;

  private final Provider<RxErrorHandler> errorHandlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public ContactServicePresenterFactory(
      Provider<ContactServiceContractModel> modelProvider,
      Provider<ContactServiceView> viewProvider,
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
  public ContactServicePresenter get() {
    // Model and view are resolved first, in that order, before any other provider is asked. A
    // provider that throws stops the build before any field is assigned.
    ContactServicePresenter instance = new ContactServicePresenter(modelProvider.get(), viewProvider.get());
    instance.errorHandler = errorHandlerProvider.get();
    instance.application = applicationProvider.get();
    instance.imageLoader = imageLoaderProvider.get();
    instance.appManager = appManagerProvider.get();
    return instance;
  }

  /**
   * Static entry point that simply forwards to the constructor in the same argument order; no
   * provider is read here.
   */
  public static ContactServicePresenterFactory create(
      Provider<ContactServiceContractModel> modelProvider,
      Provider<ContactServiceView> viewProvider,
      Provider<RxErrorHandler> errorHandlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new ContactServicePresenterFactory(
        modelProvider,
        viewProvider,
        errorHandlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
