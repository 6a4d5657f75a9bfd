/*
 * Static setters that each write one injected field of a PayPresenter; PayPresenterFactory.get()
 * calls all four after construction. Each overwrites the field with its argument, null included.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PayPresenterInjector {
  public static void injectErrorHandler(PayPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PayPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PayPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PayPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
