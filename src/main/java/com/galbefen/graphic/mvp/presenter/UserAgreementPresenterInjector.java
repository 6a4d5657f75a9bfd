package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Assigns userAgreementPresenter's package-visible fields, so it has to stay in the presenter's
 * package.
 */
public final class UserAgreementPresenterInjector {
  public static void injectErrorHandler(userAgreementPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(userAgreementPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(userAgreementPresenter instance,
      ImageLoader appComponent) {
    instance.imageLoader = appComponent;
  }

  public static void injectAppManager(userAgreementPresenter instance,
      AppManager appManager) {
    instance.appManager = appManager;
  }
}
