/*
 * Static setters that each write one dependency into an AboutUsPresenter field.
 * AboutUsPresenterFactory.get() calls all four right after building the presenter. Each overwrites
 * the field with the value given, null included, and checks nothing.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AboutUsPresenterInjector {
  public static void injectErrorHandler(AboutUsPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(AboutUsPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(AboutUsPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(AboutUsPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
