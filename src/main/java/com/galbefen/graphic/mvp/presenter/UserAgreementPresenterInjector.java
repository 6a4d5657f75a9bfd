/*
 * Each setter writes one of UserAgreementPresenter's four dependency fields.
 * UserAgreementPresenterFactory.get() calls them in turn right after building the presenter.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns UserAgreementPresenter's package-visible fields, so it has to stay in the presenter's
 * package.
 */
public final class UserAgreementPresenterInjector {
  /**
   * Plain assignment: a null argument is stored as null, and a second call replaces the first
   * value.
   */
  public static void injectErrorHandler(UserAgreementPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(UserAgreementPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(UserAgreementPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(UserAgreementPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
