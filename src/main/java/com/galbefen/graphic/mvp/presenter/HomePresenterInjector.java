/*
 * Provides four independent static assignments into a HomePresenter instance, one each for the
 * RxErrorHandler, Application, ImageLoader and AppManager fields. The setters hold no state and do
 * not check for null, so passing null stores null.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for HomePresenter's @Inject fields, called by its component after construction.
 */
public final class HomePresenterInjector {
  public static void injectErrorHandler(HomePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(HomePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(HomePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(HomePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
