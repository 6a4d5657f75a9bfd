/*
 * Static setters for the four injected MinePresenter fields, called in turn by
 * MinePresenterFactory.get() after construction. Each one just assigns, replacing the old value
 * and accepting null.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MinePresenterInjector {
  public static void injectErrorHandler(MinePresenter instance, RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MinePresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MinePresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MinePresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
