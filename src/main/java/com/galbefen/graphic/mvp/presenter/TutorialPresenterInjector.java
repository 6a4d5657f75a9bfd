/*
 * Static setters that each assign one injected field of a TutorialPresenter: error handler,
 * application, image loader and app manager. Each one overwrites the field with its argument, null
 * included, and checks nothing.
 */
package com.galbefen.graphic.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TutorialPresenterInjector {
  public static void injectErrorHandler(TutorialPresenter instance,
      RxErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectApplication(TutorialPresenter instance, Application application) {
    instance.application = application;
  }

  public static void injectImageLoader(TutorialPresenter instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  public static void injectAppManager(TutorialPresenter instance, AppManager appManager) {
    instance.appManager = appManager;
  }
}
