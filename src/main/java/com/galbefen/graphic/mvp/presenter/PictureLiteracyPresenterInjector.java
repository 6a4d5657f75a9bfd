package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Post-construction field setters for PictureLiteracyPresenter; they need package access to its
 * fields.
 */
public final class PictureLiteracyPresenterInjector {
  public static void injectErrorHandler(PictureLiteracyPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PictureLiteracyPresenter instance,
      Application application) {
    instance.application = application;
  }

  /**
   * Unlike the other injectors, this one stores the image-loader value in a field named
   * appComponent, not imageLoader.
   */
  public static void injectImageLoader(PictureLiteracyPresenter instance,
      ImageLoader imageLoader) {
    instance.appComponent = imageLoader;
  }

  public static void injectAppManager(PictureLiteracyPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
