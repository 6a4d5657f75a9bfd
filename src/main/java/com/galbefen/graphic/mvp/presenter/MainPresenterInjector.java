/*
 * Static setters, one per injected MainPresenter field, called by MainPresenterFactory.get() right
 * after construction. Each assignment replaces the current value, including with null, without any
 * check.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MainPresenterInjector {
  public static void injectErrorHandler(MainPresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MainPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MainPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MainPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
