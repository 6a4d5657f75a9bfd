/*
 * Static setters, one per injected PhoneLoginPresenter field. PhoneLoginPresenterFactory.get()
 * calls them right after construction. Each replaces the field's value with its argument, null
 * included, without any check.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class PhoneLoginPresenterInjector {
  public static void injectErrorHandler(PhoneLoginPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(PhoneLoginPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(PhoneLoginPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(PhoneLoginPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
