/*
 * Static setters that each assign one injected field of a MemberPresenter.
 * MemberPresenterFactory.get() calls all four after construction. Null values are written as
 * given, and an earlier value is overwritten.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MemberPresenterInjector {
  public static void injectErrorHandler(MemberPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(MemberPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(MemberPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(MemberPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
