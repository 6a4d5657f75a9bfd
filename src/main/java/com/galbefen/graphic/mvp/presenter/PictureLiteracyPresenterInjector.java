/*
 * Static setters that assign the four injected fields of a PictureLiteracyPresenter, called by
 * PictureLiteracyPresenterFactory.get() once the presenter exists. Each assignment overwrites the
 * field and accepts null.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PictureLiteracyPresenterInjector {
  public static void injectErrorHandler(PictureLiteracyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PictureLiteracyPresenter instance,
      Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PictureLiteracyPresenter instance,
      ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PictureLiteracyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
