package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.b.e.b_2;
import com.jess.arms.c.f;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Field setters for AboutUsPresenter, called by AboutUsPresenterFactory only after construction.
 */
public final class AboutUsPresenterInjector {
  public static void injectErrorHandler(AboutUsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AboutUsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AboutUsPresenter instance, b_2 appComponent) {
    instance.imageLoader = appComponent;
  }

  public static void injectAppManager(AboutUsPresenter instance, f appManager) {
    instance.appManager = appManager;
  }
}
